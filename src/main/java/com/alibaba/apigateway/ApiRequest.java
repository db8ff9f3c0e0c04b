/*
 * Collects everything needed to describe one gateway call: method, address, path, queries,
 * headers, form or raw body, timeout and certificate trust. The add methods create their map or
 * list on first use, so they can be called in any order. The set methods replace the whole
 * collection instead. The body setters also write a Content-MD5 header, and addHeader can put a
 * header name on the sign list.
 */
package com.alibaba.apigateway;

import com.alibaba.apigateway.enums.HttpMethod;
import com.alibaba.apigateway.util.MessageDigestUtil;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 请求 API 参数实体
 *
 * @see ApiRequest#ApiRequest()
 * @see ApiRequest#setMethod(HttpMethod)
 * @see ApiRequest#setAddress(String)
 * @see ApiRequest#setPath(String)
 * @see ApiRequest#addQuery(String, String)
 * @see ApiRequest#addBody(String, String)
 * @see ApiRequest#setByteBody(byte[])
 * @see ApiRequest#setStringBody(String)
 * @see ApiRequest#setFormBody(Map)
 * @see ApiRequest#setTrustServerCertificate(boolean)
 */
public class ApiRequest {
    private HttpMethod method;
    private String address;
    private String path;
    private Map<String, String> queries;
    private Map<String, String> headers;
    /**
     * Names of headers a caller wants included in the signature. Both addSignHeaderName and
     * addHeader with addToSignHeader true append to it, and duplicates are kept because it is a
     * plain list.
     */
    private List<String> signHeaderNames;
    /**
     * Stays null until addBody or setFormBody is called.
     */
    private Map<String, String> formBody;
    /**
     * Raw body bytes. Both string setters end up here too, and setting it through setByteBody
     * always refreshes the Content-MD5 header.
     */
    private byte[] byteBody;
    /**
     * Left at 0 unless setTimeout is called, and no unit is fixed by this class.
     */
    private int timeout;
    private boolean trustServerCertificate;

    /**
     * 添加 Body 参数
     */
    public void addBody(String key, String value) {
        // Created lazily, so a request with no form fields keeps formBody null. A repeated key
        // overwrites the earlier value.
        if (this.formBody == null) {
            this.formBody = new HashMap<String, String>();
        }
        this.formBody.put(key, value);
    }

    /**
     * 添加 Header 参数
     */
    public void addHeader(String key, String value) {
        // Headers added through this overload are not put on the sign list.
        addHeader(key, value, false);
    }

    /**
     * 添加 Header 参数
     */
    public void addHeader(String key, String value, boolean addToSignHeader) {
        if (this.headers == null) {
            this.headers = new HashMap<String, String>();
        }
        // A repeated key replaces the earlier value, while the sign list below still gains another
        // entry for it.
        this.headers.put(key, value);
        //特殊说明：以 X-Ca- 开头的Header一定要参与到签名中来
        if (addToSignHeader) {
            addSignHeaderName(key);
        }
    }

    /**
     * 添加参数
     */
    public void addQuery(String key, String value) {
        if (this.queries == null) {
            this.queries = new HashMap<String, String>();
        }
        this.queries.put(key, value);
    }

    /**
     * 添加参与签名的 Header name
     */
    public void addSignHeaderName(String key) {
        if (this.signHeaderNames == null) {
            this.signHeaderNames = new ArrayList<String>();
        }
        this.signHeaderNames.add(key);
    }

    public String getAddress() {
        return address;
    }

    public byte[] getByteBody() {
        return byteBody;
    }

    public Map<String, String> getFormBody() {
        return formBody;
    }

    /**
     * Returns the live map, not a copy, so changes made by the caller affect this request.
     */
    public Map<String, String> getHeaders() {
        return headers;
    }

    public HttpMethod getMethod() {
        return method;
    }

    public String getPath() {
        return path;
    }

    public Map<String, String> getQueries() {
        return queries;
    }

    public List<String> getSignHeaderNames() {
        return signHeaderNames;
    }

    public int getTimeout() {
        return timeout;
    }

    public boolean isTrustServerCertificate() {
        return trustServerCertificate;
    }

    /**
     * 设置请求地址
     * @param address 格式为schema://host的字符串. 比如（https://api.aliyun.com）
     */
    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * 设置请求的 Body内容(原始二进制)
     */
    public void setByteBody(byte[] byteBody) {
        // Order matters: a later setHeaders call replaces the map and drops the Content-MD5 entry
        // written below, so set headers first and the body afterwards.
        this.byteBody = byteBody;
        // 设置MD5
        addHeader("Content-MD5", MessageDigestUtil.base64AndMD5(byteBody));
    }

    public void setFormBody(Map<String, String> formBody) {
        this.formBody = formBody;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public void setMethod(HttpMethod method) {
        this.method = method;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setQueries(Map<String, String> queries) {
        this.queries = queries;
    }

    /**
     * Replaces the list, dropping names collected by addSignHeaderName or by addHeader with
     * addToSignHeader true.
     */
    public void setSignHeaderNames(List<String> signHeaderNames) {
        this.signHeaderNames = signHeaderNames;
    }

    /**
     * 设置body内容，以UTF-8编码转换为byte[]
     */
    public void setStringBody(String stringBody) {
        // No null or empty check is made here, unlike the charset overload. An empty string still
        // yields a zero-length array and a Content-MD5 header.
        byte[] byteBody = stringBody.getBytes(StandardCharsets.UTF_8);
        setByteBody(byteBody);
    }

    /**
     * 设置body内容，以指定的编码转换为byte[]
     */
    public void setStringBody(String stringBody, Charset charset) {
        // Null or empty input leaves both byteBody and the Content-MD5 header as they were.
        if (stringBody != null && !stringBody.isEmpty()) {
            byte[] byteBody = stringBody.getBytes(charset);
            setByteBody(byteBody);
        }
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setTrustServerCertificate(boolean trustServerCertificate) {
        this.trustServerCertificate = trustServerCertificate;
    }
}
