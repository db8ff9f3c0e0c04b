/*
 * Base activity that gives each subclass a presenter and a model and releases them on destroy.
 * onCreate builds both through TUtil.getT and links them with setVM only when the activity also
 * implements StuClass_BaseView. It then calls initView, so subclasses can use both there. One
 * progress dialog is kept in a field so that showDialog and dismissDialog act on the same
 * instance.
 */
package com.zendatia.studnentclasses.base;

import android.content.Context;
import android.os.Bundle;

import com.zendatia.commonbusiness.base.BaseActivity;
import com.zendatia.hxsdlibrary.Widget.ProgressDialog;
import com.zendatia.studnentclasses.base.util.TUtil;

public abstract class StuClass_BaseActivity<T extends StuClass_BasePresenter, E extends StuClass_BaseModel> extends BaseActivity {
    public T mPresenter;
    public E mModel;
    public Context mContext;
    private ProgressDialog mProgressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        if (this instanceof StuClass_BaseView) {
            // setVM also triggers the presenter's onStart, so the model and view are in place
            // before initView runs.
            mPresenter.setVM(this, mModel);
            mPresenter.context = this;

        }
        initView(savedInstanceState);
    }

    /**
     * 加载绑定布局、初始化界面
     */
    public abstract void initView(Bundle savedInstanceState);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        // Closes any open progress dialog so it is not left showing after the activity is gone.
        dismissDialog();

    }

    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    public void showDialog() {
        ProgressDialog progressDialog = new ProgressDialog(this);
        // Closes the previous dialog before the field is overwritten, so repeated calls leave only
        // one dialog showing.
        dismissDialog();
        mProgressDialog = ProgressDialog.createDialog(this);
        mProgressDialog.setMessage("正在获取数据");
        mProgressDialog.show();
    }

    public void dismissDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }
}
