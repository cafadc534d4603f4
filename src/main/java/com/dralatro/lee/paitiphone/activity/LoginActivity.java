/*
 * Collects phone and password, refuses to send when either is empty, and posts them as form fields
 * through commit. A successful answer's data object becomes the shared ApiHelper.user, and the
 * screen closes with RESULT_OK. Subclasses override commit to reuse the same form for other
 * endpoints.
 */
package com.dralatro.lee.paitiphone.activity;

import android.os.Bundle;
import android.widget.*;

import com.dralatro.lee.paitiphone.R;
import com.dralatro.lee.paitiphone.helper.ApiHelper;
import com.dralatro.lee.paitiphone.view.CustomToolbar;

import org.json.JSONObject;

import java.util.*;

public class LoginActivity extends BaseVolleyActivity {
    /**
     * Public so subclasses can hide these links after onCreate has bound them.
     */
    public CustomToolbar toolbar;
    public TextView mToRegister;
    public TextView mToPwdMissed;
    private EditText mPhoneEditText;
    private EditText mPasswordEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        toolbar = (CustomToolbar) findViewById(R.id.toolbar);
        mToRegister = (TextView) findViewById(R.id.tv_to_register);
        mToPwdMissed = (TextView) findViewById(R.id.tv_to_pwd_missed);
        mPhoneEditText = (EditText) findViewById(R.id.et_phone);
        mPasswordEditText = (EditText) findViewById(R.id.et_password);
        toolbar.setTitle(getTitle().toString());
        findViewById(R.id.btn_commit).setOnClickListener(v -> {
            String phone = mPhoneEditText.getText().toString();
            String password = mPasswordEditText.getText().toString();
            // Whitespace-only input counts as filled; only zero-length fields are refused.
            if (phone.isEmpty() || password.isEmpty()) {
                toast(getString(R.string.input_empty));
                return;
            }
            Map<String, String> params = new HashMap<String, String>();
            params.put("phone", phone);
            params.put("password", password);
            commit(params);
        });
    }

    protected void commit(Map<String, String> params) {
        post(ApiHelper.LOGIN_URL, params, data -> {
            // Other screens read the logged-in user's fields, such as uid, from this shared
            // object.
            ApiHelper.user = (JSONObject) data;
            setResult(RESULT_OK);
            finish();
        });
    }
}
