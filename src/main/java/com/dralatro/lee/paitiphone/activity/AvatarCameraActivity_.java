/*
 * Extends AvatarCameraActivity so its seven view fields are filled from the activity_avatar_camera
 * layout and afterViews() runs once they are set. onCreate makes a private OnViewChangedNotifier
 * current, registers this activity with it, runs the superclass onCreate, and then inflates the
 * layout. Each setContentView overload fires that notifier, which calls back into onViewChanged to
 * look the views up. The static intent factories and IntentBuilder_ build intents that name this
 * subclass, so it is the class that must be started.
 */
package com.dralatro.lee.paitiphone.activity;

import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dorvemex.android.wenba.R;

import com.dralatro.lee.paitiphone.view.ViewfinderView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AvatarCameraActivity_
    extends AvatarCameraActivity
    implements HasViews, OnViewChangedListener
{


    /**
     * Only listeners registered while this notifier is the current static one, which is during
     * init_, get its view-changed callbacks.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this instance's notifier current and returns the one it displaced;
        // that one is put back right after super.onCreate, so later registrations go elsewhere.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after super.onCreate has returned, so this call does not fill the
        // view fields before the superclass onCreate body runs.
        setContentView(R.layout.activity_avatar_camera);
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
        // The back key is handled by hand only below ECLAIR and only for a non-repeated press; on
        // newer platforms this test is false and the event just goes to super.
        if ((SdkVersionHelper.getSdkInt()< Build.VERSION_CODES.ECLAIR)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup whose id is missing from the layout leaves that field null; afterViews() is
        // still called once all seven are assigned.
        mMainPanelLayout = ((RelativeLayout) hasViews.findViewById(R.id.layout_photo_main_panel));
        mTakePictureImageView = ((ImageView) hasViews.findViewById(R.id.img_view_take_picture));
        mCloseCancelTextView = ((TextView) hasViews.findViewById(R.id.tv_close_cancel));
        mViewFinderView = ((ViewfinderView) hasViews.findViewById(R.id.view_finder));
        mPreviewContainer = ((FrameLayout) hasViews.findViewById(R.id.layout_preview_container));
        mConfirmTextView = ((TextView) hasViews.findViewById(R.id.tv_take_picture_confirm));
        mFlashButtonImageView = ((ImageView) hasViews.findViewById(R.id.img_view_flash));
        afterViews();
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<IntentBuilder_> {

        public IntentBuilder_(Context context) {
            super(context, AvatarCameraActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's getActivity() supplies the context, so the fragment has to be
            // attached when the builder is made.
            super(fragment.getActivity(), AvatarCameraActivity_.class);
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), AvatarCameraActivity_.class);
        }
    }

}
