/*
 * Extends PasswordModificationActivity so its eight fields for the three password inputs, their
 * clear icons, the commit button and the toolbar are filled from the
 * activity_password_modification layout. It also wires the click and editor-action listeners
 * before calling initBar(). onCreate makes a private OnViewChangedNotifier current, registers this
 * activity, runs the superclass onCreate, restores the earlier notifier and then inflates the
 * layout. Every setContentView overload fires the notifier, which leads to onViewChanged. The
 * intent factories and IntentBuilder_ target this subclass.
 */
package com.dralatro.lee.paitiphone.activity;

import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import cn.dorvemex.android.wenba.R;

import com.dralatro.lee.paitiphone.view.CustomToolbar;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import unnamed.CommitClickListener;
import unnamed.CommitEditorActionListener;
import unnamed.ConfirmClearClickListener;
import unnamed.NewClearClickListener;
import unnamed.OldClearClickListener;

public final class PasswordModificationActivity_
    extends PasswordModificationActivity
    implements HasViews, OnViewChangedListener
{


    /**
     * Receives only listeners registered while it is the current static notifier; here that is
     * just this activity, via init_.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap confines registration to this activity's notifier; the displaced one returned
        // here is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Views are bound only when this call fires the notifier, after super.onCreate has
        // returned.
        setContentView(R.layout.activity_password_modification);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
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
        // Below ECLAIR a first, non-repeated back press calls onBackPressed by hand; in every case
        // the event is then passed on to super.
        if ((SdkVersionHelper.getSdkInt()< Build.VERSION_CODES.ECLAIR)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup yields null if its id is missing from the current layout; the checks below
        // depend on that.
        mConfirmPassword = ((EditText) hasViews.findViewById(R.id.et_confirm_password));
        mOldClear = ((ImageView) hasViews.findViewById(R.id.img_password_modification_old_clear));
        toolbar = ((CustomToolbar) hasViews.findViewById(R.id.toolbar));
        mCommit = ((Button) hasViews.findViewById(R.id.btn_password_modification_commit));
        mConfirmClear = ((ImageView) hasViews.findViewById(R.id.img_password_modification_confirm_clear));
        mNewPassword = ((EditText) hasViews.findViewById(R.id.et_new_password));
        mNewClear = ((ImageView) hasViews.findViewById(R.id.img_password_modification_new_clear));
        mCurrentPassword = ((EditText) hasViews.findViewById(R.id.et_current_password));
        // Each listener is attached only when its view was found, so a layout without one of these
        // ids does not throw here; every listener is given this activity.
        if (mOldClear!= null) {
            mOldClear.setOnClickListener(new OldClearClickListener(this));
        }
        if (mNewClear!= null) {
            mNewClear.setOnClickListener(new NewClearClickListener(this));
        }
        if (mConfirmClear!= null) {
            mConfirmClear.setOnClickListener(new ConfirmClearClickListener(this));
        }
        if (mCommit!= null) {
            mCommit.setOnClickListener(new CommitClickListener(this));
        }
        // The confirm field gets an editor-action listener rather than a click listener, so its
        // keyboard action reaches CommitEditorActionListener.
        if (mConfirmPassword!= null) {
            mConfirmPassword.setOnEditorActionListener(new CommitEditorActionListener(this));
        }
        // initBar() runs last, after every field and listener is set, so it sees toolbar already
        // assigned, or null if the id was absent.
        initBar();
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<IntentBuilder_> {

        public IntentBuilder_(Context context) {
            super(context, PasswordModificationActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // getActivity() provides the context, so the fragment must be attached when this
            // builder is made.
            super(fragment.getActivity(), PasswordModificationActivity_.class);
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), PasswordModificationActivity_.class);
        }
    }

}
