package com.dralatro.lee.paitiphone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.widget.EditText;

import com.dralatro.lee.paitiphone.R;
import com.dralatro.lee.paitiphone.helper.ApiHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * The profile and the screens it opens: password change and avatar camera.
 */
public class ProfileTest extends ApiServerTestBase {

    private PersonalInfoActivity_ openProfile() throws Exception {
        PersonalInfoActivity_ profile = Robolectric.setupActivity(PersonalInfoActivity_.class);
        Intent login = shadowOf(profile).getNextStartedActivity();
        assertEquals(LoginDialogActivity.class.getName(), login.getComponent().getClassName());
        login("13800000001", "secret1");
        shadowOf(profile).receiveResult(login, Activity.RESULT_OK, null);
        return profile;
    }

    private static String startedClass(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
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
        Intent login = shadowOf(profile).getNextStartedActivity();
        assertEquals(LoginDialogActivity.class.getName(), login.getComponent().getClassName());
        shadowOf(profile).receiveResult(login, Activity.RESULT_CANCELED, null);
        assertTrue(profile.isFinishing());
    }

    @Test
    public void theRowsStartTheirScreensAndAChosenSchoolShows() throws Exception {
        PersonalInfoActivity_ profile = openProfile();
        profile.mAvatarRootLinearLayout.performClick();
        assertEquals(AvatarCameraActivity_.class.getName(), startedClass(profile));
        profile.mModifyPasswordItem.performClick();
        assertEquals(PasswordModificationActivity_.class.getName(), startedClass(profile));
        profile.mSchoolItem.performClick();
        Intent school = shadowOf(profile).getNextStartedActivity();
        assertEquals("Nanshan Experimental School", school.getStringExtra("originalSchoolName"));
        shadowOf(profile).receiveResult(school, Activity.RESULT_OK, new Intent().putExtra("school", "Zhixin High School"));
        assertEquals("Zhixin High School", profile.mSchoolItem.getValue());
        assertEquals("Zhixin High School", ApiHelper.user.getString("school"));
    }

    private static PasswordModificationActivity_ changePassword(String current, String newPassword, String confirm) {
        PasswordModificationActivity_ activity = Robolectric.setupActivity(PasswordModificationActivity_.class);
        activity.mCurrentPassword.setText(current);
        activity.mNewPassword.setText(newPassword);
        ((EditText) activity.findViewById(R.id.et_confirm_password)).setText(confirm);
        activity.findViewById(R.id.btn_password_modification_commit).performClick();
        return activity;
    }

    @Test
    public void aChangedPasswordLogsIn() throws Exception {
        login("13800000001", "secret1");
        PasswordModificationActivity_ activity = changePassword("secret1", "newer", "newer");
        await(activity::isFinishing);
        ApiHelper.user = null;
        login("13800000001", "newer");
        assertEquals("1", ApiHelper.getUid());
    }

    @Test
    public void differingNewPasswordsOrAWrongCurrentOneChangeNothing() throws Exception {
        login("13800000001", "secret1");
        changePassword("secret1", "newer", "other");
        assertEquals("The new passwords differ", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        PasswordModificationActivity_ activity = changePassword("wrong", "newer", "newer");
        awaitToast();
        assertEquals("wrong password", ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.isFinishing());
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
}
