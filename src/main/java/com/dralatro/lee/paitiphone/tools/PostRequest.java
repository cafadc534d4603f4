/*
 * A Volley string request sent as POST, with the given map as form parameters and caching turned
 * off.
 */
package com.dralatro.lee.paitiphone.tools;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

public class PostRequest extends StringRequest {
    private final Map<String, String> mParams;

    public PostRequest(String url, Response.Listener<String> listener,
                       Response.ErrorListener errorListener, Map<String, String> params) {
        super(Method.POST, url, listener, errorListener);
        mParams = params;
        setShouldCache(false);
    }

    @Override
    protected Map<String, String> getParams() {
        // Volley encodes this map as the request body.
        return mParams;
    }
}
