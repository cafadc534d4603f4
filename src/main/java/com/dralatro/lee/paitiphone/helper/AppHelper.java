/*
 * Starts an activity for a result with FLAG_ACTIVITY_NO_HISTORY, so it is not kept in the back
 * stack once the user leaves it.
 */
package com.dralatro.lee.paitiphone.helper;

import android.app.Activity;
import android.content.Intent;

public class AppHelper {

    public static void launchApp(Activity activity, Intent intent, int requestCode) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        activity.startActivityForResult(intent, requestCode);
    }
}
