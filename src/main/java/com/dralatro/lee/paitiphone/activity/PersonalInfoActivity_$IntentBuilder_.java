package com.dralatro.lee.paitiphone.activity;

import android.app.Fragment;
import android.content.Context;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class PersonalInfoActivity_$IntentBuilder_
        extends ActivityIntentBuilder<PersonalInfoActivity_$IntentBuilder_> {

    public PersonalInfoActivity_$IntentBuilder_(Context context) {
        super(context, PersonalInfoActivity_.class);
    }

    public PersonalInfoActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), PersonalInfoActivity_.class);
    }

    public PersonalInfoActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), PersonalInfoActivity_.class);
    }
}
