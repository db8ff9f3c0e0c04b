package com.zendatia.hxsdlibrary.Widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

/**
 * Lazy-loading page for a ViewPager: fetchData() runs once its view exists and it first becomes
 * visible to the user. A page the pager never shows loads nothing. When the view is destroyed the
 * page loads again the next time it has a view and is visible.
 */
public abstract class BaseFragment extends Fragment {

    /** onActivityCreated has run for the current view. */
    private boolean isViewInitiated;
    /** fetchData has run for the current view. */
    private boolean isDataInitiated;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewInitiated = true;
        prepareFetchData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        prepareFetchData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewInitiated = false;
        isDataInitiated = false;
    }

    /**
     * Loads the page's first data.
     */
    public abstract void fetchData();

    private void prepareFetchData() {
        if (getUserVisibleHint() && isViewInitiated && !isDataInitiated) {
            isDataInitiated = true;
            fetchData();
        }
    }
}
