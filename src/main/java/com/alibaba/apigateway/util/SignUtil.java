/*
 * Computes an HMAC-SHA256 request signature, Base64-encoded without line breaks. sign builds the
 * string to sign from the upper-cased method, the Accept, Content-MD5, Content-Type and Date
 * values, a block of canonical headers, and the address with sorted parameters. It then keys the
 * MAC with the UTF-8 bytes of the secret. As a side effect it removes five standard names from the
 * caller's sign-header list and writes X-Ca-Signature-Headers into the caller's header map.
 */
package com.alibaba.apigateway.util;

import android.util.Base64;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 生成签名的工具类
 */
public class SignUtil {
    /**
     * 生成请求 URI 和 参数 字符串
     */
    private static String buildResource(String address, Map<String, String> queries, Map<String, String> formBody) {
        // The TreeMap sorts parameters by key, so the input maps' order does not matter. Form
        // entries are added after queries, so a key present in both keeps the form value.
        Map<String, String> contentMap = new TreeMap<String, String>();
        StringBuilder requestUri = new StringBuilder();
        // With a null or empty address the result is only the query part, such as ?a=1.
        if (address != null && !address.isEmpty()) {
            requestUri.append(address);
        }
        if (queries != null) {
            for (Map.Entry<String, String> entry : queries.entrySet()) {
                // Null or empty keys are skipped, which also keeps null out of the TreeMap, where
                // it would throw.
                if (entry.getKey() != null && !entry.getKey().isEmpty()) {
                    contentMap.put(entry.getKey(), entry.getValue());
                }
            }
        }
        if (formBody != null) {
            for (Map.Entry<String, String> entry : formBody.entrySet()) {
                if (entry.getKey() != null && !entry.getKey().isEmpty()) {
                    contentMap.put(entry.getKey(), entry.getValue());
                }
            }
        }
        StringBuilder query = new StringBuilder();
        if (contentMap.size() > 0) {
            for (Map.Entry<String, String> entry : contentMap.entrySet()) {
                if (entry.getKey() != null && !entry.getKey().isEmpty()) {
                    if (query.length() > 0) {
                        query.append("&");
                    }
                    query.append(entry.getKey());
                    // A null or empty value is written as the bare key. Address /v1/x, queries
                    // {b=2, a=1} and form {c=""} give /v1/x?a=1&b=2&c, with keys and values
                    // appended as given.
                    if (entry.getValue() != null && !entry.getValue().isEmpty()) {
                        query.append("=").append(entry.getValue());
                    }
                }
            }
        }
        if (query.length() > 0) {
            requestUri.append("?").append(query);
        }
        return requestUri.toString();
    }

    /**
     * 生成header字符串
     */
    private static String buildCanonicalHeaders(Map<String, String> headers, List<String> glibalHeaderNames) {
        StringBuilder canonicalHeaders = new StringBuilder();
        // When the list is null nothing is emitted, not even X-Ca- headers, and
        // X-Ca-Signature-Headers is not written.
        if (glibalHeaderNames != null) {
            // 拼接所有以"X-Ca-"为前缀的HTTP头
            //特殊说明：以 X-Ca- 开头的Header一定要参与到签名中来
            glibalHeaderNames.remove("X-Ca-Signature");
            // These names are removed from the caller's list itself. Accept, Content-MD5,
            // Content-Type and Date already have fixed lines in the string to sign.
            glibalHeaderNames.remove("Accept");
            glibalHeaderNames.remove("Content-MD5");
            glibalHeaderNames.remove("Content-Type");
            glibalHeaderNames.remove("Date");
            // 排序
            Collections.sort(glibalHeaderNames);
            if (headers != null) {
                StringBuilder signHeaders = new StringBuilder();
                // Headers are walked in key order. {X-Ca-Timestamp:t, Accept:a, X-Ca-Key:k} with
                // an empty name list gives X-Ca-Key:k\nX-Ca-Timestamp:t\n, and Accept is left out
                // because it is not listed and lacks the X-Ca- prefix.
                Map<String, String> sortMap = new TreeMap<String, String>();
                sortMap.putAll(headers);
                for (Map.Entry<String, String> entry : sortMap.entrySet()) {
                    if (isSignedHeader(entry.getKey(), glibalHeaderNames)) {
                        canonicalHeaders.append(entry.getKey()).append(":");
                        // A null or empty value still yields the key and colon, as key:\n.
                        if (entry.getValue() != null && !entry.getValue().isEmpty()) {
                            canonicalHeaders.append(entry.getValue());
                        }
                        canonicalHeaders.append("\n");
                        if (signHeaders.length() > 0) {
                            signHeaders.append(",");
                        }
                        signHeaders.append(entry.getKey());
                    }
                }
                // Written into the caller's map after the loop, holding the signed names
                // comma-joined in the same order, e.g. X-Ca-Key,X-Ca-Timestamp. It is an empty
                // string when nothing matched.
                headers.put("X-Ca-Signature-Headers", signHeaders.toString());
            }
        }
        return canonicalHeaders.toString();
    }

    /**
     * 是否是参与签名的header
     */
    private static boolean isSignedHeader(String key, List<String> signHeaderNames) {
        boolean isSigned = false;
        if (key == null || key.isEmpty()) {
            isSigned = false;
        } else if (key.startsWith("X-Ca-")) {
            //特殊说明：以 X-Ca- 开头的Header一定要参与到签名中来
            isSigned = true;
        } else {
            if (signHeaderNames != null) {
                for (String header : signHeaderNames) {
                    // Matching is by case-sensitive prefix, so a listed name X-Foo also signs a
                    // header named X-Foo-Bar.
                    if (key.startsWith(header)) {
                        isSigned = true;
                        break;
                    }
                }
            }
        }
        return isSigned;
    }

    /**
     * 计算签名
     */
    public static String sign(String method, String address, Map<String, String> headers,
                              Map<String, String> queries, Map<String, String> formBody,
                              List<String> signHeaderNames, String secret) {
        try {
            Mac hmacSha256 = Mac.getInstance("HmacSHA256");
            byte[] keyBytes = secret.getBytes("UTF-8");
            hmacSha256.init(new SecretKeySpec(keyBytes, 0, keyBytes.length, "HmacSHA256"));
            StringBuilder stringToSign = new StringBuilder();
            // The layout is METHOD\nAccept\nContent-MD5\nContent-Type\nDate\n, then the canonical
            // headers, then the resource. Missing values leave empty lines, so a GET with only
            // Accept json starts GET\njson\n\n\n\n.
            stringToSign.append(method.toUpperCase()).append("\n");
            // With a null header map the four header lines are left out entirely, so the string
            // starts METHOD\n\n.
            if (headers != null) {
                if (headers.get("Accept") != null) {
                    stringToSign.append(headers.get("Accept"));
                }
                stringToSign.append("\n");
                if (headers.get("Content-MD5") != null) {
                    stringToSign.append(headers.get("Content-MD5"));
                }
                stringToSign.append("\n");
                if (headers.get("Content-Type") != null) {
                    stringToSign.append(headers.get("Content-Type"));
                }
                stringToSign.append("\n");
                if (headers.get("Date") != null) {
                    stringToSign.append(headers.get("Date"));
                }
            }
            stringToSign.append("\n")
                    .append(buildCanonicalHeaders(headers, signHeaderNames))
                    .append(buildResource(address, queries, formBody));
            byte[] signData = hmacSha256.doFinal(stringToSign.toString().getBytes("UTF-8"));
            // HMAC-SHA256 gives 32 bytes, which NO_WRAP encodes as a 44-character string with no
            // line break.
            return new String(Base64.encode(signData,Base64.NO_WRAP), "UTF-8");
        } catch (Exception e) {
            // Any failure, including a NullPointerException from a null method or secret, surfaces
            // as an unchecked RuntimeException wrapping the cause.
            throw new RuntimeException(e);
        }
    }
}
