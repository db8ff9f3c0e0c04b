package com.baidu.mobstat;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for Baidu Mobile Statistics (not served): page starts and ends are only logged, nothing is sent.
 */
public class StatService {
    private static final String TAG = "StatService";

    public static void onResume(Activity activity) {
        Log.d(TAG, "page start " + activity.getClass().getSimpleName());
    }

    public static void onPause(Activity activity) {
        Log.d(TAG, "page end " + activity.getClass().getSimpleName());
    }
}
