/*
 * Initializes the API gateway client, passing BuildConfig.DEBUG as its debug setting.
 */
package com.zendatia.hxsdlibrary;

import android.app.Application;

import com.alibaba.apigateway.client.ApiGatewayClient;

public class LibApplication {
    public static void Init(Application application) {
        ApiGatewayClient.init(application,BuildConfig.DEBUG);
    }
}
