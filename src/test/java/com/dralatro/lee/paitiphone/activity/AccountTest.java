/*
 * Drives the account screens end to end against the local ApiServer: login, registering and
 * resetting through the login dialog's links, password change, the profile screen, the avatar
 * camera and the feedback list. Helpers from ApiServerTestBase fill and submit forms and idle the
 * main looper until an activity finishes or a toast appears, so a refused login fails by timeout.
 * Each test begins with ApiHelper.user set to null by the base class.
 */
package com.dralatro.lee.paitiphone.activity;

import static org.junit.Assert.*;
import static org.robolectric.Robolectric.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.view.*;
import android.widget.*;

import com.dralatro.lee.paitiphone.R;
import com.dralatro.lee.paitiphone.helper.ApiHelper;

import org.junit.Test;
import org.robolectric.shadows.*;

import java.io.File;
import java.util.ArrayList;

public class AccountTest extends ApiServerTestBase {

    @Test
    public void loginFromAnotherActivityGivesResultAndUid() throws Exception {
        Activity host = setupActivity(Activity.class);
        // assertEquals on the whole flag word fails if any flag besides FLAG_ACTIVITY_NO_HISTORY
        // is set.
        LoginDialogActivity.startActivityNoHistory(host, 7);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY, started.intent.getFlags());
        // Building the dialog from the captured intent runs it exactly as the host launched it.
        LoginActivity login = buildActivity(LoginDialogActivity.class, started.intent).setup().get();
        // The dialog finishing marks a successful login; only then are the result code and uid
        // checked.
        await(submit(login, "13800000001", "secret1")::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // The server numbers stored rows in the order it reads its data file, and this account is
        // expected to hold uid 1.
        assertEquals("1", ApiHelper.getUid());
    }

    /**
     * Opens the register or forgot-password screen through its link on the login dialog, submits
     * the phone with the password "fresh", waits for that screen to finish, then proves the server
     * kept the password by logging in with it.
     */
    private static void submitThroughLink(boolean register, String phone) throws Exception {
        LoginDialogActivity login = setupActivity(LoginDialogActivity.class);
        (register ? login.mToRegister : login.mToPwdMissed).performClick();
        Class<? extends RegisterActivity> type = register ? RegisterDialogActivity.class : ForgetPasswordDialogActivity.class;
        // started() consumes the next started intent and fails unless it names the expected class;
        // the screen is then built from that very intent.
        await(submit(buildActivity(type, started(login, type)).setup().get(), phone, "fresh")::isFinishing);
        login(phone, "fresh");
    }

    @Test
    public void registerThroughTheLinkThenLogIn() throws Exception {
        submitThroughLink(true, "13900000009");
        // Registration stores the phone as the nickname, so a new account's nickname equals its
        // phone.
        assertEquals("13900000009", ApiHelper.user.getString("nickname"));
    }

    @Test
    public void resetThroughTheLinkThenLogInWithTheNewPassword() throws Exception {
        submitThroughLink(false, "13800000002");
        // A reset replaces only the password; the account keeps the nickname it had.
        assertEquals("Xiaohong", ApiHelper.user.getString("nickname"));
    }

    @Test
    public void aWrongPasswordKeepsNobody() throws Exception {
        // Not awaited: a refused login never finishes the dialog, so the test waits for the toast
        // instead.
        submit(setupActivity(LoginDialogActivity.class), "13800000001", "wrong");
        // The toast shows the server's refusal message as sent.
        assertEquals("wrong phone or password", awaitToast());
        assertEquals("", ApiHelper.getUid());
    }

    /**
     * Logs in first so the request carries a user, fills the three fields with "newer" as the new
     * password and commits, returning at once so callers can wait either for the screen to finish
     * or for a toast.
     */
    private static PasswordModificationActivity_ changePassword(String current, String confirm) throws Exception {
        login("13800000001", "secret1");
        PasswordModificationActivity_ activity = setupActivity(PasswordModificationActivity_.class);
        activity.mCurrentPassword.setText(current);
        activity.mNewPassword.setText("newer");
        activity.mConfirmPassword.setText(confirm);
        activity.mCommit.performClick();
        return activity;
    }

    @Test
    public void aChangedPasswordLogsIn() throws Exception {
        // The screen finishes only after the change is accepted, and the login with "newer"
        // confirms the server stored it.
        await(changePassword("secret1", "newer")::isFinishing);
        login("13800000001", "newer");
    }

    @Test
    public void differingNewPasswordsOrAWrongCurrentOneChangeNothing() throws Exception {
        // Read with no wait: the mismatch is caught on the device, so the click itself shows the
        // toast.
        changePassword("secret1", "other");
        assertEquals("Passwords differ", ShadowToast.getTextOfLatestToast());
        // Clears the last toast so awaitToast waits for the server's answer rather than returning
        // this one.
        ShadowToast.reset();
        PasswordModificationActivity_ activity = changePassword("wrong", "newer");
        // The server refuses an old password that does not match, and the screen stays open.
        assertEquals("wrong password", awaitToast());
        assertFalse(activity.isFinishing());
    }

    /**
     * The profile starts the login dialog as soon as it is set up; the helper logs in through a
     * separate dialog, then hands RESULT_OK back to the profile for the intent it started.
     */
    private static PersonalInfoActivity_ openProfile() throws Exception {
        PersonalInfoActivity_ profile = setupActivity(PersonalInfoActivity_.class);
        Intent login = started(profile, LoginDialogActivity.class);
        login("13800000001", "secret1");
        shadowOf(profile).receiveResult(login, Activity.RESULT_OK, null);
        return profile;
    }

    @Test
    public void theStartAsksForALoginThenShowsTheUserAndLogoutForgetsIt() throws Exception {
        PersonalInfoActivity_ profile = openProfile();
        assertEquals("Xiaoming", profile.mNicknameItem.getValue());
        assertEquals("13800000001", profile.mModifyCellphoneNumItem.getValue());
        // Logging out clears the uid and makes the profile ask for a login again; cancelling that
        // dialog closes the profile.
        profile.mLogoutButton.performClick();
        assertEquals("", ApiHelper.getUid());
        shadowOf(profile).receiveResult(started(profile, LoginDialogActivity.class), Activity.RESULT_CANCELED, null);
        assertTrue(profile.isFinishing());
    }

    @Test
    public void theRowsStartTheirScreensAndAChosenSchoolShows() throws Exception {
        PersonalInfoActivity_ profile = openProfile();
        // started() reads intents in start order, so each click is checked before the next one.
        profile.mAvatarRootLinearLayout.performClick();
        started(profile, AvatarCameraActivity_.class);
        profile.mModifyPasswordItem.performClick();
        started(profile, PasswordModificationActivity_.class);
        profile.mSchoolItem.performClick();
        Intent school = started(profile, SchoolSearchByLocationActivity_.class);
        // The school screen receives the current school in the originalSchoolName extra.
        assertEquals("Nanshan Experimental School", school.getStringExtra("originalSchoolName"));
        // A RESULT_OK carrying a school extra updates the school row.
        shadowOf(profile).receiveResult(school, Activity.RESULT_OK, new Intent().putExtra("school", "Zhixin"));
        assertEquals("Zhixin", profile.mSchoolItem.getValue());
    }

    @Test
    public void theFlashSwitchesAndAConfirmedPictureIsAFile() {
        AvatarCameraActivity_ camera = setupActivity(AvatarCameraActivity_.class);
        // The first click turns the flash on, the second turns it off again.
        camera.mFlashButtonImageView.performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_ON, camera.mCamera.getParameters().getFlashMode());
        camera.mFlashButtonImageView.performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.mCamera.getParameters().getFlashMode());
        // Taking and confirming a picture ends with a result whose path extra names a file that
        // exists on disk.
        camera.mTakePictureImageView.performClick();
        camera.mConfirmTextView.performClick();
        assertTrue(new File(shadowOf(camera).getResultIntent().getStringExtra("path")).exists());
    }

    /**
     * Logs in, opens the feedback screen and waits until feedbacks is non-null, which
     * FeedbackSuccessListener sets on a good answer.
     */
    private static MyFeedbackActivity feedback(String phone, String password) throws Exception {
        login(phone, password);
        MyFeedbackActivity activity = setupActivity(MyFeedbackActivity.class);
        await(() -> activity.feedbacks != null);
        return activity;
    }

    /**
     * Collects views under the toolbar whose text contains "Edit"; an empty list means no such
     * button is shown.
     */
    private static ArrayList<View> rightButton(MyFeedbackActivity activity) {
        ArrayList<View> found = new ArrayList<View>();
        activity.findViewById(R.id.toolbar).findViewsWithText(found, "Edit", View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    @Test
    public void aUserWithoutFeedbackSeesTheEmptyView() throws Exception {
        MyFeedbackActivity empty = feedback("13800000002", "secret2");
        assertEquals(View.VISIBLE, empty.emptyAnimationView.getVisibility());
        assertEquals(0, rightButton(empty).size());
    }

    @Test
    public void theUsersFeedbackShowsAndOneClickedInDeleteModeIsDeletedOnTheServer() throws Exception {
        MyFeedbackActivity activity = feedback("13800000001", "secret1");
        // Builds the second row directly; a null parent works because inflate is told not to
        // attach the row.
        View row = activity.feedbackAdapter.getView(1, null, null);
        assertEquals("Please add English courses", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
        ListView list = (ListView) activity.findViewById(R.id.feedback_list);
        // Outside delete mode a click is ignored, so item 0 survives this one.
        list.performItemClick(null, 0, 0);
        // The Edit button turns delete mode on, so the next click on item 0 deletes it.
        rightButton(activity).get(0).performClick();
        list.performItemClick(null, 0, 0);
        await(() -> activity.feedbacks.size() == 1);
        // A fresh login and reload read the list from the server again, proving the deletion was
        // stored there; the entry left is the former second one.
        assertEquals("Please add English courses", feedback("13800000001", "secret1").feedbacks.get(0).content);
    }
}
