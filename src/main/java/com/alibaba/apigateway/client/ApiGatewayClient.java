package com.alibaba.apigateway.client;

import android.content.Context;

import com.alibaba.apigateway.security.SecureStoreService;
import com.alibaba.apigateway.security.SecureStoreServiceFactory;
import com.alibaba.apigateway.service.HttpRpcService;
import com.alibaba.apigateway.service.RpcService;

/**
 * API 客户端类
 */
public class ApiGatewayClient {
    /**
     * @see RpcService 发送请求 API 服务类
     */
    private static RpcService rpcService;

    /**
     * @see SecureStoreService 安全密钥存储服务类
     */
    private static SecureStoreService secureStoreService;

    /**
     * Both services are null until init has run.
     */
    public static RpcService getRpcService() {
        return rpcService;
    }

    public static SecureStoreService getSecureStoreService() {
        return secureStoreService;
    }

    /**
     * 实例化 API 客户端
     *
     * @param context ApplicationContext
     */
    public static void init(Context context) {
        init(context, false);
    }

    /**
     * 实例化 API 客户端
     *
     * @param context ApplicationContext
     * @param isSecretSecure  是否已保护好密钥，可选值:
     *                         true  - 应用使用的 AppKey 及 AppSecret 通过加固机制进行了较好的保护
     *                         false - 应用使用的 AppKey 及 AppSecret 通过加固机制进行了较差的保护
     */
    public static void init(Context context, boolean isSecretSecure) {
        // Each init call replaces both static services, so the last call wins.
        rpcService = HttpRpcService.getInstance();
        rpcService.init(context);

        //设置密钥安全存储方式，isSecretSecure 为 false 时使用 NoSecureStoreService
        secureStoreService = SecureStoreServiceFactory.getSecureStoreService(!isSecretSecure);
        secureStoreService.init(context);
    }
}
