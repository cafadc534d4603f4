package com.dralatro.lee.paitiphone.activity;

import android.app.Fragment;
import android.content.Context;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class SchoolSearchByLocationActivity_$IntentBuilder_
        extends ActivityIntentBuilder<SchoolSearchByLocationActivity_$IntentBuilder_> {

    private android.support.v4.app.Fragment supportFragment_;
    private Fragment fragment_;

    public SchoolSearchByLocationActivity_$IntentBuilder_(Context context) {
        super(context, SchoolSearchByLocationActivity_.class);
    }

    public SchoolSearchByLocationActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), SchoolSearchByLocationActivity_.class);
        fragment_ = fragment;
    }

    public SchoolSearchByLocationActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), SchoolSearchByLocationActivity_.class);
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

    public SchoolSearchByLocationActivity_$IntentBuilder_ mOriginalSchoolName(String originalSchoolName) {
        return super.extra(SchoolSearchByLocationActivity_.M_ORIGINAL_SCHOOL_NAME_EXTRA, originalSchoolName);
    }

}
