/*
 * Sets up process-wide services when the app starts: it initializes the shared business and
 * library layers, registers the router with IntentServiceCB, builds a pipe-delimited
 * client-information string for RxHXSDHttpUtil alongside its interceptor, and starts push with
 * HXSDPushReceiver. A separate method reaches into the API gateway's RPC service by reflection and
 * stores a new Stetho-instrumented OkHttpClient in one of its fields.
 */
package com.zendatia.hxsdcrm.Application;

import android.app.Application;
import android.telephony.TelephonyManager;

import com.alibaba.apigateway.client.ApiGatewayClient;
import com.alibaba.apigateway.service.RpcService;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.zendatia.commonbusiness.ComBusApplication;
import com.zendatia.commonbusiness.router.IntentServiceCB;
import com.zendatia.hxsdlibrary.Common.AppUtils;
import com.zendatia.hxsdlibrary.Common.NetworkUtil;
import com.zendatia.hxsdlibrary.Common.SystemUtil;
import com.zendatia.hxsdlibrary.LibApplication;
import com.zendatia.hxsdlibrary.http.RxHXSDHttpInterceptor;
import com.zendatia.hxsdlibrary.http.RxHXSDHttpUtil;
import com.zendatia.pluginsmnager.router.AppRouter;

import java.lang.reflect.Field;

import getui.PushClient;

import okhttp3.OkHttpClient;

public class HXSDCrmApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ComBusApplication.Init(this);
        LibApplication.Init(this);

        AppRouter.initAppRouter(this, IntentServiceCB.class);

        // getDeviceId needs the phone-state permission and can return null; string concatenation
        // then writes the literal text "null" after "udid:".
        String udid = ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).getDeviceId();
        // Key:value pairs joined by "|", e.g. "plat:android|ver:1.2.3|device:…|…|ip:…".
        String ClientInformation = "plat:android|"
                + "ver:" + AppUtils.getVersionName(this) + "|"
                + "device:" + SystemUtil.getSystemModel() + "|"
                + "os:" + SystemUtil.getSystemVersion() + "|"
                + "channel_name:" + AppUtils.getChannelName(this) + "|"
                + "app_name:hxwx|"
                + "udid:" + udid + "|"
                + "ip:" + NetworkUtil.getLocalIpAddress();
        RxHXSDHttpUtil.get().setInterceptor(new RxHXSDHttpInterceptor(this));
        RxHXSDHttpUtil.get().setHeaderClientInformation(ClientInformation);

        PushClient.initialize(this, new HXSDPushReceiver());
    }

    /**
     * Any failure here, such as the class not being found or the field not existing, is printed
     * and swallowed, so the gateway keeps whatever it had.
     */
    public void hookRpcService() {
        final RpcService rpcService = ApiGatewayClient.getRpcService();
        try {
            Class c = Class.forName("com.alibaba.apigateway.service.HttpRpcService");
            final Field okhttpClientA = c.getDeclaredField("a");
            if (!okhttpClientA.isAccessible()) {
                okhttpClientA.setAccessible(true);
            }
            OkHttpClient newOkHttpClientA = new OkHttpClient.Builder()
                    .addNetworkInterceptor(new StethoInterceptor()).build();
            // Overwrites field a on the gateway's RpcService instance; this throws if that
            // instance is not an HttpRpcService.
            okhttpClientA.set(rpcService, newOkHttpClientA);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
