package com.zendatia.pluginsmnager.jsbridge;

import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class JSBridgeTest {

    public static class Greeter implements IBridge {
        /**
         * The called method is static and takes the WebView and the parsed JSON part of the
         * message.
         */
        public static String hello(WebView view, JSONObject arg) {
            return "hello " + arg.getString("name");
        }
    }

    /** What the page's prompt(message) returns. */
    private static String prompt(WebView view, String message) throws Exception {
        // The receiver type is loaded by name and its constructor called reflectively, since tests
        // cannot reach it through plain code.
        Class<?> receiverType = Class.forName("android.webkit.JsResult$ResultReceiver");
        Object receiver = Proxy.newProxyInstance(receiverType.getClassLoader(), new Class[]{receiverType}, (p, m, a) -> null);
        JsPromptResult result = (JsPromptResult) JsPromptResult.class.getDeclaredConstructor(receiverType).newInstance(receiver);
        new HXSDJSBridgeWebChromeClient().onJsPrompt(view, "file:///page.html", message, "", result);
        // The answer written into the result by onJsPrompt.
        return result.getStringResult();
    }

    @Test
    public void promptGetsTheJavaAnswer() throws Exception {
        WebView view = new WebView(RuntimeEnvironment.getApplication());
        // Registers under the name used as the host part of the message.
        HXSDJSBridge.register("Greeter", Greeter.class);
        assertEquals("hello 王", prompt(view, "hxsdjsbridge://Greeter:1/hello?{\"name\":\"王\"}"));
        assertEquals("", prompt(view, "hxsdjsbridge://Greeter:1/missing?{}"));
        assertEquals("", prompt(view, "plain text"));
    }
}
