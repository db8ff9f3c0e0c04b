/*
 * Sends the main screen's two user-center requests through UCNetworkData: the profile fetch and
 * the working-status update. Each outcome goes to one ResponseListener. Each callback wraps its
 * result in an entity tagged with a path string, "/app/my/profile" or "/app/my/working", so a
 * single listener can tell the two calls apart. The listener must be set with setResponseListener
 * before either request returns, because the callbacks call it without a null check; the presenter
 * sets it in onStart.
 */
package com.zendatia.usercenter.ui.main;

import android.content.Context;
import android.util.Log;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.usercenter.data.ResponseListener;
import com.zendatia.usercenter.data.UCNetworkData;
import com.zendatia.usercenter.data.entity.CallListerEntity;
import com.zendatia.usercenter.data.entity.CallListerErrEntity;

import rx.Subscriber;

public class UCMainModel implements UCMainContract.Model {
    /**
     * Single receiver for the results of both requests; a later set replaces the earlier receiver.
     */
    private ResponseListener responseListener;

    public void setResponseListener(ResponseListener responseListener) {
        this.responseListener = responseListener;
    }

    @Override
    public void getUserInfo(Context context, String token) {
        // The token travels as a body field of the request, not as a header.
        ApiRequest post = new ApiRequest();
        post.addBody("token",token);
        UCNetworkData.getUserInfo(context, post, new Subscriber<UserInfoModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // The presenter routes on identify; msg carries the error's own message.
                CallListerErrEntity callListerErrEntity = new CallListerErrEntity("/app/my/profile",e.getMessage());
                responseListener.onError(callListerErrEntity);
            }

            @Override
            public void onNext(UserInfoModel userInfoModel) {
                // Uses the same tag as the error path, so the presenter routes success and failure
                // of this call to the same pair of view methods.
                CallListerEntity callListerEntity = new CallListerEntity("/app/my/profile",userInfoModel);
                responseListener.onSucess(callListerEntity);
            }
        });
    }

    @Override
    public void setWorkStatus(Context mContext, String token, int status) {
        ApiRequest post = new ApiRequest();
        post.addBody("token",token);
        // The status int is sent as its decimal string, so a status of 1 goes out as "1".
        post.addBody("working",String.valueOf(status));
        UCNetworkData.setSetworkstatus(mContext, post, new Subscriber<UserInfoModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.i("===========", "ggggggg=======dddddd=====");
                e.printStackTrace();
                // Tagged "/app/my/working" so the presenter sends it to the work-status error
                // handler, not the profile one.
                CallListerErrEntity callListerErrEntity = new CallListerErrEntity("/app/my/working",e.getMessage());
                responseListener.onError(callListerErrEntity);
            }

            @Override
            public void onNext(UserInfoModel userInfoModel) {
                CallListerEntity callListerEntity = new CallListerEntity("/app/my/working",userInfoModel);
                responseListener.onSucess(callListerEntity);
            }
        });
    }
}
