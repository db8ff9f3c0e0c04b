/*
 * Fetches the user's order list and the terms list through UCNetworkData for the order screen, and
 * reports each outcome to a single ResponseListener. Each request body carries the token, and
 * getOrderList adds status and an optional termId. Results are wrapped in a CallListerEntity and
 * failures in a CallListerErrEntity, each tagged with its request path, and that tag is the only
 * way a listener can tell the two calls apart. setResponseListener must run before either request
 * delivers, because both callbacks call the listener directly.
 */
package com.zendatia.usercenter.ui.order;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.usercenter.data.ResponseListener;
import com.zendatia.usercenter.data.UCNetworkData;
import com.zendatia.usercenter.data.entity.CallListerEntity;
import com.zendatia.usercenter.data.entity.CallListerErrEntity;
import com.zendatia.usercenter.data.entity.OrderEntity;
import com.zendatia.usercenter.data.entity.TermEntity;

import java.util.List;

import rx.Subscriber;

public class OrderModel implements OrderContract.Model {

    /**
     * One listener serves both requests, and each call to setResponseListener replaces it rather
     * than adding another.
     */
    private ResponseListener responseListener;

    public void setResponseListener(ResponseListener responseListener) {
        this.responseListener = responseListener;
    }

    @Override
    public void getOrderList(Context context, String token, String status, String termId) {
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.addBody("token", token);
        apiRequest.addBody("status", status);
        // termId is left out of the body when it is null or empty, so for termId "" the server
        // receives only token and status.
        if (!TextUtils.isEmpty(termId))
            apiRequest.addBody("termId", termId);
        UCNetworkData.getOrderList(context, apiRequest, new Subscriber<List<OrderEntity>>() {
            // Nothing is done on completion, because success is reported from onNext.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // The request path is passed as both constructor arguments, so the presenter's
                // identify check matches "/app/my/orders".
                CallListerErrEntity callListerErrEntity = new CallListerErrEntity("/app/my/orders","/app/my/orders");
                responseListener.onError(callListerErrEntity);
            }

            @Override
            public void onNext(List<OrderEntity> orderEntities) {
                // The entity is built with the raw constructor and assigned to the typed variable
                // by an unchecked conversion.
                CallListerEntity<List<OrderEntity>> callListerEntity = new CallListerEntity("/app/my/orders", orderEntities);
                responseListener.onSucess(callListerEntity);
            }
        });

    }

    @Override
    public void getTerms(Context context, String token) {
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.addBody("token", token);
        UCNetworkData.getTerms(context, apiRequest, new Subscriber<List<TermEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // Failures are tagged "/app/getterms", the same path that onNext uses for success.
                CallListerErrEntity callListerErrEntity = new CallListerErrEntity("/app/getterms","/app/getterms");
                responseListener.onError(callListerErrEntity);
            }

            @Override
            public void onNext(List<TermEntity> termEntities) {
                CallListerEntity<List<TermEntity>> callListerEntity = new CallListerEntity("/app/getterms", termEntities);
                responseListener.onSucess(callListerEntity);
            }
        });
    }
}
