/*
 * Extends PersonalInfoActivity so its eleven fields, the avatar rows, the four UserInfoItemView
 * rows, the logout button, the toolbar and a divider, are filled from the activity_personal_info
 * layout before initViews() runs. onCreate makes a private OnViewChangedNotifier current,
 * registers this activity with it, runs the superclass onCreate, restores the previous notifier
 * and then inflates the layout. Each setContentView overload fires that notifier, which calls
 * onViewChanged. No listeners are attached here. The intent factories and IntentBuilder_ produce
 * intents for this subclass.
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
import android.widget.LinearLayout;

import cn.dorvemex.android.wenba.R;

import com.dralatro.lee.paitiphone.view.CustomToolbar;
import com.dralatro.lee.paitiphone.view.UserInfoItemView;

import de.hdodenhof.circleimageview.CircleImageView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PersonalInfoActivity_
    extends PersonalInfoActivity
    implements HasViews, OnViewChangedListener
{


    /**
     * Callbacks reach only listeners registered while this notifier was current, which is this
     * activity alone.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier returned here is the one displaced by the swap; restoring it after
        // super.onCreate keeps later registrations off this activity.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating after super.onCreate means the fields below are set only once the superclass
        // onCreate has returned.
        setContentView(R.layout.activity_personal_info);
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
        // Manual back handling applies only below ECLAIR and only to a non-repeated press; the
        // event still goes to super afterwards.
        if ((SdkVersionHelper.getSdkInt()< Build.VERSION_CODES.ECLAIR)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id leaves its field null, since nothing here checks the lookups.
        mAvatarRootLinearLayout = ((LinearLayout) hasViews.findViewById(R.id.ll_personal_info_avatar_root));
        mModifyPasswordItem = ((UserInfoItemView) hasViews.findViewById(R.id.user_info_item_password));
        mLogoutButton = ((Button) hasViews.findViewById(R.id.btn_personal_info_logout));
        mAvatarImageView = ((CircleImageView) hasViews.findViewById(R.id.img_view_personal_info_avatar));
        toolbar = ((CustomToolbar) hasViews.findViewById(R.id.toolbar));
        mSchoolItem = ((UserInfoItemView) hasViews.findViewById(R.id.user_info_item_school));
        mRootLinearLayout = ((LinearLayout) hasViews.findViewById(R.id.ll_personal_info));
        mNicknameItem = ((UserInfoItemView) hasViews.findViewById(R.id.user_info_item_nickname));
        mGradeItem = ((UserInfoItemView) hasViews.findViewById(R.id.user_info_item_grade));
        mModifyCellphoneNumItem = ((UserInfoItemView) hasViews.findViewById(R.id.user_info_item_cellphone));
        // The divider is kept as a plain View, so no cast is applied.
        mBottomDivider = hasViews.findViewById(R.id.divider_personal_info_bottom);
        // initViews() is called once, after all eleven fields are assigned.
        initViews();
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<IntentBuilder_> {

        public IntentBuilder_(Context context) {
            super(context, PersonalInfoActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // getActivity() is used as the context, so the fragment has to be attached at this
            // point.
            super(fragment.getActivity(), PersonalInfoActivity_.class);
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), PersonalInfoActivity_.class);
        }
    }

}
