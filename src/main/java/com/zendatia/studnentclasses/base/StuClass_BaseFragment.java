package com.zendatia.studnentclasses.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.zendatia.studnentclasses.base.util.TUtil;

/**
 * Fragment counterpart of StuClass_BaseActivity. Subclasses name their presenter and model types;
 * both are created when the view is made, before initView runs.
 */
public abstract class StuClass_BaseFragment<T extends StuClass_BasePresenter, E extends StuClass_BaseModel> extends Fragment {
    public T mPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        mPresenter = TUtil.getT(this, 0);
        E model = TUtil.getT(this, 1);
        // As in the activity: only fragments implementing StuClass_BaseView get the presenter wired.
        if (this instanceof StuClass_BaseView) {
            mPresenter.setVM(this, model);
            mPresenter.context = getActivity();
        }
        initView(view);
        return view;
    }

    public abstract int getLayoutId();

    /**
     * 初始化界面; mPresenter is ready.
     */
    public abstract void initView(View view);

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }
}
