/*
 * Declares the user-center main screen roles: fetching user info by token and setting a work
 * status for that token. Each request has a success callback carrying a fresh UserInfoModel and an
 * error callback carrying a message.
 */
package com.zendatia.usercenter.ui.main;

import android.content.Context;

import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.usercenter.base.UC_BaseModel;
import com.zendatia.usercenter.base.UC_BasePresenter;
import com.zendatia.usercenter.base.UC_BaseView;

public interface UCMainContract {

    interface Model extends UC_BaseModel {

        void getUserInfo(Context context, String token);

        /**
         * UCMainFragment passes status as 0 or 1, the opposite of the current getWorking value.
         */
        void setWorkStatus(Context context, String token, int status);

    }

    interface View extends UC_BaseView {

        void getUserInfoSuc(UserInfoModel data);

        void getUserInfoErr(String info);

        void setWorkStatusSuc(UserInfoModel data);

        void setWorkStatusErr(String info);

    }

    abstract class Presenter extends UC_BasePresenter<Model, UCMainContract.View> {

        abstract void getUserInfo(String token);

        abstract void setWorkStatus(String token, int status);

    }
}
