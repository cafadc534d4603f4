/*
 * Extends SchoolSearchByLocationActivity so its eighteen fields for the tabbed school list, letter
 * bar, text search, location row, loading and error panels are filled from the
 * activity_school_search_by_location layout, and a click listener is put on the search-result
 * list. It also copies the optional originalSchoolName intent extra into mOriginalSchoolName. That
 * happens in init_, before the superclass onCreate, and again whenever setIntent replaces the
 * intent. onCreate makes a private OnViewChangedNotifier current, registers this activity, runs
 * super.onCreate, restores the earlier notifier and inflates the layout; each setContentView
 * overload fires the notifier so onViewChanged binds the views and calls initViews().
 * IntentBuilder_ sets the extra under the same key that is read back.
 */
package com.dralatro.lee.paitiphone.activity;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.dorvemex.android.wenba.R;

import com.dralatro.lee.paitiphone.view.CustomToolbar;
import com.dralatro.lee.paitiphone.view.InputSearchView;
import com.dralatro.lee.paitiphone.view.LetterGroup;
import com.dralatro.lee.paitiphone.view.TabGroup;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import unnamed.SchoolItemClickListener;

public final class SchoolSearchByLocationActivity_
    extends SchoolSearchByLocationActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * The one key shared by the builder's setter and initIntentExtras; changing it on only one
     * side would stop the value arriving.
     */
    public static final String M_ORIGINAL_SCHOOL_NAME_EXTRA = "originalSchoolName";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps this activity's registration on its own notifier; the previous notifier is put
        // back once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Views are bound only when this fires the notifier, after super.onCreate, while the extra
        // was read before it.
        setContentView(R.layout.activity_school_search_by_location);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Running before super.onCreate means mOriginalSchoolName is already set when the
        // superclass onCreate runs.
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
        // Below ECLAIR a first, non-repeated back press calls onBackPressed directly; otherwise
        // only super handles the key.
        if ((SdkVersionHelper.getSdkInt()< Build.VERSION_CODES.ECLAIR)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each missing id leaves its field null; only the result list is null-checked below,
        // because it is the only view given a listener.
        mShadowLinearLayout = ((LinearLayout) hasViews.findViewById(R.id.ll_school_search_shadow));
        mLoadingLayout = ((LinearLayout) hasViews.findViewById(R.id.ll_school_search_loading));
        mErrorLayout = ((LinearLayout) hasViews.findViewById(R.id.ll_school_search_error));
        mToolBar = ((CustomToolbar) hasViews.findViewById(R.id.toolbar));
        mTabGroup = ((TabGroup) hasViews.findViewById(R.id.tab_group_school_search));
        mLocationLayout = ((LinearLayout) hasViews.findViewById(R.id.ll_school_search_location));
        mCancelTextView = ((TextView) hasViews.findViewById(R.id.tv_school_search_cancel));
        mInputSearchView = ((InputSearchView) hasViews.findViewById(R.id.input_search_view));
        mLettersBar = ((LetterGroup) hasViews.findViewById(R.id.letter_group_school_search));
        mLocationText = ((TextView) hasViews.findViewById(R.id.tv_school_search_location));
        mSchoolSearchPager = ((ViewPager) hasViews.findViewById(R.id.vp_school_list_container));
        mLoadingImageView = ((ImageView) hasViews.findViewById(R.id.img_view_school_search_progress_bar));
        mLetterSelectHint = ((TextView) hasViews.findViewById(R.id.tv_letter_select_hint));
        mInputSearchLayout = ((LinearLayout) hasViews.findViewById(R.id.ll_school_search_by_input));
        mInputSearchResultList = ((ListView) hasViews.findViewById(R.id.school_search_input_search_result_list));
        mErrorTextView = ((TextView) hasViews.findViewById(R.id.tv_school_search_error));
        mLocateImageView = ((ImageView) hasViews.findViewById(R.id.img_view_school_search_locate));
        mLoadingTextView = ((TextView) hasViews.findViewById(R.id.tv_school_search_loading));
        if (mInputSearchResultList!= null) {
            mInputSearchResultList.setOnItemClickListener(new SchoolItemClickListener(this));
        }
        // initViews() runs after all fields and the result-list listener are in place.
        initViews();
    }

    private void initIntentExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // The field is written only when the key is present, so an intent without it keeps the
            // current value; a key stored with a null value sets the field to null.
            if (extras_.containsKey(M_ORIGINAL_SCHOOL_NAME_EXTRA)) {
                mOriginalSchoolName = extras_.getString(M_ORIGINAL_SCHOOL_NAME_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent intent) {
        // Re-reads the extra from the new intent; if the new intent lacks the key, the value taken
        // from the earlier intent stays.
        super.setIntent(intent);
        initIntentExtras();
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<IntentBuilder_> {

        public IntentBuilder_(Context context) {
            super(context, SchoolSearchByLocationActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // getActivity() supplies the context, so the fragment must be attached.
            super(fragment.getActivity(), SchoolSearchByLocationActivity_.class);
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), SchoolSearchByLocationActivity_.class);
        }

        /**
         * Stores the name under originalSchoolName and returns this builder for chaining, e.g.
         * intent(ctx).mOriginalSchoolName(name).
         */
        public IntentBuilder_ mOriginalSchoolName(String originalSchoolName) {
            return super.extra(M_ORIGINAL_SCHOOL_NAME_EXTRA, originalSchoolName);
        }
    }

}
