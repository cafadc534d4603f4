/*
 * Shows the logged-in user's profile from ApiHelper.user and routes edits to other screens. With
 * no user, or after logout, it opens the login dialog for REQUEST_LOGIN, and onActivityResult
 * closes this screen if that login does not return RESULT_OK. Avatar and school results update the
 * view; the school is first written into the shared user object and then redisplayed.
 */
package com.dralatro.lee.paitiphone.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.*;

import com.dralatro.lee.paitiphone.R;
import com.dralatro.lee.paitiphone.helper.ApiHelper;
import com.dralatro.lee.paitiphone.view.*;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONException;

public class PersonalInfoActivity extends BaseVolleyActivity {
    /**
     * Request codes that tell onActivityResult which launched screen answered.
     */
    private static final int REQUEST_LOGIN = 1;
    private static final int REQUEST_AVATAR = 2;
    private static final int REQUEST_SCHOOL = 3;

    LinearLayout mRootLinearLayout;
    LinearLayout mAvatarRootLinearLayout;
    CircleImageView mAvatarImageView;
    UserInfoItemView mNicknameItem;
    UserInfoItemView mSchoolItem;
    UserInfoItemView mGradeItem;
    UserInfoItemView mModifyCellphoneNumItem;
    UserInfoItemView mModifyPasswordItem;
    Button mLogoutButton;
    View mBottomDivider;
    CustomToolbar toolbar;

    void initViews() {
        toolbar.setTitle(getString(R.string.personal_info));
        mAvatarRootLinearLayout.setOnClickListener(v ->
                AvatarCameraActivity_.intent(this).startForResult(REQUEST_AVATAR));
        mSchoolItem.setOnClickListener(v -> SchoolSearchByLocationActivity_.intent(this)
                .mOriginalSchoolName(mSchoolItem.getValue()).startForResult(REQUEST_SCHOOL));
        mModifyPasswordItem.setOnClickListener(v -> PasswordModificationActivity_.intent(this).start());
        mLogoutButton.setOnClickListener(v -> {
            // Clears the shared user before asking for a new login, so getUid returns an empty
            // string until someone logs in again.
            ApiHelper.user = null;
            LoginDialogActivity.startActivityNoHistory(this, REQUEST_LOGIN);
        });
        if (ApiHelper.user == null) {
            LoginDialogActivity.startActivityNoHistory(this, REQUEST_LOGIN);
        } else {
            showUser();
        }
    }

    private void showUser() {
        // optString yields an empty string for a missing field, so absent values show blank.
        mNicknameItem.setValue(ApiHelper.user.optString("nickname"));
        mSchoolItem.setValue(ApiHelper.user.optString("school"));
        mGradeItem.setValue(ApiHelper.user.optString("grade"));
        mModifyCellphoneNumItem.setValue(ApiHelper.user.optString("phone"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from login without success leaves no user to show, so the screen closes.
        if (requestCode == REQUEST_LOGIN && resultCode != RESULT_OK) {
            finish();
        } else if (requestCode == REQUEST_LOGIN) {
            showUser();
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_AVATAR) {
            // The avatar comes back only as a file path, which is decoded here into a bitmap.
            mAvatarImageView.setImageBitmap(BitmapFactory.decodeFile(data.getStringExtra("path")));
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_SCHOOL) {
            try {
                // Stored in the shared user object so that showUser, and anything else reading
                // ApiHelper.user, sees the new school.
                ApiHelper.user.put("school", data.getStringExtra("school"));
            } catch (JSONException e) {
                toast(e.getMessage());
            }
            showUser();
        }
    }
}
