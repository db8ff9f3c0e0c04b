/*
 * Holds the result of one gateway call: status code, success flag, request id, error message,
 * response headers and raw body. When built with the one-argument constructor, it also keeps the
 * request that produced it. Callers fill it through the setters, and the string getters decode the
 * stored bytes on demand.
 */
package com.alibaba.apigateway;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * api返回的数据bean
 */
public class ApiResponse {
    private String requestId;
    private boolean success;
    private int code;
    private String errorMessage;
    private Map<String, String> headers;
    private byte[] body;
    /**
     * Only set by the one-argument constructor, and it stays null after the no-argument one.
     */
    private ApiRequest apiRequest;

    public ApiResponse() {}

    public ApiResponse(ApiRequest apiRequest) {
        this.apiRequest = apiRequest;
    }

    public ApiRequest getApiRequest() {
        return apiRequest;
    }

    /**
     * 获取响应内容(原始内容)
     */
    public byte[] getBody() {
        return body;
    }

    /**
     * 获取响应code
     */
    public int getCode() {
        return code;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getHeader(String key) {
        // Returns null both when no header map was set and when the key is absent. The lookup uses
        // the exact key as the map holds it.
        return this.headers == null ? null : this.headers.get(key);
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getRequestId() {
        return requestId;
    }

    /**
     * 获取响应的字符串内容，以UTF-8编码转换
     */
    public String getStringBody() {
        return getStringBody(StandardCharsets.UTF_8);
    }

    /**
     * 获取响应的字符串内容，以指定的编码转换
     */
    public String getStringBody(Charset charset) {
        // A null or zero-length body yields null, not an empty string. Otherwise the bytes are
        // decoded on every call, e.g. three UTF-8 bytes forming one Chinese character give a
        // one-character string.
        return body == null || body.length <= 0 ? null : new String(getBody(), charset);
    }

    /**
     * 获取响应是否成功
     */
    public boolean isSuccess() {
        return success;
    }

    public void setBody(byte[] body) {
        this.body = body;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
