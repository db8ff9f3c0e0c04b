/*
 * Sets an activity's status bar colour on API 21 and later.
 */
package com.zendatia.hxsdlibrary.Common;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

/**
 * Window helpers.
 */
public class Utils {

    private Utils() {
        // Throwing here stops the class from being instantiated, even through reflection.
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 设置状态栏颜色. Below API 21 the status bar cannot be coloured and nothing changes.
     */
    public static void setWindowStatusBarColor(Activity activity, int color) {
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // A translucent status bar ignores setStatusBarColor, so the flag is cleared first.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // The window must draw the system bar backgrounds for the colour to show.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }
}
