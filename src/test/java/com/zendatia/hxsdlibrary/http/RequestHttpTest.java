/*
 * Tests that RxHXSDHttp.requestHttp turns a plain HTTP answer into an HttpReEntity, and that codes
 * 201 and 202 and a non-JSON body reach the subscriber as null with a toast. answer routes /plain
 * on the harness backend to a fixed body. request clears the shared results, sends a GET there and
 * blocks until the subscriber records something. Each test calls answer before request.
 */
package com.zendatia.hxsdlibrary.http;

import com.zendatia.testing.AppHarness;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import rx.Subscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class RequestHttpTest extends AppHarness {

    /**
     * Written by the subscriber and read by the tests; request clears it first, so results.get(0)
     * always comes from the latest request.
     */
    private final List<Object> results = new ArrayList<>();

    /** A plain HTTP server answer (not the gateway envelope) at /plain. */
    private void answer(final String body) {
        backend.rawRoute("/plain", (exchange, params) -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The content length is the UTF-8 byte count, not the character count, so multibyte
            // bodies are framed correctly.
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
    }

    private void request() throws Exception {
        results.clear();
        RxHXSDHttp.requestHttp(org.robolectric.RuntimeEnvironment.getApplication(), new Request.Builder().url(backend.address() + "/plain").build(),
                new Subscriber<HttpReEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        results.add(e);
                    }

                    @Override
                    public void onNext(HttpReEntity entity) {
                        // A null entity is stored as the marker string "null", which keeps it
                        // apart from an error stored as its Throwable.
                        results.add(entity == null ? "null" : entity);
                    }
                });
        // onCompleted records nothing, so only onNext or onError ends this wait.
        waitFor(() -> !results.isEmpty());
    }

    @Test
    public void answerBecomesEntity() throws Exception {
        answer("{\"code\":200}");
        request();
        assertEquals(200, ((HttpReEntity) results.get(0)).getCode());
    }

    @Test
    public void unknownQrCodesGiveNullWithTheirToasts() throws Exception {
        answer("{\"code\":201}");
        request();
        assertEquals("null", results.get(0));
        assertEquals("undefined app qrcode", lastToast());
        answer("{\"code\":202}");
        request();
        assertEquals("null", results.get(0));
        assertEquals("undefined app qrcode type", lastToast());
        answer("not json");
        request();
        assertEquals("null", results.get(0));
        assertEquals("请求失败！", lastToast());
    }
}
