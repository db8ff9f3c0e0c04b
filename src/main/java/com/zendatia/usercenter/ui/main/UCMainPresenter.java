/*
 * Connects the main-screen view to UCMainModel. Requests go down to the model together with the
 * presenter's context. Results come back through the ResponseListener methods, where the identify
 * tag picks the view method to call. onStart must run before any request so that the model has
 * this presenter as its listener.
 */
package com.zendatia.usercenter.ui.main;

import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.usercenter.data.ResponseListener;
import com.zendatia.usercenter.data.entity.CallListerEntity;
import com.zendatia.usercenter.data.entity.CallListerErrEntity;

public class UCMainPresenter extends UCMainContract.Presenter implements ResponseListener {

    @Override
    public void onStart() {
        ((UCMainModel) mModel).setResponseListener(this);
    }

    @Override
    void getUserInfo(String token) {
        mModel.getUserInfo(context,token);
    }

    @Override
    void setWorkStatus(String token, int status) {
        mModel.setWorkStatus(context, token, status);
    }

    @Override
    public void onSucess(CallListerEntity entity) {
        // An entity whose identify matches neither tag reaches no view method.
        if (entity.identify.equals("/app/my/profile")){
            mView.getUserInfoSuc((UserInfoModel)entity.data);
        }else if (entity.identify.equals("/app/my/working")){
            mView.setWorkStatusSuc((UserInfoModel)entity.data);
        }
    }

    @Override
    public void OnTokenError(CallListerErrEntity errEntity) {

    }

    @Override
    public void onError(CallListerErrEntity errEntity) {
        // Error routing mirrors onSucess, passing only the message text on to the view.
        if (errEntity.identify.equals("/app/my/profile")){
            mView.getUserInfoErr(errEntity.msg);
        }else if (errEntity.identify.equals("/app/my/working")){
            mView.setWorkStatusErr(errEntity.msg);
        }
    }
}
