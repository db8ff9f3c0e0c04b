package com.alibaba.apigateway.security;

/**
* 安全存取密钥服务工厂类.
*
 */
public class SecureStoreServiceFactory {

    public static SecureStoreService getSecureStoreService() {
        return NoSecureStoreService.getInstance();
    }

    public static SecureStoreService getSecureStoreService(boolean noSecure) {
        return noSecure ? NoSecureStoreService.getInstance() : JaqSecureStoreService.getInstance();
    }
}
