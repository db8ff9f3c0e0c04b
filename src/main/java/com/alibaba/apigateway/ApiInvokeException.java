/*
 * Checked exception that keeps the underlying failure of an API call as its cause.
 */
package com.alibaba.apigateway;

/**
 * 调用 API 失败时抛出的异常（网络不通、超时等）
 */
public class ApiInvokeException extends Exception {
    private static final long serialVersionUID = 1L;

    public ApiInvokeException(Throwable cause) {
        super(cause);
    }
}
