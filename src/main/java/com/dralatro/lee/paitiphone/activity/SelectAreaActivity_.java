/*
 * Extends SelectAreaActivity so its ten fields, the province, city and district lists, the tab
 * group, the toolbar and the loading and error panels, are filled from the activity_select_area
 * layout. Each list gets its own item-click listener before initViews() runs. The optional
 * province, city and district intent extras are copied into mProvince, mCity and mDistrict before
 * the superclass onCreate runs, and again on setIntent. onCreate swaps in a private
 * OnViewChangedNotifier around super.onCreate and then inflates the layout, and each
 * setContentView overload fires that notifier into onViewChanged. IntentBuilder_ keeps the
 * fragment it was built from so startForResult can deliver the result to that fragment.
 */
package com.dralatro.lee.paitiphone.activity;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.dorvemex.android.wenba.R;

import com.dralatro.lee.paitiphone.view.CustomToolbar;
import com.dralatro.lee.paitiphone.view.TabGroup;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import unnamed.CityItemClickListener;
import unnamed.DistrictItemClickListener;
import unnamed.ProvinceItemClickListener;

public final class SelectAreaActivity_
    extends SelectAreaActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * These three keys are shared by the builder setters and initIntentExtras and must match on
     * both sides.
     */
    public static final String M_CITY_EXTRA = "city";
    public static final String M_DISTRICT_EXTRA = "district";
    public static final String M_PROVINCE_EXTRA = "province";
    /**
     * Only this activity registers with it, so only this activity receives its view-changed
     * callbacks.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The displaced notifier returned here is restored after super.onCreate, so registration
        // is limited to this activity's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Binding happens only when this call fires the notifier, after super.onCreate has
        // returned.
        setContentView(R.layout.activity_select_area);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The extras are read before super.onCreate, so the superclass onCreate already sees
        // mProvince, mCity and mDistrict.
        initIntentExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below ECLAIR a first, non-repeated back press calls onBackPressed by hand; the key still
        // goes on to super.
        if ((SdkVersionHelper.getSdkInt()< Build.VERSION_CODES.ECLAIR)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Lookups for ids missing from the layout give null; only the three lists are checked,
        // because only they get listeners.
        mTabGroup = ((TabGroup) hasViews.findViewById(R.id.tab_group_school_search));
        mErrorTextView = ((TextView) hasViews.findViewById(R.id.tv_school_search_error));
        mLoadingImageView = ((ImageView) hasViews.findViewById(R.id.img_view_school_search_progress_bar));
        mProvinceListView = ((ListView) hasViews.findViewById(R.id.lv_province_list));
        mDistrictListView = ((ListView) hasViews.findViewById(R.id.lv_district_list));
        mErrorLayout = ((LinearLayout) hasViews.findViewById(R.id.ll_school_search_error));
        mLoadingLayout = ((LinearLayout) hasViews.findViewById(R.id.ll_school_search_loading));
        mLoadingTextView = ((TextView) hasViews.findViewById(R.id.tv_school_search_loading));
        mToolBar = ((CustomToolbar) hasViews.findViewById(R.id.toolbar));
        mCityListView = ((ListView) hasViews.findViewById(R.id.lv_city_list));
        // Each list gets its own listener type and that listener receives this activity; a list
        // that was not found is skipped and does not throw.
        if (mCityListView!= null) {
            mCityListView.setOnItemClickListener(new CityItemClickListener(this));
        }
        if (mProvinceListView!= null) {
            mProvinceListView.setOnItemClickListener(new ProvinceItemClickListener(this));
        }
        if (mDistrictListView!= null) {
            mDistrictListView.setOnItemClickListener(new DistrictItemClickListener(this));
        }
        // initViews() runs after all ten fields and the three list listeners are set.
        initViews();
    }

    private void initIntentExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // Each field changes only if its key is present, so a missing extra keeps the current
            // value; with only province supplied, mCity and mDistrict stay unchanged.
            if (extras_.containsKey(M_PROVINCE_EXTRA)) {
                mProvince = extras_.getString(M_PROVINCE_EXTRA);
            }
            if (extras_.containsKey(M_CITY_EXTRA)) {
                mCity = extras_.getString(M_CITY_EXTRA);
            }
            if (extras_.containsKey(M_DISTRICT_EXTRA)) {
                mDistrict = extras_.getString(M_DISTRICT_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent intent) {
        // Re-reading the extras lets a new intent update the three fields; keys absent from it
        // leave the earlier values in place.
        super.setIntent(intent);
        initIntentExtras();
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<IntentBuilder_> {

        /**
         * At most one of these two fields is set, depending on which constructor ran; both stay
         * null for the Context constructor.
         */
        private android.support.v4.app.Fragment supportFragment_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, SelectAreaActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // getActivity() is the context, so the fragment must be attached; the fragment is also
            // kept for startForResult.
            super(fragment.getActivity(), SelectAreaActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), SelectAreaActivity_.class);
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

        public IntentBuilder_ mProvince(String province) {
            // Each setter puts its value under the matching key and returns the builder, e.g.
            // intent(ctx).mProvince(p).mCity(c).
            return super.extra(M_PROVINCE_EXTRA, province);
        }

        public IntentBuilder_ mCity(String city) {
            return super.extra(M_CITY_EXTRA, city);
        }

        public IntentBuilder_ mDistrict(String district) {
            return super.extra(M_DISTRICT_EXTRA, district);
        }

    }

}
