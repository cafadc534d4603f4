package com.dralatro.lee.paitiphone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dralatro.lee.paitiphone.helper.ApiHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends ApiServerTestBase {

    @Test
    public void loginFromAnotherActivityGivesResultAndUid() throws Exception {
        Activity host = Robolectric.setupActivity(Activity.class);
        LoginDialogActivity.startActivityNoHistory(host, 7);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(7, started.requestCode);
        assertTrue((started.intent.getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY) != 0);
        LoginDialogActivity login = Robolectric.buildActivity(LoginDialogActivity.class, started.intent).setup().get();
        submit(login, "13800000001", "secret1");
        await(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("1", ApiHelper.getUid());
    }

    @Test
    public void registerThroughTheLinkThenLogIn() throws Exception {
        LoginDialogActivity login = Robolectric.setupActivity(LoginDialogActivity.class);
        login.mToRegister.performClick();
        Intent started = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterDialogActivity.class.getName(), started.getComponent().getClassName());
        RegisterActivity register = Robolectric.buildActivity(RegisterDialogActivity.class, started).setup().get();
        submit(register, "13900000009", "fresh");
        await(register::isFinishing);
        login("13900000009", "fresh");
        assertEquals("13900000009", ApiHelper.user.getString("nickname"));
    }

    @Test
    public void resetThroughTheLinkThenLogInWithTheNewPassword() throws Exception {
        LoginDialogActivity login = Robolectric.setupActivity(LoginDialogActivity.class);
        login.mToPwdMissed.performClick();
        Intent started = shadowOf(login).getNextStartedActivity();
        assertEquals(ForgetPasswordDialogActivity.class.getName(), started.getComponent().getClassName());
        RegisterActivity reset = Robolectric.buildActivity(ForgetPasswordDialogActivity.class, started).setup().get();
        submit(reset, "13800000002", "renewed");
        await(reset::isFinishing);
        login("13800000002", "renewed");
        assertEquals("Xiaohong", ApiHelper.user.getString("nickname"));
    }

    @Test
    public void anEmptyFieldOrAWrongPasswordKeepsNobody() throws Exception {
        LoginDialogActivity login = submit(Robolectric.setupActivity(LoginDialogActivity.class), "13800000001", "");
        assertEquals("Please fill in every field", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        submit(login, "13800000001", "wrong");
        awaitToast();
        assertEquals("wrong phone or password", ShadowToast.getTextOfLatestToast());
        assertEquals("", ApiHelper.getUid());
        assertFalse(login.isFinishing());
    }
}
