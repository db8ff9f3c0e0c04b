/*
 * Hooks JavaScript prompt() calls, passes the prompt message to HXSDJSBridge.callJava, and returns
 * its string result as prompt's value without showing a dialog.
 */
package com.zendatia.pluginsmnager.jsbridge;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class HXSDJSBridgeWebChromeClient extends WebChromeClient {
    @Override public boolean onJsPrompt (WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        String res = HXSDJSBridge.callJava(view,message);
        result.confirm(res);
        return true;
    }
}
