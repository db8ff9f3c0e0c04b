/*
 * Base for the paged interview lists. onCreateView builds a pull-to-refresh recycler view backed
 * by interviewListAdapter and shows a loading view. Each request sends the token, the type from
 * the subclass's DataType, the current page and a page size of 25. onRefresh restarts at page 1
 * and onLoadMore moves to the next page. The response replaces rows on page 1 and appends them on
 * later pages, and it switches between list, empty view and error view. The fragment is registered
 * on the EventBus only from onResume to onPause, so the subclasses' subscriber methods run only in
 * that span.
 */
package com.zendatia.interview.UI.Customer;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.commonbusiness.base.CheckActiveCustomer;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdlibrary.Widget.BaseFragment;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.WrapRecyclerView;
import com.zendatia.hxsdlibrary.Widget.emptylayout.DealViewFactory;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.interview.Data.Entity.interviewItemModel;
import com.zendatia.interview.Data.ivNetworkData;
import com.zendatia.interview.R;

import de.greenrobot.event.EventBus;

import java.util.List;

import rx.Subscriber;

public abstract class interviewListFragment extends BaseFragment implements PullToRefreshLayout.OnPullListener {
    @BindView(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    @BindView(R.id.emptyLayout)
    EmptyLayoutFrame emptyLayout;
    protected interviewListAdapter mAdapter;
    private WrapRecyclerView rvInterviewRecycleListView;
    /**
     * Remembers the choice made through setPullDownEnable, because onNext re-applies it after each
     * successful non-empty load.
     */
    private boolean isEnablePullDown = true;
    private View rootView = null;
    /**
     * One-based page index shared by onRefresh, onLoadMore, onNext and onError.
     */
    private int CurrentPageNumber = 1;
    private final int PageSize = 25;

    @Override
    public void fetchData() {
        getInterviewListData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs the check each time the fragment becomes visible, not only on first display.
        if (isVisibleToUser)
            CheckActiveCustomer.getInstance().Check();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_customer_list, container, false);
        ButterKnife.bind(this, rootView);
        // This step needs the ButterKnife bind above, which fills refreshView. Both pull
        // directions stay off until a load returns rows.
        rvInterviewRecycleListView = (WrapRecyclerView) refreshView.getPullableView();
        rvInterviewRecycleListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshView.setPullUpEnable(false);
        refreshView.setPullDownEnable(false);
        refreshView.setOnPullListener(this);
        // The adapter starts with no list and reports zero rows, so the first error or empty
        // response shows the full-page retry or empty view.
        mAdapter = new interviewListAdapter(getActivity(), null);
        mAdapter.setOnItemclicklistener(new interviewListAdapter.onItemclicklistener() {
            @Override
            public void onItemClick(interviewItemModel model) {
                onFragmentItemClick(model);
            }
        });
        rvInterviewRecycleListView.setAdapter(mAdapter);
        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
        return rootView;
    }

    protected void getInterviewListData() {
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.addBody("token", UserInfoModel.getInstance().getToken());
        String studentCustomerType = DataType();
        apiRequest.addBody("type", studentCustomerType);
        apiRequest.addBody("page", CurrentPageNumber + "");
        apiRequest.addBody("pageSize", "" + PageSize);

        // The subscriber receives either onNext and then onCompleted, or onError. Both outcomes
        // end the pull animation with a success or failure state.
        ivNetworkData.getInterviewListData(getActivity(), apiRequest, new Subscriber<List<interviewItemModel>>() {
            @Override
            public void onCompleted() {
                refreshView.refreshFinish(PullToRefreshLayout.SUCCEED);
            }

            @Override
            public void onError(Throwable e) {
                refreshView.refreshFinish(PullToRefreshLayout.FAIL);
                // A failed load-more gives its page back, so the next pull asks for it again.
                if (CurrentPageNumber > 1)
                    CurrentPageNumber--;
                // The error view with retry replaces the list only when no rows are shown. Rows
                // already loaded stay, and the pull ends showing its failure text.
                if (mAdapter.getItemCount() == 0) {
                    View.OnClickListener onClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
                            getInterviewListData();
                        }
                    };
                    emptyLayout.showDealView(DealViewFactory.DealViewType.Error, "点击重试", onClickListener);
                }
            }

            @Override
            public void onNext(List<interviewItemModel> interviewItemModels) {
                // Any response hides the loading, empty or error view and shows the list, even one
                // with no rows.
                refreshView.setVisibility(View.VISIBLE);
                emptyLayout.setGone();
                // Old rows are cleared only once page 1 has arrived, so a refresh keeps showing
                // them until the new data is in.
                if (CurrentPageNumber == 1)
                    mAdapter.Clear();
                if (interviewItemModels != null && interviewItemModels.size() > 0) {
                    if (isEnablePullDown) {
                        refreshView.setPullDownEnable(true);
                    } else {
                        refreshView.setPullDownEnable(false);
                    }
                    mAdapter.AddItems(interviewItemModels);
                    mAdapter.notifyDataSetChanged();
                    // A full page suggests more data: 25 rows enables pull-up, while 12 rows
                    // disables it.
                    if (interviewItemModels.size() == PageSize) {
                        refreshView.setPullUpEnable(true);
                    } else {
                        refreshView.setPullUpEnable(false);
                    }
                } else {
                    // An empty response shows the empty view only when no rows are shown. An empty
                    // later page keeps the existing rows and leaves the pull-up setting as it was.
                    if (mAdapter.getItemCount() == 0)
                        if (mAdapter.getItemCount() == 0) {
                            View.OnClickListener onClickListener = new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
                                    getInterviewListData();
                                }
                            };
                            emptyLayout.showDealView(DealViewFactory.DealViewType.Empty, com.zendatia.commonbusiness.R.mipmap.interview_empty, "暂无数据", "立即加载", onClickListener);
                        }
                }
            }
        });
    }

    /**
     * This has no effect before onCreateView has bound refreshView, and in that case the flag is
     * not stored either.
     */
    public void setPullDownEnable(boolean isable) {
        if (refreshView != null) {
            isEnablePullDown = isable;
            refreshView.setPullDownEnable(isable);
        }
    }

    public void setPullUpEnable(boolean isable) {
        if (refreshView != null) {
            // Pull-up is enabled only when the row count is a positive multiple of 25. For
            // example, 50 rows enables it, while 0 or 30 rows disable it.
            if (isable && mAdapter.getItemCount() / PageSize > 0 && mAdapter.getItemCount() % PageSize == 0)
                refreshView.setPullUpEnable(true);
            else
                refreshView.setPullUpEnable(false);
        }
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Only the page number is reset here. The rows are replaced in onNext when page 1 arrives.
        CurrentPageNumber = 1;
        getInterviewListData();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // The page number is raised before the request; onError lowers it if the request fails.
        CurrentPageNumber++;
        getInterviewListData();
    }

    public abstract void onFragmentItemClick(interviewItemModel model);

    public abstract String DataType();

    /**
     * Registering here delivers any pending sticky events to the subclass subscribers immediately
     * on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering in onPause means events posted while paused are missed, unless they are
        // sticky.
        EventBus.getDefault().unregister(this);
    }
}
