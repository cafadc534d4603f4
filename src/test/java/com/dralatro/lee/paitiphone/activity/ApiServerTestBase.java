/*
 * Starts ApiServer on a free local port with the data file before each test, points the JVM's HTTP
 * proxy at it and stops it afterwards. Its static helpers idle the main looper until a condition
 * holds, read started intents and list items, and fill and submit the login form.
 */
package com.dralatro.lee.paitiphone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.*;

import com.dralatro.lee.paitiphone.R;
import com.dralatro.lee.paitiphone.helper.ApiHelper;
import com.sun.net.httpserver.HttpServer;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

import java.util.*;
import java.util.function.BooleanSupplier;

import stubs.ApiServer;

@RunWith(RobolectricTestRunner.class)
public abstract class ApiServerTestBase {
    protected HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, read back below from the server's address.
        server = ApiServer.start(0, "stubs/data.tsv");
        // As proxy, the server gets plain-http requests from HttpURLConnection whatever host they
        // name, and answers by the request path alone; http.proxyHost covers only http URLs.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        // ApiHelper.user is static and outlives activities, so a login from an earlier test is
        // forgotten here.
        ApiHelper.user = null;
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Runs the main looper until done holds, for ten seconds at most.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Checks done before each idle and sleeps 10 ms between rounds, so at most about a
        // thousand rounds run; past ten seconds the assertTrue throws and fails the test.
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); Thread.sleep(10)) {
            assertTrue(System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static String awaitToast() throws InterruptedException {
        // A toast left from earlier returns at once, so callers expecting a new one reset
        // ShadowToast first.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    static Intent started(Activity activity, Class<?> type) {
        // Takes the next intent off the activity's queue of started intents, so calls must follow
        // start order; with none left this throws.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static List<Object> items(ListView list) {
        List<Object> items = new ArrayList<Object>();
        for (int i = 0; i < list.getCount(); i++) {
            items.add(list.getItemAtPosition(i));
        }
        return items;
    }

    /**
     * Types into et_phone and et_password and clicks btn_commit, returning the same activity so
     * callers can wait on its isFinishing.
     */
    static <T extends LoginActivity> T submit(T activity, String phone, String password) {
        ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        activity.findViewById(R.id.btn_commit).performClick();
        return activity;
    }

    static void login(String phone, String password) throws InterruptedException {
        // Waits for the dialog to finish, the sign of a successful login; a refused login times
        // out and fails the test.
        await(submit(Robolectric.setupActivity(LoginDialogActivity.class), phone, password)::isFinishing);
    }
}
