/*
 * Exercises the HTTP path from the gateway client's RPC service and RxHXSDHttpUtil to the backend.
 * The first test checks the raw response, its envelope and the call the backend records. The
 * second sends requests through RxHXSDHttpUtil and collects both EventBus string events and
 * subscriber callbacks into one shared list. Events is registered before the requests and
 * unregistered in finally, so a failed assertion does not leave it on the default bus.
 */
package com.zendatia.hxsdlibrary.http;

import com.alibaba.apigateway.ApiRequest;
import com.alibaba.apigateway.ApiResponse;
import com.alibaba.apigateway.client.ApiGatewayClient;
import com.alibaba.apigateway.enums.HttpMethod;
import com.alibaba.fastjson.JSON;
import com.zendatia.testing.AppHarness;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import rx.Subscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class GatewayTransportTest extends AppHarness {

    private ApiRequest login(String password) {
        ApiRequest request = new ApiRequest();
        request.setAddress("https://api.example");
        request.setPath("/app/login/login");
        request.setMethod(HttpMethod.POST);
        request.addQuery("os", "android");
        request.addBody("loginName", "teacher01");
        request.addBody("password", password);
        request.addBody("deviceId", "client-1");
        // The X-Ca-Stage header is sent, but the recorded call lists only query and body fields.
        request.addHeader("X-Ca-Stage", "release");
        return request;
    }

    private ApiRequest logout() {
        ApiRequest request = new ApiRequest();
        request.setAddress("https://api.example");
        request.setPath("/app/login/logout");
        request.setMethod(HttpMethod.POST);
        // A token that was never issued makes the logout answer with the expired-session code,
        // which envelopeCodes relies on.
        request.addBody("token", "not-issued");
        return request;
    }

    @Test
    public void signedRequestCarriesQueryAndFormToTheConfiguredAddress() throws Exception {
        ApiResponse response = ApiGatewayClient.getRpcService().call(login("hxsd1234"));
        assertTrue(response.isSuccess());
        assertEquals(200, response.getCode());
        BaseModel envelope = JSON.parseObject(new String(response.getBody(), StandardCharsets.UTF_8), BaseModel.class);
        assertEquals(200, envelope.getErrorCode());
        assertEquals(1001, JSON.parseObject(envelope.getData()).getIntValue("userId"));
        // The recorded call is the path followed by query and body fields merged into one map in
        // key order, which is why os sits between loginName and password.
        assertEquals("/app/login/login {deviceId=client-1, loginName=teacher01, os=android, password=hxsd1234}",
                backend.calls().get(0));
    }

    @Test
    public void envelopeCodes() throws Exception {
        final List<Object> seen = new ArrayList<>();
        Events listener = new Events(seen);
        EventBus.getDefault().register(listener);
        try {
            // 107: toast, "login_expire" and empty data
            RxHXSDHttpUtil.get().parseJsonStrSubscriber(logout(), collect(seen));
            // A bare "data:" means onNext received an empty string.
            waitFor(() -> seen.contains("data:"));
            assertTrue(seen.contains("login_expire"));
            assertEquals("登录过期,重新登录", lastToast());

            // 107 parsed into a model, with the shared or the caller's interceptor: null
            seen.clear();
            RxHXSDHttpUtil.get().parseModelSingleSubscriber(logout(), collect(seen), BaseModel.class);
            RxHXSDHttpUtil.get().parseModelSingleSubscriber(logout(), "id", collect(seen), Integer.class,
                    new RxHXSDHttpInterceptor(RuntimeEnvironment.getApplication()));
            // Four entries are awaited from the two requests, and exactly two must be data:null:
            // one per parser, whichever interceptor it used.
            waitFor(() -> seen.size() == 4);
            assertEquals(2, Collections.frequency(seen, "data:null"));

            // another code: the server's message and an error
            seen.clear();
            RxHXSDHttpUtil.get().parseJsonStrSubscriber(login("bad"), collect(seen));
            // A code other than 200 or 107 ends in onError, recorded as "error", while the
            // server's message is shown as a toast.
            waitFor(() -> seen.contains("error"));
            assertEquals("用户名或密码错误", lastToast());
        } finally {
            EventBus.getDefault().unregister(listener);
        }
    }

    /**
     * Public and static so EventBus can call onEvent by reflection. While registered, it receives
     * every String posted on the default bus.
     */
    public static class Events {
        private final List<Object> seen;

        Events(List<Object> seen) {
            this.seen = seen;
        }

        @Subscribe
        public void onEvent(String event) {
            seen.add(event);
        }
    }

    /**
     * Adds "data:" plus the value for each onNext and "error" on failure; onCompleted adds
     * nothing, so the list holds only outcomes. The list is shared with Events, so entries from
     * both sources mix in arrival order.
     */
    private static <T> Subscriber<T> collect(final List<Object> seen) {
        return new Subscriber<T>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                seen.add("error");
            }

            @Override
            public void onNext(T s) {
                seen.add("data:" + s);
            }
        };
    }
}
