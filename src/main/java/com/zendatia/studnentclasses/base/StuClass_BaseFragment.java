package com.zendatia.studnentclasses.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.zendatia.hxsdlibrary.Widget.ProgressDialog;
import com.zendatia.studnentclasses.base.util.TUtil;

/**
 * Fragment counterpart of StuClass_BaseActivity. Subclasses name their presenter and model types;
 * both are created when the view is made, before initView runs.
 */
public abstract class StuClass_BaseFragment<T extends StuClass_BasePresenter, E extends StuClass_BaseModel> extends Fragment {
    public T mPresenter;
    public E mModel;
    public Context mContext;
    private ProgressDialog mProgressDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        mContext = getActivity();
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        // As in the activity: only fragments implementing StuClass_BaseView get the presenter wired.
        if (this instanceof StuClass_BaseView) {
            mPresenter.setVM(this, mModel);
            mPresenter.context = getActivity();
        }
        initView(view);
        return view;
    }

    public abstract int getLayoutId();

    /**
     * 初始化界面; mPresenter and mModel are ready.
     */
    public abstract void initView(View view);

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }

    public void showDialog() {
        mProgressDialog = ProgressDialog.createDialog(getActivity());
        mProgressDialog.setMessage("正在获取数据");
        mProgressDialog.show();
    }

    public void dismissDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }
}
