package com.dralatro.lee.paitiphone.activity;

import android.app.Fragment;
import android.content.Context;

import org.androidannotations.api.builder.ActivityIntentBuilder;

/**
 * Builds the start intent for SelectAreaActivity_ and returns the result to whichever caller
 * created it.
 */
public class SelectAreaActivity_$IntentBuilder_
        extends ActivityIntentBuilder<SelectAreaActivity_$IntentBuilder_> {

    private android.support.v4.app.Fragment supportFragment_;
    private Fragment fragment_;

    public SelectAreaActivity_$IntentBuilder_(Context context) {
        super(context, SelectAreaActivity_.class);
    }

    public SelectAreaActivity_$IntentBuilder_(Fragment fragment) {
        // The fragment's activity serves as the context. The fragment is kept so results go back
        // to it.
        super(fragment.getActivity(), SelectAreaActivity_.class);
        fragment_ = fragment;
    }

    public SelectAreaActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), SelectAreaActivity_.class);
        supportFragment_ = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        // The support fragment is checked first, then the framework fragment, then the context.
        // Only the matching fragment receives onActivityResult.
        if (supportFragment_ != null) {
            supportFragment_.startActivityForResult(intent, requestCode);
        } else if (fragment_ != null) {
            fragment_.startActivityForResult(intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }
    }

    public SelectAreaActivity_$IntentBuilder_ mProvince(String province) {
        // The key must stay equal to SelectAreaActivity_.M_PROVINCE_EXTRA.
        return super.extra("province", province);
    }

    public SelectAreaActivity_$IntentBuilder_ mCity(String city) {
        return super.extra("city", city);
    }

    public SelectAreaActivity_$IntentBuilder_ mDistrict(String district) {
        return super.extra("district", district);
    }

}
