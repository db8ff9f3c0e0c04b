/*
 * Model that runs the class-list request and reports its outcome through a ResponseListener.
 * getClassList puts the token and status into the request body and passes it to StuNetworkData.
 * The Rx callbacks wrap the result in entities tagged with the GETCLASSLIST path, so the listener
 * can tell which request answered. The listener must be set first, which the presenter does in
 * onStart; otherwise the callbacks would throw a NullPointerException.
 */
package com.zendatia.studnentclasses.ui.main;

import android.content.Context;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.studnentclasses.data.ResponseListener;
import com.zendatia.studnentclasses.data.StuNetworkData;
import com.zendatia.studnentclasses.data.entity.CallListerEntity;
import com.zendatia.studnentclasses.data.entity.CallListerErrEntity;
import com.zendatia.studnentclasses.data.entity.ClazzEntity;

import java.util.List;

import rx.Subscriber;

public class StuClassMainModel implements StuClassMainContract.Model {
    private ResponseListener responseListener;


    public void setResponseListener(ResponseListener responseListener) {
        this.responseListener = responseListener;
    }


    @Override
    public void getClassList(Context context, String token, String status) {

        ApiRequest apiRequest = new ApiRequest();
        apiRequest.addBody("token", token);
        apiRequest.addBody("status",status);
        // Nothing is done in onCompleted; the list arrives in onNext and failures arrive in
        // onError.
        StuNetworkData.getClassList(context, apiRequest, new Subscriber<List<ClazzEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // The path is used both as the identifier and as the message, so the view receives
                // no server text.
                CallListerErrEntity errEntity = new CallListerErrEntity(StuNetworkData.GETCLASSLIST, StuNetworkData.GETCLASSLIST);
                responseListener.onError(errEntity);
            }

            @Override
            public void onNext(List<ClazzEntity> list) {
                CallListerEntity entity = new CallListerEntity(StuNetworkData.GETCLASSLIST, list);
                responseListener.onSucess(entity);
            }
        });

    }


}
