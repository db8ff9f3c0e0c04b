/*
 * Supplies the key sent with each request and the secret used to sign it, once init has run.
 */
package com.alibaba.apigateway.security;

import android.content.Context;

/**
 * 安全存取密钥服务：提供签名用的 AppKey 与 AppSecret
 */
public interface SecureStoreService {
    void init(Context context);

    String getAppKey();

    String getAppSecret();
}
