/*
 * Stores a view and a model for a screen; setVM assigns both before calling onStart, so onStart
 * can rely on them.
 */
package com.zendatia.studnentclasses.base;

import android.content.Context;

public abstract class StuClass_BasePresenter<M, T> {
    public Context context;
    public T mView;
    public M mModel;

    public void setVM(T v, M m) {
        this.mView = v;
        this.mModel = m;
        onStart();
    }

    public abstract void onStart();

    public void onDestroy() {
    }

}
