/*
 * Keeps the login user name and password in the private "hxsd_login" preferences file. init must
 * run before the getters, which read the static field it sets.
 */
package com.zendatia.hxsdlibrary.Common;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 工具：保存登录账号
 */
public class SpUtil {
    private static final String NAME = "hxsd_login";
    private static SharedPreferences preferences;

    public static void init(Application application) {
        preferences = application.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getUserName() {
        // An account that was never saved gives "".
        return preferences.getString("userName", "");
    }

    public static String getPassword() {
        return preferences.getString("password", "");
    }

    public static void saveLoginInfo(Context context, String userName, String password) {
        // Uses the given context rather than the field, so saving works even before init. apply
        // updates memory at once and writes to disk in the background.
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit()
                .putString("userName", userName)
                .putString("password", password)
                .apply();
    }
}
