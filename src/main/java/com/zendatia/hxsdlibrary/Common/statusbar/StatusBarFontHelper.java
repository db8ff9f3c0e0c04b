/*
 * Switches the status bar icons between dark and light by toggling the light-status-bar flag on
 * the decor view. Below API 23 it changes nothing and returns false.
 */
package com.zendatia.hxsdlibrary.Common.statusbar;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * 状态栏字体颜色：dark 为 true 时深色图标（浅色状态栏），false 时浅色图标
 */
public class StatusBarFontHelper {
    public static boolean setStatusBarMode(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        View decor = activity.getWindow().getDecorView();
        // Reading the current flags first keeps the other system UI flags, such as fullscreen, as
        // they were.
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
        return true;
    }
}
