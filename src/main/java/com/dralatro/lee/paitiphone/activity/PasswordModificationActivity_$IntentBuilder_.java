package com.dralatro.lee.paitiphone.activity;

import android.app.Fragment;
import android.content.Context;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class PasswordModificationActivity_$IntentBuilder_
        extends ActivityIntentBuilder<PasswordModificationActivity_$IntentBuilder_> {

    public PasswordModificationActivity_$IntentBuilder_(Context context) {
        super(context, PasswordModificationActivity_.class);
    }

    public PasswordModificationActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), PasswordModificationActivity_.class);
    }

    public PasswordModificationActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), PasswordModificationActivity_.class);
    }
}
