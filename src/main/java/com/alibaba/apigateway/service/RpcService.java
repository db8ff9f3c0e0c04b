/*
 * Pluggable transport: init prepares it with a context, then call sends one request and returns
 * its response or throws ApiInvokeException.
 */
package com.alibaba.apigateway.service;

import android.content.Context;

import com.alibaba.apigateway.ApiInvokeException;
import com.alibaba.apigateway.ApiRequest;
import com.alibaba.apigateway.ApiResponse;

/**
 * 发送请求 API 服务
 */
public interface RpcService {
    void init(Context context);

    ApiResponse call(ApiRequest request) throws ApiInvokeException;
}
