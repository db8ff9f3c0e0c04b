/*
 * Builds a gateway request body from the credentials, device id, OS name and version, and app
 * version, then sends it through UCNetworkData.login. The subscriber wraps each result or error
 * with the tag "/app/login/login" and passes it to responseListener. setResponseListener must run
 * before login, as LoginPresenter.onStart does, or the callbacks hit a null listener.
 */
package com.zendatia.usercenter.ui.login;

import android.content.Context;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdlibrary.Common.AppUtils;
import com.zendatia.hxsdlibrary.Common.SystemUtil;
import com.zendatia.usercenter.data.ResponseListener;
import com.zendatia.usercenter.data.UCNetworkData;
import com.zendatia.usercenter.data.entity.CallListerEntity;
import com.zendatia.usercenter.data.entity.CallListerErrEntity;

import rx.Subscriber;

public class LoginModel implements LoginContract.Model {

    private ResponseListener responseListener;
    public void setResponseListener(ResponseListener responseListener) {
        this.responseListener = responseListener;
    }

    @Override
    public void login(Context context, String username, String password, String deviceToken) {

        ApiRequest apiRequest = new ApiRequest();

        apiRequest.addBody("loginName", username);
        apiRequest.addBody("password", password);
        // deviceToken is the push client id that LoginActivity read from the cache.
        apiRequest.addBody("deviceId", deviceToken);
        apiRequest.addBody("os", "android");
        apiRequest.addBody("osVersion", SystemUtil.getSystemVersion());
        apiRequest.addBody("appVersion", AppUtils.getVersionName(context));

        UCNetworkData.login(context, apiRequest, new Subscriber<UserInfoModel>(){

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                e.printStackTrace();
                // A server error arrives as the RuntimeException thrown after its message was
                // toasted; any other failure (no network, gateway error) has not been shown yet.
                CallListerErrEntity callLister = new CallListerErrEntity("/app/login/login", e instanceof RuntimeException ? null : "登录失败,请检查网络");

                // A null message here makes LoginActivity.loginErr skip its toast.
                responseListener.onError(callLister);


            }

            @Override
            public void onNext(UserInfoModel mModel) {

                // This tag must equal the one LoginPresenter.onSucess compares, or the success
                // never reaches the view.
                CallListerEntity callLister = new CallListerEntity("/app/login/login", mModel);
                responseListener.onSucess(callLister);

            }
        });

    }
}
