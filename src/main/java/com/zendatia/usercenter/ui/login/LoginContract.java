/*
 * Declares the login roles. The view calls Presenter.login, the presenter calls Model.login with a
 * Context, and the result returns through View.loginSuc or View.loginErr.
 */
package com.zendatia.usercenter.ui.login;

import android.content.Context;

import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.usercenter.base.UC_BaseModel;
import com.zendatia.usercenter.base.UC_BasePresenter;
import com.zendatia.usercenter.base.UC_BaseView;

public interface LoginContract {

    interface Model extends UC_BaseModel {

        void login(Context context, String username, String password, String deviceToken);
    }

    interface View extends UC_BaseView {

        void loginSuc(UserInfoModel model);

        /***
         * 登录失败的回调
         *
         * @param msg
         */
        void loginErr(String msg);
    }

    abstract class Presenter extends UC_BasePresenter<Model, LoginContract.View> {
        /**
         * This is package-private, so it is called only from within this package.
         */
        abstract void login(String username, String password, String deviceToken);
    }
}
