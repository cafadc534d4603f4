/*
 * Reuses the login form for registration: both login-only links are hidden, and a success just
 * shows a toast and closes without storing a user.
 */
package com.dralatro.lee.paitiphone.activity;

import android.os.Bundle;
import android.view.View;

import com.dralatro.lee.paitiphone.R;
import com.dralatro.lee.paitiphone.helper.ApiHelper;

import java.util.Map;

public class RegisterActivity extends LoginActivity {
    /**
     * Endpoint that commit posts to; subclasses replace it in their constructor.
     */
    protected String url = ApiHelper.REGISTER_URL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToRegister.setVisibility(View.GONE);
        mToPwdMissed.setVisibility(View.GONE);
    }

    @Override
    protected void commit(Map<String, String> params) {
        post(url, params, data -> {
            toast(getString(R.string.success));
            finish();
        });
    }
}
