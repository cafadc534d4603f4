/*
 * Gives each screen a Volley queue created on first use, a form POST helper that unwraps a JSON
 * envelope of code, msg and data, and a toast-based failure hook that subclasses override.
 * Requests sent through post are tagged with the activity itself, so cancelRequest(this) and
 * onDestroy cancel them together.
 */
package com.dralatro.lee.paitiphone.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.android.volley.*;
import com.android.volley.toolbox.Volley;
import com.dralatro.lee.paitiphone.R;
import com.dralatro.lee.paitiphone.tools.PostRequest;

import org.json.*;

import java.util.Map;

public class BaseVolleyActivity extends Activity {
    private RequestQueue mRequestQueue;

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    /**
     * The queue is built on first use; the tag lets cancelRequest drop a whole group of pending
     * requests.
     */
    public void executeRequest(Request<?> request, Object tag) {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(this);
        }
        request.setTag(tag);
        mRequestQueue.add(request);
    }

    public void cancelRequest(Object tag) {
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(tag);
        }
    }

    /**
     * Network errors reach onFailure as the network_error string; server answers go through
     * handleAnswer.
     */
    protected void post(String url, Map<String, String> params, Response.Listener<Object> listener) {
        executeRequest(new PostRequest(url, response -> handleAnswer(response, listener),
                error -> onFailure(getString(R.string.network_error)), params), this);
    }

    /**
     * Hands the answer's data to listener when its code is 0, else its msg to onFailure.
     */
    public void handleAnswer(String answer, Response.Listener<Object> listener) {
        try {
            // An answer that is not JSON or lacks an int code throws and reaches onFailure with
            // the parser's message. For {"code":0} without data, the listener gets null.
            JSONObject json = new JSONObject(answer);
            if (json.getInt("code") == 0) {
                listener.onResponse(json.opt("data"));
            } else {
                onFailure(json.getString("msg"));
            }
        } catch (JSONException e) {
            onFailure(e.getMessage());
        }
    }

    protected void onFailure(String msg) {
        toast(msg);
    }

    /**
     * Returns the chosen school to the caller as the "school" extra and closes.
     */
    public void selectSchool(String school) {
        setResult(RESULT_OK, new Intent().putExtra("school", school));
        finish();
    }

    public void toast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(this);
            mRequestQueue.stop();
        }
    }
}
