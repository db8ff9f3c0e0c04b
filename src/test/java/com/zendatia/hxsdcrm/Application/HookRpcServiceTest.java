/*
 * Calls the application's hookRpcService, then checks the gateway client's shared RPC service in
 * two ways: its OkHttp client now has a StethoInterceptor as its first network interceptor, and a
 * login request sent through it still succeeds.
 */
package com.zendatia.hxsdcrm.Application;

import com.alibaba.apigateway.ApiRequest;
import com.alibaba.apigateway.client.ApiGatewayClient;
import com.alibaba.apigateway.enums.HttpMethod;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.zendatia.testing.AppHarness;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import okhttp3.OkHttpClient;

import static org.junit.Assert.assertTrue;

public class HookRpcServiceTest extends AppHarness {

    @Test
    public void hookedGatewayClientStillSendsRequests() throws Exception {
        ((HXSDCrmApplication) RuntimeEnvironment.getApplication()).hookRpcService();
        // The OkHttp client sits in a private field named a, so it is read by reflection. If that
        // field is renamed, getDeclaredField throws NoSuchFieldException and the test fails.
        Field field = ApiGatewayClient.getRpcService().getClass().getDeclaredField("a");
        field.setAccessible(true);
        OkHttpClient client = (OkHttpClient) field.get(ApiGatewayClient.getRpcService());
        assertTrue(client.networkInterceptors().get(0) instanceof StethoInterceptor);

        ApiRequest request = new ApiRequest();
        request.setAddress("https://api.example");
        request.setPath("/app/login/login");
        request.setMethod(HttpMethod.POST);
        request.addBody("loginName", "teacher01");
        request.addBody("password", "hxsd1234");
        request.addBody("deviceId", "client-1");
        assertTrue(ApiGatewayClient.getRpcService().call(request).isSuccess());
    }
}
