/*
 * Holds the service endpoints, each one the base address plus a path, and the logged-in user as a
 * shared static JSON object.
 */
package com.dralatro.lee.paitiphone.helper;

import org.json.JSONObject;

public class ApiHelper {
    private static final String BASE_URL = "http://api.example/api/index.php/";
    public static final String REGISTER_URL = BASE_URL + "User/register";
    public static final String LOGIN_URL = BASE_URL + "User/login";
    public static final String RESET_PASSWORD_URL = BASE_URL + "User/resetPassword";
    public static final String MODIFY_PASSWORD_URL = BASE_URL + "User/modifyPassword";
    public static final String AREA_LIST_URL = BASE_URL + "Area/list";
    public static final String SCHOOL_LIST_URL = BASE_URL + "School/list";

    public static JSONObject user;

    public static String getUid() {
        // Empty string when nobody is logged in or the user has no uid.
        return user == null ? "" : user.optString("uid");
    }
}
