/*
 * Turns calls on a router interface proxy into page starts. An annotated method builds an explicit
 * Intent, copies each @Key argument in as an extra, adds flags, and wraps the result in an
 * IntentWrapper that an optional Interceptor sees before it starts. Methods declared by Object run
 * on this handler itself, and methods without @ClassName do nothing and return null.
 */
package com.zendatia.pluginsmnager.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.zendatia.pluginsmnager.router.annotations.ClassName;
import com.zendatia.pluginsmnager.router.annotations.Key;
import com.zendatia.pluginsmnager.router.annotations.RequestCode;

import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * 路由接口的调用处理：按 @ClassName 启动页面，每个带 @Key 的参数以该名字作为 extra 传入
 */
public class IntentServiceProxy implements InvocationHandler {
    private final Context context;
    private final Interceptor interceptor;
    private final int intentFlag;

    public IntentServiceProxy(Context context, Interceptor interceptor) {
        this(context, interceptor, 0);
    }

    public IntentServiceProxy(Context context, Interceptor interceptor, int intentFlag) {
        this.context = context;
        this.interceptor = interceptor;
        this.intentFlag = intentFlag;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // Routing toString, equals and hashCode to the handler stops the proxy from treating them
        // as page routes.
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(this, args);
        }
        ClassName className = method.getAnnotation(ClassName.class);
        if (className == null) {
            return null;
        }
        Intent intent = new Intent();
        intent.setClassName(context, className.value());
        Annotation[][] parameterAnnotations = method.getParameterAnnotations();
        // A null args array, as for a method with no parameters, skips the loop. A parameter may
        // carry several annotations, and only @Key ones are read.
        for (int i = 0; args != null && i < args.length; i++) {
            for (Annotation annotation : parameterAnnotations[i]) {
                if (annotation instanceof Key) {
                    putExtra(intent, ((Key) annotation).value(), args[i]);
                }
            }
        }
        if (intentFlag != 0) {
            intent.addFlags(intentFlag);
        }
        // An Activity can only be started from a non-Activity context with FLAG_ACTIVITY_NEW_TASK,
        // so the flag is added for an application or service context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        RequestCode requestCode = method.getAnnotation(RequestCode.class);
        // Without @RequestCode the code is -1, which IntentWrapper.start treats as a plain
        // startActivity.
        IntentWrapper intentWrapper = new IntentWrapper(context, intent, requestCode == null ? -1 : requestCode.value());
        // An interceptor that returns true takes over the intent, and the page is not started
        // here.
        if (interceptor == null || !interceptor.intercept(intentWrapper)) {
            intentWrapper.start();
        }
        return null;
    }

    /**
     * Null, and any value that is none of these four types, is dropped without an extra or an
     * error.
     */
    private static void putExtra(Intent intent, String name, Object value) {
        if (value instanceof Integer) {
            intent.putExtra(name, (Integer) value);
        } else if (value instanceof String) {
            intent.putExtra(name, (String) value);
        } else if (value instanceof Parcelable) {
            intent.putExtra(name, (Parcelable) value);
        } else if (value instanceof Serializable) {
            intent.putExtra(name, (Serializable) value);
        }
    }
}
