/*
 * Sets the caller's request to a GET for the newest app configuration, then hands it to the shared
 * HTTP helper, which parses the response into APPConfig and delivers it to the subscriber.
 */
package com.zendatia.hxsdcrm.Data;

import android.content.Context;

import com.alibaba.apigateway.ApiRequest;
import com.alibaba.apigateway.enums.HttpMethod;
import com.zendatia.hxsdcrm.Data.entity.APPConfig;
import com.zendatia.hxsdlibrary.http.RxHXSDHttpUtil;

import rx.Subscriber;

public class NetworkData {

    private static final String DOMAIN = "http://api.public.example";

    /**
     * APP版本检查
     *
     * @param mSubscriber
     */
    public static void PhoneConfig(Context context, ApiRequest request, Subscriber<APPConfig> mSubscriber) {
        // The caller's request object is changed in place, so its earlier address, path and method
        // are overwritten.
        request.setAddress(DOMAIN);
        request.setPath("/app/index/newest");
        request.setMethod(HttpMethod.GET);
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(request, mSubscriber, APPConfig.class);
    }
}
