package com.alibaba.apigateway.security;

/**
 * Stand-in for the hardened key store, which rests on Alibaba's security service (not served). It keeps the
 * keys the way NoSecureStoreService does; the app itself takes NoSecureStoreService.
 */
public class JaqSecureStoreService extends NoSecureStoreService {
    private static final JaqSecureStoreService INSTANCE = new JaqSecureStoreService();

    public static JaqSecureStoreService getInstance() {
        return INSTANCE;
    }
}
