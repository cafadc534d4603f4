package com.dralatro.lee.paitiphone.activity;

import android.app.Fragment;
import android.content.Context;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class SchoolSearchByLocationActivity_$IntentBuilder_
        extends ActivityIntentBuilder<SchoolSearchByLocationActivity_$IntentBuilder_> {

    public SchoolSearchByLocationActivity_$IntentBuilder_(Context context) {
        super(context, SchoolSearchByLocationActivity_.class);
    }

    public SchoolSearchByLocationActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), SchoolSearchByLocationActivity_.class);
    }

    public SchoolSearchByLocationActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), SchoolSearchByLocationActivity_.class);
    }

    public SchoolSearchByLocationActivity_$IntentBuilder_ mOriginalSchoolName(String originalSchoolName) {
        return super.extra(SchoolSearchByLocationActivity_.M_ORIGINAL_SCHOOL_NAME_EXTRA, originalSchoolName);
    }
}
