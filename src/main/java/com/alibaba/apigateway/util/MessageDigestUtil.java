/*
 * Single static helper that turns a byte array into the Base64 text of its MD5 digest.
 */
package com.alibaba.apigateway.util;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 消息摘要工具类
 */
public class MessageDigestUtil {
    /**
     * 先进行MD5摘要再进行Base64编码获取摘要字符串
     */
    public static String base64AndMD5(byte[] bytes) {
        // Null is rejected up front, while an empty array is digested normally.
        if (bytes == null) {
            throw new IllegalArgumentException("bytes can not be null");
        }
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // NO_WRAP keeps the 24-character result for the 16-byte digest on one line, with no
            // trailing newline.
            return Base64.encodeToString(md.digest(bytes), Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this path is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
