package com.zendatia.usercenter.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.zendatia.hxsdlibrary.Widget.ProgressDialog;
import com.zendatia.usercenter.base.util.TUtil;

/**
 * Fragment counterpart of UC_BaseActivity. T is the presenter type and E is the model type; both
 * are created when the view is made and the presenter is bound to this fragment only when it
 * implements UC_BaseView, before initView runs.
 */
public abstract class UC_BaseFragment<T extends UC_BasePresenter, E extends UC_BaseModel> extends Fragment {

    public T mPresenter;

    private ProgressDialog mProgressDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        mPresenter = TUtil.getT(this, 0);
        E model = TUtil.getT(this, 1);

        if (this instanceof UC_BaseView) {
            mPresenter.setVM(this, model);
            mPresenter.context = getActivity();
        }

        initView(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null)
            mPresenter.onDestroy();
    }

    public abstract int getLayoutId();

    public abstract void initView(View root);

    public void showDialog() {
        mProgressDialog = ProgressDialog.createDialog(getActivity());
        mProgressDialog.setMessage("正在获取数据");
        mProgressDialog.show();
    }

    public void dismissDialog() {
        if (mProgressDialog != null)
            mProgressDialog.dismiss();
    }
}
