package com.dralatro.lee.paitiphone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dralatro.lee.paitiphone.R;
import com.dralatro.lee.paitiphone.helper.ApiHelper;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;

public class ProfileTest extends ApiServerTestBase {

    private static PersonalInfoActivity_ openProfile() throws Exception {
        PersonalInfoActivity_ profile = Robolectric.setupActivity(PersonalInfoActivity_.class);
        Intent login = started(profile, LoginDialogActivity.class);
        login("13800000001", "secret1");
        shadowOf(profile).receiveResult(login, Activity.RESULT_OK, null);
        return profile;
    }

    @Test
    public void theStartAsksForALoginThenShowsTheUser() throws Exception {
        PersonalInfoActivity_ profile = openProfile();
        assertEquals("Xiaoming", profile.mNicknameItem.getValue());
        assertEquals("Nanshan Experimental School", profile.mSchoolItem.getValue());
        assertEquals("Grade 7", profile.mGradeItem.getValue());
        assertEquals("13800000001", profile.mModifyCellphoneNumItem.getValue());
    }

    @Test
    public void logoutForgetsTheUserAndACancelledLoginCloses() throws Exception {
        PersonalInfoActivity_ profile = openProfile();
        profile.mLogoutButton.performClick();
        assertEquals("", ApiHelper.getUid());
        shadowOf(profile).receiveResult(started(profile, LoginDialogActivity.class), Activity.RESULT_CANCELED, null);
        assertTrue(profile.isFinishing());
    }

    @Test
    public void theRowsStartTheirScreensAndAChosenSchoolShows() throws Exception {
        PersonalInfoActivity_ profile = openProfile();
        profile.mAvatarRootLinearLayout.performClick();
        started(profile, AvatarCameraActivity_.class);
        profile.mModifyPasswordItem.performClick();
        started(profile, PasswordModificationActivity_.class);
        profile.mSchoolItem.performClick();
        Intent school = started(profile, SchoolSearchByLocationActivity_.class);
        assertEquals("Nanshan Experimental School", school.getStringExtra("originalSchoolName"));
        shadowOf(profile).receiveResult(school, Activity.RESULT_OK, new Intent().putExtra("school", "Zhixin"));
        assertEquals("Zhixin", profile.mSchoolItem.getValue());
    }

    @Test
    public void aConfirmedPictureIsAFileThatExists() {
        AvatarCameraActivity_ camera = Robolectric.setupActivity(AvatarCameraActivity_.class);
        camera.mTakePictureImageView.performClick();
        camera.mConfirmTextView.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        assertTrue(new File(shadowOf(camera).getResultIntent().getStringExtra("path")).exists());
    }

    @Test
    public void theFlashButtonSwitchesTheFlashMode() {
        AvatarCameraActivity_ camera = Robolectric.setupActivity(AvatarCameraActivity_.class);
        camera.mFlashButtonImageView.performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_ON, camera.mCamera.getParameters().getFlashMode());
        camera.mFlashButtonImageView.performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.mCamera.getParameters().getFlashMode());
    }

    private static MyFeedbackActivity feedback(String phone, String password) throws Exception {
        login(phone, password);
        MyFeedbackActivity activity = Robolectric.setupActivity(MyFeedbackActivity.class);
        await(() -> activity.feedbacks != null);
        return activity;
    }

    private static View rightButton(MyFeedbackActivity activity) {
        return ((ViewGroup) activity.findViewById(R.id.toolbar)).getChildAt(2);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void feedbackShowsTheUsersRowsAndTheRightButton() throws Exception {
        MyFeedbackActivity activity = feedback("13800000001", "secret1");
        View row = activity.feedbackAdapter.getView(0, null, null);
        assertEquals(2, activity.feedbackAdapter.getCount());
        assertEquals("The app is slow at night", text(row, android.R.id.text1));
        assertEquals("We have added servers", text(row, android.R.id.text2));
        assertEquals(View.VISIBLE, rightButton(activity).getVisibility());
        assertEquals(View.GONE, activity.emptyAnimationView.getVisibility());
    }

    @Test
    public void aUserWithoutFeedbackSeesTheEmptyView() throws Exception {
        MyFeedbackActivity activity = feedback("13800000002", "secret2");
        assertEquals("No feedback yet", ((TextView) activity.emptyAnimationView.getChildAt(1)).getText().toString());
        assertEquals(View.VISIBLE, activity.emptyAnimationView.getVisibility());
        assertEquals(View.GONE, rightButton(activity).getVisibility());
    }

    @Test
    public void aFeedbackClickedInDeleteModeIsDeletedOnTheServer() throws Exception {
        MyFeedbackActivity activity = feedback("13800000001", "secret1");
        ListView list = (ListView) activity.findViewById(R.id.feedback_list);
        list.performItemClick(null, 0, 0);
        rightButton(activity).performClick();
        list.performItemClick(null, 0, 0);
        await(() -> activity.feedbacks.size() == 1);
        assertEquals("Please add English courses", feedback("13800000001", "secret1").feedbacks.get(0).content);
    }
}
