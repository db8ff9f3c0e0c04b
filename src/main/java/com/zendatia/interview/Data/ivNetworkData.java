/*
 * Points a caller-built gateway request at a fixed host and the face-list path as a POST. It then
 * hands the request to a shared HTTP helper, which gives the subscriber a list parsed as
 * interviewItemModel.
 */
package com.zendatia.interview.Data;

import android.content.Context;

import com.alibaba.apigateway.ApiRequest;
import com.alibaba.apigateway.enums.HttpMethod;
import com.zendatia.hxsdlibrary.http.RxHXSDHttpUtil;
import com.zendatia.interview.Data.Entity.interviewItemModel;

import java.util.List;

import rx.Subscriber;

public class ivNetworkData {

    private static final String DOMAIN = "http://api.public.example";


    /**
     * Overwrites the address, path and method on the passed request itself, so any values the
     * caller set for them are replaced.
     */
    public static void getInterviewListData(Context act, ApiRequest request, Subscriber<List<interviewItemModel>> mSubscriber ){

        request.setAddress(DOMAIN);
        request.setPath("/app/face/facelist");
        request.setMethod(HttpMethod.POST);

        RxHXSDHttpUtil.get().parseModelListSubscriber(request,mSubscriber,interviewItemModel.class  );

    }


}
