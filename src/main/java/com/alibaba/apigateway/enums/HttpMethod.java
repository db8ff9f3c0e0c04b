/*
 * The two request methods; HttpRpcService sends and signs a request with no method as GET.
 */
package com.alibaba.apigateway.enums;

/**
 * 请求方法
 */
public enum HttpMethod {
    GET, POST
}
