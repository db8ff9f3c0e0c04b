/*
 * Returns the device model name and the Android release string from Build.
 */
package com.zendatia.hxsdlibrary.Common;

import android.os.Build;

/**
 * 系统信息
 */
public class SystemUtil {
    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
