package com.zendatia.pluginsmnager.jsbridge;

import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * JS → Java bridge carried by window.prompt (see HXSDJSBridgeWebChromeClient).
 *
 * A page calls {@code prompt("hxsdjsbridge://Name:port/method?{json}")}: Name is the name an
 * {@link IBridge} class was registered under, port is an optional number the page may use to
 * match answers (it is ignored here), method is one of that class's public static methods taking
 * {@code (WebView, JSONObject)}, and the optional json is its argument object (empty when
 * missing). The method's result, as a String ("" for void or null), is what prompt returns to the
 * page. A message that is not such a call, or names an unknown class or method, returns "".
 */
public class HXSDJSBridge {

    public static final String SCHEME = "hxsdjsbridge://";

    /** Registered name → (method name → method). */
    private static final Map<String, Map<String, Method>> exposedMethods = new HashMap<>();

    /**
     * Exposes every public static (WebView, JSONObject) method of clazz to pages under
     * exposedName. Registering a name again replaces its methods.
     */
    public static void register(String exposedName, Class<? extends IBridge> clazz) {
        Map<String, Method> methods = new HashMap<>();
        for (Method method : clazz.getDeclaredMethods()) {
            int modifiers = method.getModifiers();
            Class<?>[] parameters = method.getParameterTypes();
            if (Modifier.isPublic(modifiers) && Modifier.isStatic(modifiers) && parameters.length == 2
                    && parameters[0] == WebView.class && parameters[1] == JSONObject.class) {
                methods.put(method.getName(), method);
            }
        }
        synchronized (exposedMethods) {
            exposedMethods.put(exposedName, methods);
        }
    }

    public static String callJava(WebView webView, String message) {
        if (message == null || !message.startsWith(SCHEME)) {
            return "";
        }
        String rest = message.substring(SCHEME.length());
        int slash = rest.indexOf('/');
        if (slash <= 0) {
            return "";
        }
        String authority = rest.substring(0, slash);
        String path = rest.substring(slash + 1);
        int colon = authority.indexOf(':');
        String className = colon >= 0 ? authority.substring(0, colon) : authority;
        int question = path.indexOf('?');
        String methodName = question >= 0 ? path.substring(0, question) : path;
        String param = question >= 0 ? path.substring(question + 1) : "";

        Method method;
        synchronized (exposedMethods) {
            Map<String, Method> methods = exposedMethods.get(className);
            method = methods == null ? null : methods.get(methodName);
        }
        if (method == null) {
            return "";
        }
        try {
            JSONObject arg = param.trim().length() == 0 ? new JSONObject() : JSON.parseObject(param);
            Object result = method.invoke(null, webView, arg);
            return result == null ? "" : String.valueOf(result);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
