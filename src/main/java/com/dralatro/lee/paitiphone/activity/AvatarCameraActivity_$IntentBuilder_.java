package com.dralatro.lee.paitiphone.activity;

import android.app.Fragment;
import android.content.Context;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class AvatarCameraActivity_$IntentBuilder_
        extends ActivityIntentBuilder<AvatarCameraActivity_$IntentBuilder_> {

    public AvatarCameraActivity_$IntentBuilder_(Context context) {
        super(context, AvatarCameraActivity_.class);
    }

    public AvatarCameraActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), AvatarCameraActivity_.class);
    }

    public AvatarCameraActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), AvatarCameraActivity_.class);
    }
}
