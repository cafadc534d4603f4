/*
 * Extends SchoolSearchActivity with view binding, intent-extra reading and an intent builder,
 * using the AndroidAnnotations runtime. onCreate installs this activity's own
 * OnViewChangedNotifier while init_ registers the activity and reads mOriginalSchoolName from the
 * extras, then restores the previous notifier. Each setContentView overload fires that notifier,
 * which calls onViewChanged to look up the views, attach the school list's item listener and call
 * initViews. IntentBuilder_ builds a launch intent carrying the original school name and starts it
 * from a context, a platform fragment or a support fragment.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dralatro.lee.paitiphone.R;
import com.dralatro.lee.paitiphone.view.CustomToolbar;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import unnamed.SchoolItemClickListener;

public final class SchoolSearchActivity_
    extends SchoolSearchActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * The builder writes this key and readIntentExtras reads it, so both sides must use this same
     * constant.
     */
    public final static String M_ORIGINAL_SCHOOL_NAME_EXTRA = "originalSchoolName";
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While this notifier is current, registerOnViewChangedListener in init_ attaches this
        // activity to it. Restoring the previous one afterwards leaves the shared static notifier
        // as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // onViewChanged, and therefore initViews, first runs from this call, after super.onCreate
        // has returned, so the view fields are still null during the parent's onCreate.
        setContentView(R.layout.activity_school_search);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Reading the extras before super.onCreate makes mOriginalSchoolName available to the
        // parent's setup.
        readIntentExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Firing the notifier after every content change re-binds the view fields to the new
        // hierarchy.
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    public static SchoolSearchActivity_ .IntentBuilder_ intent(Context context) {
        return new SchoolSearchActivity_ .IntentBuilder_(context);
    }

    public static SchoolSearchActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new SchoolSearchActivity_ .IntentBuilder_(fragment);
    }

    public static SchoolSearchActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new SchoolSearchActivity_ .IntentBuilder_(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The explicit onBackPressed call happens only below API level 5, and only for the first
        // back key event, not for repeats; on later levels the framework handles back itself.
        // super.onKeyDown runs in every case.
        if ((SdkVersionHelper.getSdkInt()< Build.VERSION_CODES.ECLAIR)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById returns null for an id missing from the layout; only the list is
        // null-checked before a listener is attached.
        mSearchingHintTextView = ((TextView) hasViews.findViewById(R.id.searching_hint));
        mDeleteAllImageView = ((ImageView) hasViews.findViewById(R.id.delete_all));
        mRootLinearLayout = ((LinearLayout) hasViews.findViewById(R.id.root));
        mTrySearchTextView = ((TextView) hasViews.findViewById(R.id.search_try));
        mLoadingProgressBar = ((ProgressBar) hasViews.findViewById(R.id.loading));
        toolbar = ((CustomToolbar) hasViews.findViewById(R.id.toolbar));
        mSchoolListView = ((ListView) hasViews.findViewById(R.id.search_list));
        mInputEditText = ((EditText) hasViews.findViewById(R.id.input));
        if (mSchoolListView!= null) {
            mSchoolListView.setOnItemClickListener(new SchoolItemClickListener(this));
        }
        initViews();
    }

    private void readIntentExtras() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(M_ORIGINAL_SCHOOL_NAME_EXTRA)) {
                // If the key is absent, the field keeps its previous value; if the key is present
                // with a null value, the field becomes null.
                this.mOriginalSchoolName = extras_.getString(M_ORIGINAL_SCHOOL_NAME_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reading the extras lets a replacement intent update mOriginalSchoolName, but the
        // views are not re-initialised.
        readIntentExtras();
    }

    /**
     * Builds the intent that starts this activity, optionally for a result
     * from a fragment.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<SchoolSearchActivity_ .IntentBuilder_>
    {

        /**
         * Each constructor sets at most one of these two fields, which decides where
         * startForResult launches from.
         */
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, SchoolSearchActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), SchoolSearchActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), SchoolSearchActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Launching through a fragment sends the result to that fragment's onActivityResult.
            // With neither fragment set, the base builder launches from the context.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode);
                } else {
                    super.startForResult(requestCode);
                }
            }
        }

        public SchoolSearchActivity_ .IntentBuilder_ mOriginalSchoolName(String originalSchoolName) {
            // extra stores the name under the shared key and returns this builder, so calls can be
            // chained.
            return super.extra(M_ORIGINAL_SCHOOL_NAME_EXTRA, originalSchoolName);
        }

    }

}
