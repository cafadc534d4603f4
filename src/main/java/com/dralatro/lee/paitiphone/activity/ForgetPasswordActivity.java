/*
 * Reuses the registration screen and its flow, but posts to the reset-password endpoint instead.
 */
package com.dralatro.lee.paitiphone.activity;

import com.dralatro.lee.paitiphone.helper.ApiHelper;

public class ForgetPasswordActivity extends RegisterActivity {

    public ForgetPasswordActivity() {
        url = ApiHelper.RESET_PASSWORD_URL;
    }
}
