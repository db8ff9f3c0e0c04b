package com.zendatia.studnentclasses.data;

import com.zendatia.studnentclasses.data.entity.CallListerEntity;
import com.zendatia.studnentclasses.data.entity.CallListerErrEntity;

/**
 * Each callback carries an identify string, so one listener can tell which request answered.
 */
public interface ResponseListener {

    /**
     * 成功回调方法
     *
     * @param response 回调内容
     */
    public void onSucess(CallListerEntity response);

    /**
     * 失败回调方法
     *
     * @param response 回调内容
     */
    public void onError(CallListerErrEntity response);

    /**
     * token过期回调方法
     *
     * @param response 回调内容
     */
    public void OnTokenError(CallListerErrEntity response);

}
