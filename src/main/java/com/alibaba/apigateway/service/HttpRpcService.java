/*
 * Turns an ApiRequest into one blocking OkHttp call and copies the reply into an ApiResponse. call
 * first builds a header map (date, accept, content type, key, timestamp, nonce) and only then
 * computes the signature over it with SignUtil, so every header meant to be signed must be in
 * place before that step. URL, query, body and per-request timeouts are applied next, and the
 * response is copied out before it is closed. init must run before call, because call uses the
 * client field as it stands; the lazily created singleton is shared by all callers.
 */
package com.alibaba.apigateway.service;

import android.content.Context;

import com.alibaba.apigateway.ApiInvokeException;
import com.alibaba.apigateway.ApiRequest;
import com.alibaba.apigateway.ApiResponse;
import com.alibaba.apigateway.client.ApiGatewayClient;
import com.alibaba.apigateway.enums.HttpMethod;
import com.alibaba.apigateway.security.SecureStoreService;
import com.alibaba.apigateway.util.SignUtil;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 基于 OkHttp 的 API 请求服务：签名（X-Ca-* 头）并发送 ApiRequest。
 * 设置了系统属性 apigateway.address 时，所有请求发往该地址，而不是请求自己的地址。
 */
public class HttpRpcService implements RpcService {
    private static final String CONTENT_TYPE_FORM = "application/x-www-form-urlencoded";
    private static final String CONTENT_TYPE_STREAM = "application/octet-stream; charset=UTF-8";
    /**
     * Created on first getInstance; the synchronized getter keeps it to a single instance across
     * threads.
     */
    private static HttpRpcService instance;

    /**
     * 发送请求的客户端（HXSDCrmApplication.hookRpcService 通过反射替换此字段）
     */
    private OkHttpClient a;

    private HttpRpcService() {
    }

    public static synchronized HttpRpcService getInstance() {
        if (instance == null) {
            instance = new HttpRpcService();
        }
        return instance;
    }

    @Override
    public void init(Context context) {
        // Keeps a client that is already present, so repeated init calls never replace it.
        if (a == null) {
            a = new OkHttpClient();
        }
    }

    @Override
    public ApiResponse call(ApiRequest request) throws ApiInvokeException {
        String method = request.getMethod() == null ? HttpMethod.GET.name() : request.getMethod().name();
        // Works on a copy, so the caller's header map is not changed by the headers added below.
        Map<String, String> headers = new HashMap<String, String>();
        if (request.getHeaders() != null) {
            headers.putAll(request.getHeaders());
        }
        SecureStoreService store = ApiGatewayClient.getSecureStoreService();
        // Built per call because a SimpleDateFormat must not be shared between threads without
        // locking; the US locale and GMT zone give the English day and month names that the Date
        // header format uses.
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        headers.put("Date", dateFormat.format(new Date()));
        headers.put("Accept", "application/json");
        // An empty form map counts as no form. A form always sets the form content type and
        // overrides the caller's value, while a byte body gets the stream type only when the
        // caller set none.
        boolean hasForm = request.getFormBody() != null && !request.getFormBody().isEmpty();
        if (hasForm) {
            headers.put("Content-Type", CONTENT_TYPE_FORM);
        } else if (request.getByteBody() != null && !headers.containsKey("Content-Type")) {
            headers.put("Content-Type", CONTENT_TYPE_STREAM);
        }
        headers.put("X-Ca-Key", store.getAppKey());
        // The millisecond timestamp and a random UUID nonce make each signature differ, even for
        // identical requests.
        headers.put("X-Ca-Timestamp", String.valueOf(System.currentTimeMillis()));
        headers.put("X-Ca-Nonce", UUID.randomUUID().toString());
        // Copied so SignUtil always gets a list of its own, and an empty list when the request has
        // none.
        List<String> signHeaderNames = request.getSignHeaderNames() == null
                ? new ArrayList<String>() : new ArrayList<String>(request.getSignHeaderNames());
        // Headers put into the map after this line are not passed to SignUtil; it sees the raw
        // query and form maps, not the encoded URL.
        headers.put("X-Ca-Signature", SignUtil.sign(method, request.getPath(), headers, request.getQueries(),
                request.getFormBody(), signHeaderNames, store.getAppSecret()));

        // When the system property is set, it replaces the request's address for every call.
        // Surrounding whitespace is trimmed, and the path is appended with no separator added. A
        // malformed result makes HttpUrl.get throw IllegalArgumentException, which is not wrapped
        // in ApiInvokeException.
        String address = System.getProperty("apigateway.address", request.getAddress());
        HttpUrl.Builder url = HttpUrl.get(address.trim() + (request.getPath() == null ? "" : request.getPath())).newBuilder();
        if (request.getQueries() != null) {
            for (Map.Entry<String, String> query : request.getQueries().entrySet()) {
                // HttpUrl encodes each key and value and adds them in map iteration order.
                url.addQueryParameter(query.getKey(), query.getValue());
            }
        }
        RequestBody body = null;
        if (hasForm) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> field : request.getFormBody().entrySet()) {
                // Null form values are sent as empty strings.
                form.add(field.getKey(), field.getValue() == null ? "" : field.getValue());
            }
            body = form.build();
        } else if (request.getByteBody() != null) {
            // Uses the Content-Type chosen above, so for a byte body the caller's own type wins
            // over the stream default.
            body = RequestBody.create(MediaType.parse(headers.get("Content-Type")), request.getByteBody());
        } else if (HttpMethod.POST.name().equals(method)) {
            body = RequestBody.create(null, new byte[0]);
        }
        Request.Builder builder = new Request.Builder().url(url.build()).method(method, body);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            // Null values, such as an unset app key, are skipped, and header() replaces any
            // earlier value instead of adding a second one.
            if (header.getValue() != null) {
                builder.header(header.getKey(), header.getValue());
            }
        }

        OkHttpClient client = a;
        // A positive timeout in milliseconds builds a derived client that shares the base client's
        // pool and sets all three limits. For example, 5000 gives 5 s to connect, to read and to
        // write. Zero or less keeps the base client's settings.
        if (request.getTimeout() > 0) {
            client = a.newBuilder()
                    .connectTimeout(request.getTimeout(), TimeUnit.MILLISECONDS)
                    .readTimeout(request.getTimeout(), TimeUnit.MILLISECONDS)
                    .writeTimeout(request.getTimeout(), TimeUnit.MILLISECONDS)
                    .build();
        }
        try {
            Response response = client.newCall(builder.build()).execute();
            try {
                ApiResponse apiResponse = new ApiResponse(request);
                apiResponse.setCode(response.code());
                // Non-2xx replies still return normally, with success false and the status code
                // set.
                apiResponse.setSuccess(response.isSuccessful());
                Map<String, String> responseHeaders = new HashMap<String, String>();
                // A header sent several times keeps only the single value that response.header
                // returns.
                for (String name : response.headers().names()) {
                    responseHeaders.put(name, response.header(name));
                }
                apiResponse.setHeaders(responseHeaders);
                apiResponse.setRequestId(response.header("X-Ca-Request-Id"));
                String errorMessage = response.header("X-Ca-Error-Message");
                // Falls back to the HTTP reason phrase when the gateway sends no error message.
                apiResponse.setErrorMessage(errorMessage != null ? errorMessage : response.message());
                // Reads the whole body into memory while the response is still open.
                apiResponse.setBody(response.body() == null ? null : response.body().bytes());
                return apiResponse;
            } finally {
                // Releases the connection even when copying the reply throws.
                response.close();
            }
        } catch (IOException e) {
            // Only IOException is wrapped; runtime exceptions pass through unchanged.
            throw new ApiInvokeException(e);
        }
    }
}
