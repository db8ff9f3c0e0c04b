/*
 * Asks the server about the active customer for the logged-in teacher and opens the lock screen
 * when the reply reports a timeout. getInstance hands out one lazily created instance.
 * BaseActivity.onResume and BaseFragment visibility changes call Check. The isAble flag allows
 * only one request at a time until the subscriber reports back.
 */
package com.zendatia.commonbusiness.base;

import android.text.TextUtils;

import com.alibaba.apigateway.ApiRequest;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zendatia.commonbusiness.data.cbNetworkData;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.pluginsmnager.router.AppRouter;

import rx.Subscriber;

public class CheckActiveCustomer {
    /**
     * volatile so the double-checked creation in getInstance publishes a fully built object.
     */
    private static volatile CheckActiveCustomer instance = null;
    /**
     * Cleared when a request starts and set again on completion, error or a result. While it is
     * false, Check does nothing.
     */
    private boolean isAble = true;

    private CheckActiveCustomer() {
    }

    public static CheckActiveCustomer getInstance() {
        if (instance == null) {
            synchronized (CheckActiveCustomer.class) {
                if (instance == null) {
                    instance = new CheckActiveCustomer();
                }
            }
        }
        return instance;
    }

    public void Check() {
        // No request is made without a token, for example after login_expire blanks it.
        if (isAble && !TextUtils.isEmpty(UserInfoModel.getInstance().getToken())) {
            isAble = false;
            ApiRequest apiRequest = new ApiRequest();
            apiRequest.addQuery("token", UserInfoModel.getInstance().getToken());
            apiRequest.addQuery("teacherid", UserInfoModel.getInstance().getUserId() + "");
            cbNetworkData.CheckActiveCustomer(apiRequest, new Subscriber<String>() {
                @Override
                public void onCompleted() {
                    isAble = true;
                }

                @Override
                public void onError(Throwable e) {
                    isAble = true;
                }

                @Override
                public void onNext(String data) {
                    isAble = true;
                    if (!TextUtils.isEmpty(data)) {
                        JSONObject jb = JSON.parseObject(data);
                        // Each of these keys must be present. getInteger gives null for a missing
                        // key, and unboxing that into an int throws.
                        int studentid = jb.getInteger("studentid");
                        int messageid = jb.getInteger("messageid");
                        String studentname = jb.getString("studentname");
                        int teacherid = jb.getInteger("teacherid");
                        int timeOut = jb.getInteger("timeOut");
                        int userid = jb.getInteger("userid");
                        // For example, a timeOut of 30 opens LockScreen, while 0 or a negative
                        // value does nothing.
                        if (timeOut > 0) {//超时 跳转锁屏
                            JSONObject paramJson = new JSONObject();
                            // The router receives studentId and messageId in camel case, unlike
                            // the lowercase keys in the reply.
                            paramJson.put("studentId", studentid);
                            paramJson.put("messageId", messageid);
                            paramJson.put("studentname", studentname);
                            paramJson.put("timeOut", timeOut);
                            AppRouter.RouterGo("LockScreen", paramJson.toJSONString());
                        }
                    }
                }
            });
        }
    }
}
