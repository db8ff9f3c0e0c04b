package com.zendatia.usercenter.base;

import android.content.Context;

/**
 * M is the model and T is the view. Both fields are public and are filled by the owning activity.
 */
public abstract class UC_BasePresenter<M, T> {
    public M mModel;
    public T mView;
    public Context context;

    /**
     * presenter的主线
     *
     * @param v V层
     * @param m M层
     */
    public void setVM(T v, M m) {
        // View and model are stored before onStart, so onStart can use both.
        this.mView = v;
        this.mModel = m;
        onStart();
    }

    /**
     * presenter的一些初始化工作
     * 统一在{@link #setVM(Object, Object)} 时调用
     */
    public abstract void onStart();

    /**
     * onDestroy 完成一些善后工作
     */
    public void onDestroy() {

    }
}
