/*
 * Forwards login calls to the model and passes the model's results on to the view. mModel, mView
 * and context come from UC_BasePresenter. onStart registers this presenter as the model's
 * listener.
 */
package com.zendatia.usercenter.ui.login;

import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.usercenter.data.ResponseListener;
import com.zendatia.usercenter.data.entity.CallListerEntity;
import com.zendatia.usercenter.data.entity.CallListerErrEntity;

public class LoginPresenter extends LoginContract.Presenter implements ResponseListener {




    /**
     * The cast is needed because setResponseListener is not on the contract interface. It throws
     * ClassCastException if the model is not a LoginModel.
     */
    @Override
    public void onStart() {
        ((LoginModel)mModel).setResponseListener(this);
    }

    /**登录方法*/
    @Override
    void login(String username, String password, String deviceToken) {

        mModel.login(context, username, password, deviceToken);


    }

    @Override
    public void onSucess(CallListerEntity finishEntity) {

        // Only results tagged "/app/login/login" reach the view, and other tags are ignored.
        if("/app/login/login".equals(finishEntity.identify)) {

            mView.loginSuc((UserInfoModel) finishEntity.data);

        }
    }

    /**
     * Token errors are not passed on to the view.
     */
    @Override
    public void OnTokenError(CallListerErrEntity errEntity) {

    }

    @Override
    public void onError(CallListerErrEntity errEntity) {
        mView.loginErr(errEntity.msg);
    }

}
