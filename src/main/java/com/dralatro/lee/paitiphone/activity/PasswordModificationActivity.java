/*
 * Checks that the current and new passwords are filled and that the new one matches its
 * confirmation. It then posts uid, old and new to the modify-password endpoint and closes with a
 * success toast.
 */
package com.dralatro.lee.paitiphone.activity;

import android.widget.*;

import com.dralatro.lee.paitiphone.R;
import com.dralatro.lee.paitiphone.helper.ApiHelper;
import com.dralatro.lee.paitiphone.view.CustomToolbar;

import java.util.*;

public class PasswordModificationActivity extends BaseVolleyActivity {
    public EditText mCurrentPassword;
    public EditText mNewPassword;
    public EditText mConfirmPassword;
    ImageView mOldClear;
    ImageView mNewClear;
    ImageView mConfirmClear;
    Button mCommit;
    CustomToolbar toolbar;

    /**
     * Sets the toolbar title; the toolbar field must be bound before this runs.
     */
    void initBar() {
        toolbar.setTitle(getString(R.string.modify_password));
    }

    public void commit() {
        String current = mCurrentPassword.getText().toString();
        String newPassword = mNewPassword.getText().toString();
        if (current.isEmpty() || newPassword.isEmpty()) {
            toast(getString(R.string.input_empty));
            return;
        }
        // The confirmation is compared exactly, so a trailing space makes the two differ.
        if (!newPassword.equals(mConfirmPassword.getText().toString())) {
            toast(getString(R.string.password_mismatch));
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        // getUid sends an empty string when nobody is logged in.
        params.put("uid", ApiHelper.getUid());
        params.put("old", current);
        params.put("new", newPassword);
        post(ApiHelper.MODIFY_PASSWORD_URL, params, data -> {
            toast(getString(R.string.success));
            finish();
        });
    }
}
