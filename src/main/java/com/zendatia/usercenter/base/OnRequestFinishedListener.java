/*
 * Callback that delivers a typed result on success, or signals an error.
 */
package com.zendatia.usercenter.base;

/**
 * Function: 回调接口
 */

public interface OnRequestFinishedListener<T> {
    public void onSuccess(T sucBack);

    public void onError();
}
