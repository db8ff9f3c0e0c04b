/*
 * Shows short toasts with the given text, either at the default position or centred on screen.
 */
package com.zendatia.hxsdlibrary.Common;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Toast 工具
 */
public class ToastUtil {
    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showCenter(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        // Zero offsets put the toast exactly at the screen centre.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
