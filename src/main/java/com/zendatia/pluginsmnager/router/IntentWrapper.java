/*
 * Carries the intent that a router call built, together with its context and request code. This
 * lets an Interceptor inspect it before start() launches it.
 */
package com.zendatia.pluginsmnager.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * 路由将要发出的 Intent，连同上下文与请求码，交给 Interceptor 检查
 */
public class IntentWrapper {
    private final Context context;
    private final Intent intent;
    private final int requestCode;

    public IntentWrapper(Context context, Intent intent, int requestCode) {
        this.context = context;
        this.intent = intent;
        this.requestCode = requestCode;
    }

    public Context getContext() {
        return context;
    }

    public Intent getIntent() {
        return intent;
    }

    public int getRequestCode() {
        return requestCode;
    }

    /**
     * 启动页面；有请求码且上下文是 Activity 时以 startActivityForResult 启动
     */
    public void start() {
        // A request code of -1 (no @RequestCode) or a non-Activity context falls back to
        // startActivity, so no result comes back.
        if (requestCode >= 0 && context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }
}
