/*
 * Builds a loading dialog entirely in code: a spinner and a text label in one padded horizontal
 * row, which a touch outside the dialog does not close. Callers create it, set the text with
 * setMessage, then show it.
 */
package com.zendatia.hxsdlibrary.Widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中对话框：转圈加一行文字
 */
public class ProgressDialog extends Dialog {
    private TextView message;

    public ProgressDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        // The 16dp padding is converted to pixels by screen density; at density 2.0 it gives 32px,
        // and the cast truncates any fraction.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        message = new TextView(context);
        // Only the left side is padded, which puts the gap between the spinner and the text.
        message.setPadding(padding, 0, 0, 0);
        layout.addView(message);
        setContentView(layout);
        setCanceledOnTouchOutside(false);
    }

    public static ProgressDialog createDialog(Context context) {
        return new ProgressDialog(context);
    }

    public ProgressDialog setMessage(String msg) {
        message.setText(msg);
        // Returning the dialog lets calls such as show() be chained.
        return this;
    }
}
