package com.dralatro.lee.paitiphone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Robolectric.setupActivity;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;

import com.dralatro.lee.paitiphone.helper.*;

import org.junit.*;
import org.robolectric.shadows.*;

public class AccountTest extends ApiServerTestBase {

    @Test
    public void loginFromAnotherActivityGivesResultAndUid() throws Exception {
        Activity host = setupActivity(Activity.class);
        LoginDialogActivity.startActivityNoHistory(host, 7);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY, started.intent.getFlags());
        LoginActivity login = buildActivity(LoginDialogActivity.class, started.intent).setup().get();
        await(submit(login, "13800000001", "secret1")::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("1", ApiHelper.getUid());
    }

    private static void submitThroughLink(boolean register, String phone) throws Exception {
        LoginDialogActivity login = setupActivity(LoginDialogActivity.class);
        (register ? login.mToRegister : login.mToPwdMissed).performClick();
        Class<? extends RegisterActivity> type = register ? RegisterDialogActivity.class : ForgetPasswordDialogActivity.class;
        await(submit(buildActivity(type, started(login, type)).setup().get(), phone, "fresh")::isFinishing);
        login(phone, "fresh");
    }

    @Test
    public void registerThroughTheLinkThenLogIn() throws Exception {
        submitThroughLink(true, "13900000009");
        assertEquals("13900000009", ApiHelper.user.getString("nickname"));
    }

    @Test
    public void resetThroughTheLinkThenLogInWithTheNewPassword() throws Exception {
        submitThroughLink(false, "13800000002");
        assertEquals("Xiaohong", ApiHelper.user.getString("nickname"));
    }

    @Test
    public void anEmptyFieldOrAWrongPasswordKeepsNobody() throws Exception {
        LoginActivity login = submit(setupActivity(LoginDialogActivity.class), "13800000001", "");
        assertEquals("Fill in every field", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        submit(login, "13800000001", "wrong");
        assertEquals("wrong phone or password", awaitToast());
        assertEquals("", ApiHelper.getUid());
    }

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
        await(changePassword("secret1", "newer")::isFinishing);
        login("13800000001", "newer");
        assertEquals("1", ApiHelper.getUid());
    }

    @Test
    public void differingNewPasswordsOrAWrongCurrentOneChangeNothing() throws Exception {
        changePassword("secret1", "other");
        assertEquals("Passwords differ", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        PasswordModificationActivity_ activity = changePassword("wrong", "newer");
        assertEquals("wrong password", awaitToast());
        assertFalse(activity.isFinishing());
    }
}
