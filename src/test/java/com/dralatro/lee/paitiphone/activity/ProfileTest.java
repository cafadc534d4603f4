package com.dralatro.lee.paitiphone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.hardware.*;
import android.view.*;
import android.widget.*;

import com.dralatro.lee.paitiphone.*;
import com.dralatro.lee.paitiphone.helper.*;

import org.junit.*;
import org.robolectric.*;

import java.io.*;

public class ProfileTest extends ApiServerTestBase {

    private static PersonalInfoActivity_ openProfile() throws Exception {
        PersonalInfoActivity_ profile = Robolectric.setupActivity(PersonalInfoActivity_.class);
        Intent login = started(profile, LoginDialogActivity.class);
        login("13800000001", "secret1");
        shadowOf(profile).receiveResult(login, Activity.RESULT_OK, null);
        return profile;
    }

    @Test
    public void theStartAsksForALoginThenShowsTheUserAndLogoutForgetsIt() throws Exception {
        PersonalInfoActivity_ profile = openProfile();
        assertEquals("Xiaoming", profile.mNicknameItem.getValue());
        assertEquals("Grade 7", profile.mGradeItem.getValue());
        assertEquals("13800000001", profile.mModifyCellphoneNumItem.getValue());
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
    public void theFlashSwitchesAndAConfirmedPictureIsAFile() {
        AvatarCameraActivity_ camera = Robolectric.setupActivity(AvatarCameraActivity_.class);
        camera.mFlashButtonImageView.performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_ON, camera.mCamera.getParameters().getFlashMode());
        camera.mFlashButtonImageView.performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.mCamera.getParameters().getFlashMode());
        camera.mTakePictureImageView.performClick();
        camera.mConfirmTextView.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        assertTrue(new File(shadowOf(camera).getResultIntent().getStringExtra("path")).exists());
    }

    private static MyFeedbackActivity feedback(String phone, String password) throws Exception {
        login(phone, password);
        MyFeedbackActivity activity = Robolectric.setupActivity(MyFeedbackActivity.class);
        await(() -> activity.feedbacks != null);
        return activity;
    }

    private static int rightButtonVisibility(MyFeedbackActivity activity) {
        return ((ViewGroup) activity.findViewById(R.id.toolbar)).getChildAt(2).getVisibility();
    }

    @Test
    public void feedbackShowsTheUsersRowsOrTheEmptyView() throws Exception {
        View row = feedback("13800000001", "secret1").feedbackAdapter.getView(0, null, null);
        assertEquals("The app is slow at night", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
        assertEquals("We have added servers", ((TextView) row.findViewById(android.R.id.text2)).getText().toString());
        MyFeedbackActivity empty = feedback("13800000002", "secret2");
        assertEquals(View.VISIBLE, empty.emptyAnimationView.getVisibility());
        assertEquals(View.GONE, rightButtonVisibility(empty));
    }

    @Test
    public void aFeedbackClickedInDeleteModeIsDeletedOnTheServer() throws Exception {
        MyFeedbackActivity activity = feedback("13800000001", "secret1");
        assertEquals(View.VISIBLE, rightButtonVisibility(activity));
        ListView list = (ListView) activity.findViewById(R.id.feedback_list);
        list.performItemClick(null, 0, 0);
        ((ViewGroup) activity.findViewById(R.id.toolbar)).getChildAt(2).performClick();
        list.performItemClick(null, 0, 0);
        await(() -> activity.feedbacks.size() == 1);
        assertEquals("Please add English courses", feedback("13800000001", "secret1").feedbacks.get(0).content);
    }
}
