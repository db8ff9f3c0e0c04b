/*
 * Base activity that builds its presenter and model from its type arguments, connects them when
 * the activity is a UC_BaseView, and then hands off to initView. It also releases the presenter on
 * destroy and can show and close a progress dialog.
 */
package com.zendatia.usercenter.base;

import android.content.Context;
import android.os.Bundle;

import com.zendatia.commonbusiness.base.BaseActivity;
import com.zendatia.hxsdlibrary.Widget.ProgressDialog;
import com.zendatia.usercenter.base.util.TUtil;

public abstract class UC_BaseActivity<T extends UC_BasePresenter, E extends UC_BaseModel> extends BaseActivity {


    public T mPresenter;

    public E mModel;

    public Context mContext;
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;

        // Indexes 0 and 1 follow the order of the type parameters T and E.
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);

        if (this instanceof UC_BaseView) {
            // setVM runs the presenter's onStart, so onStart already sees the view and model but
            // not context, which is only assigned on the next line.
            mPresenter.setVM(this, mModel);
            mPresenter.context = this;
        }

        initView(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null)
            mPresenter.onDestroy();
    }


    public abstract void initView(Bundle savedInstanceState);

    public void showDialog() {
        new ProgressDialog(this);
        mProgressDialog = ProgressDialog.createDialog(this);
        mProgressDialog.setMessage("正在获取数据");

        mProgressDialog.show();
    }

    public void dismissDialog() {
        if (mProgressDialog != null)
            mProgressDialog.dismiss();
    }
}
