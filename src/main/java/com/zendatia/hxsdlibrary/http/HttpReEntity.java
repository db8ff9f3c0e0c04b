/*
 * Wraps a single int code in a plain bean with a getter and a setter.
 */
package com.zendatia.hxsdlibrary.http;

/**
 * RxHXSDHttp.requestHttp 的返回结果
 */
public class HttpReEntity {
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
