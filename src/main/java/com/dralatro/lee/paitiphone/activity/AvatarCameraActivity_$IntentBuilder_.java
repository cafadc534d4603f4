package com.dralatro.lee.paitiphone.activity;

import android.app.Fragment;
import android.content.Context;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class AvatarCameraActivity_$IntentBuilder_
        extends ActivityIntentBuilder<AvatarCameraActivity_$IntentBuilder_> {

    private android.support.v4.app.Fragment supportFragment_;
    private Fragment fragment_;

    public AvatarCameraActivity_$IntentBuilder_(Context context) {
        super(context, AvatarCameraActivity_.class);
    }

    public AvatarCameraActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), AvatarCameraActivity_.class);
        fragment_ = fragment;
    }

    public AvatarCameraActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), AvatarCameraActivity_.class);
        supportFragment_ = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        if (supportFragment_ != null) {
            supportFragment_.startActivityForResult(intent, requestCode);
        } else if (fragment_ != null) {
            fragment_.startActivityForResult(intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }
    }

}
