/*
 * Singleton front end over RxHXSDHttp.rxRequest that stamps each ApiRequest with a stored
 * client-information header. It runs the raw body through an interceptor, then parses the result
 * with fastjson into a list, a single object, a keyed field or the plain string before subscribing
 * the caller. Overloads without an interceptor argument use the one given to setInterceptor, so
 * that must be called first; overloads with one use it for that call only.
 */
package com.zendatia.hxsdlibrary.http;

import com.alibaba.apigateway.ApiRequest;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import rx.Subscriber;
import rx.functions.Func1;

public class RxHXSDHttpUtil {

    private static RxHXSDHttpUtil rxHXSDHttpUtil;
    /**
     * Value for the V-App-Client-Information header; stays null until setHeaderClientInformation
     * is called.
     */
    private String ClientInformation;

    private RxHXSDHttpUtil() {
    }

    /**
     * Default interceptor, read when a request chain is built, so a later change does not affect
     * chains already built.
     */
    private IRxHXSDHttpInterceptor interceptor;

    /**
     * Lazily creates the shared instance; the synchronized re-check stops two threads that both
     * saw null from each creating one.
     */
    public static RxHXSDHttpUtil get() {

        if (rxHXSDHttpUtil == null) {
            synchronized (RxHXSDHttpUtil.class) {
                if (rxHXSDHttpUtil == null) {
                    rxHXSDHttpUtil = new RxHXSDHttpUtil();
                }
            }
        }
        return rxHXSDHttpUtil;
    }

    public void setInterceptor(IRxHXSDHttpInterceptor m_interceptor) {
        interceptor = m_interceptor;
    }


    public void setHeaderClientInformation(String clientInformation) {
        this.ClientInformation = clientInformation;
    }

    /**
     * Parses the interceptor output as a JSON array of className; null or empty output emits null
     * rather than an empty list.
     */
    public <T> void parseModelListSubscriber(ApiRequest request, final Subscriber<List<T>> mSubscriber, final Class<T> className) {
        AddRequsetHeader(request);
        RxHXSDHttp.rxRequest(request).map(interceptor).map(new Func1<String, List<T>>() {
            @Override
            public List<T> call(String resStr) {
                return resStr != null && resStr.length() > 0 ? JSON.parseArray(resStr, className) : null;
            }
        }).subscribe(mSubscriber);
    }

    public <T> void parseModelSingleSubscriber(ApiRequest request, final Subscriber<T> mSubscriber, final Class<T> className) {
        AddRequsetHeader(request);
        RxHXSDHttp.rxRequest(request).map(interceptor).map(new Func1<String, T>() {
            @Override
            public T call(String resStr) {
                return resStr != null && resStr.length() > 0 ? JSON.parseObject(resStr, className) : null;
            }
        }).subscribe(mSubscriber);
    }

    /**
     * Converts the value under JsonKey in the data object with getObject; null or empty output
     * emits null.
     */
    public <T> void parseModelSingleSubscriber(ApiRequest request, final String JsonKey, final Subscriber<T> mSubscriber, final Class<T> className) {
        AddRequsetHeader(request);
        RxHXSDHttp.rxRequest(request).map(interceptor).map(new Func1<String, T>() {
            @Override
            public T call(String resStr) {
                if (resStr != null && resStr.length() > 0) {
                    JSONObject jb = JSON.parseObject(resStr);
                    return jb.getObject(JsonKey, className);
                } else {
                    return null;
                }
            }
        }).subscribe(mSubscriber);
    }

    /**
     * Emits the interceptor's output string unparsed.
     */
    public void parseJsonStrSubscriber(ApiRequest request, final Subscriber<String> mSubscribe) {
        AddRequsetHeader(request);
        RxHXSDHttp.rxRequest(request).map(interceptor).subscribe(mSubscribe);
    }

    //可自定义拦截器
    public <T> void parseModelListSubscriber(ApiRequest request, final Subscriber<List<T>> mSubscriber, final Class<T> className, IRxHXSDHttpInterceptor m_interceptor) {
        // Same as the list overload above, but maps through m_interceptor, leaving the shared
        // interceptor untouched.
        AddRequsetHeader(request);
        RxHXSDHttp.rxRequest(request).map(m_interceptor).map(new Func1<String, List<T>>() {
            @Override
            public List<T> call(String resStr) {
                return resStr != null && resStr.length() > 0 ? JSON.parseArray(resStr, className) : null;
            }
        }).subscribe(mSubscriber);
    }

    public <T> void parseModelSingleSubscriber(ApiRequest request, final Subscriber<T> mSubscriber, final Class<T> className, IRxHXSDHttpInterceptor m_interceptor) {
        AddRequsetHeader(request);
        RxHXSDHttp.rxRequest(request).map(m_interceptor).map(new Func1<String, T>() {
            @Override
            public T call(String resStr) {
                return resStr != null && resStr.length() > 0 ? JSON.parseObject(resStr, className) : null;
            }
        }).subscribe(mSubscriber);
    }

    /**
     * Takes the value under JsonKey from the data object, using the given interceptor. Empty data
     * yields null.
     */
    public <T> void parseModelSingleSubscriber(ApiRequest request, final String JsonKey, final Subscriber<T> mSubscriber, final Class<T> className, IRxHXSDHttpInterceptor m_interceptor) {
        AddRequsetHeader(request);
        RxHXSDHttp.rxRequest(request).map(m_interceptor).map(new Func1<String, T>() {
            @Override
            public T call(String resStr) {
                if (resStr != null && resStr.length() > 0) {
                    JSONObject jb = JSON.parseObject(resStr);
                    // Takes the value as a string and parses it again into className, rather than
                    // converting it with getObject as the four-argument keyed overload does.
                    return JSONObject.parseObject(jb.getString(JsonKey), className);
                } else {
                    return null;
                }
            }
        }).subscribe(mSubscriber);
    }

    public void parseJsonStrSubscriber(ApiRequest request, final Subscriber<String> mSubscribe, IRxHXSDHttpInterceptor m_interceptor) {
        AddRequsetHeader(request);
        RxHXSDHttp.rxRequest(request).map(m_interceptor).subscribe(mSubscribe);
    }


    /**
     * Called first by every parse method, before the request is sent, since rxRequest itself adds
     * only the stage header.
     */
    private void AddRequsetHeader(ApiRequest request) {
        request.addHeader("V-App-Client-Information", this.ClientInformation);
    }
}
