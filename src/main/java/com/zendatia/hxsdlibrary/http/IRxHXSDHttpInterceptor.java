package com.zendatia.hxsdlibrary.http;

import rx.functions.Func1;

/**
 * 把接口返回的原始内容转换为 data 字符串的拦截器
 */
public interface IRxHXSDHttpInterceptor extends Func1<String, String> {
}
