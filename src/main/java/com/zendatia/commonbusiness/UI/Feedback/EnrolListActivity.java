/*
 * Loads one student's enrolment records page by page and shows them through EnrolAdapter inside a
 * pull-to-refresh list, with an overlay for loading, error and empty states. The student id comes
 * from the launching Intent, and without extras the screen shows a message and closes. onRefresh
 * and onLoadMore change the page number before calling getEnrolList. Its subscriber clears the
 * adapter for page 1, appends later pages, and steps the page back when a call fails. Pulling
 * stays disabled until a non-empty page arrives.
 */
package com.zendatia.commonbusiness.UI.Feedback;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.commonbusiness.R;
import com.zendatia.commonbusiness.base.BaseActivity;
import com.zendatia.commonbusiness.data.cbNetworkData;
import com.zendatia.commonbusiness.data.entity.EnrolModel;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.WrapRecyclerView;
import com.zendatia.hxsdlibrary.Widget.emptylayout.DealViewFactory;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;

import java.util.List;

import rx.Subscriber;

public class EnrolListActivity extends BaseActivity implements PullToRefreshLayout.OnPullListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_enrol_list;
    }

    /**
     * Must already be bound when onCreate's body runs, since it is used right after
     * super.onCreate.
     */
    @BindView(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    @BindView(R.id.emptyLayout)
    EmptyLayoutFrame emptyLayout;

    private WrapRecyclerView rvInterviewRecycleListView;
    private EnrolAdapter mAdapter;
    /**
     * One-based page index sent as page. Refresh, load-more and failed requests are what change
     * it.
     */
    private int CurrentPageNumber = 1;
    private final int PageSize = 25;
    /**
     * Stays 0 unless the extras supply a value, because getInt returns 0 for a missing key.
     */
    private int studentid=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        rvInterviewRecycleListView = (WrapRecyclerView) refreshView.getPullableView();
        rvInterviewRecycleListView.setLayoutManager(new LinearLayoutManager(this));

        // Both pull directions stay off until onNext receives at least one row, so an empty or
        // failed first load cannot be pulled.
        refreshView.setPullUpEnable(false);
        refreshView.setPullDownEnable(false);
        refreshView.setOnPullListener(this);

        // Starts with a null list; the adapter creates its own when the first page arrives.
        mAdapter = new EnrolAdapter(this, null);
        rvInterviewRecycleListView.setAdapter(mAdapter);
        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            studentid = bundle.getInt("studentid");
            // The request starts only after studentid is read, because that value goes into the
            // request body.
            getEnrolList();
        } else {
            Toast.makeText(getApplicationContext(), "非法进入", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected String getActivityTitle() {
        String titleString="报名信息";
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // The student name from the extras becomes the title, falling back to the default text
            // when the key is missing.
            titleString = bundle.getString("studentname","报名信息");
        }
        return titleString;
    }

    @Override
    protected void onBackButtonClick(View view) {
        finish();
    }


    private void getEnrolList() {
        // A new request is built on each call, so it carries the page number as it stands at that
        // moment.
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.addBody("token", UserInfoModel.getInstance().getToken());
        apiRequest.addBody("studentid", studentid+"");
        apiRequest.addBody("page", CurrentPageNumber+"");
        apiRequest.addBody("pageSize", PageSize+"");

        cbNetworkData.getEnrolList(this, apiRequest, new Subscriber<List<EnrolModel>>() {
            @Override
            public void onCompleted() {
                refreshView.refreshFinish(PullToRefreshLayout.SUCCEED);
            }

            @Override
            public void onError(Throwable e) {
                refreshView.refreshFinish(PullToRefreshLayout.FAIL);
                // A failed load-more gives its page back, so the next pull-up asks for it again.
                if (CurrentPageNumber > 1) {
                    CurrentPageNumber -= 1;
                }
                // A failure replaces the screen only while no rows are shown, so loaded rows stay.
                if (mAdapter.getItemCount() == 0) {
                    View.OnClickListener clickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
                            getEnrolList();
                        }
                    };
                    emptyLayout.showDealView(DealViewFactory.DealViewType.Error, "点击重试", clickListener);
                }
            }

            @Override
            public void onNext(List<EnrolModel> modelList) {
                refreshView.setVisibility(View.VISIBLE);
                emptyLayout.setGone();
                refreshView.refreshFinish(PullToRefreshLayout.SUCCEED);
                // Page 1 replaces the list, so a pull-down refresh drops the old rows only once
                // new data has arrived; a failed refresh leaves them in place.
                if (CurrentPageNumber == 1) {
                    mAdapter.Clear();
                }

                // An empty later page leaves the loaded rows as they are. The empty view appears
                // only when no rows exist at all.
                if (modelList != null && modelList.size() > 0) {
                    refreshView.setPullUpEnable(true);
                    refreshView.setPullDownEnable(true);
                    mAdapter.AddItems(modelList);
                    mAdapter.notifyDataSetChanged();

                } else {
                    if (mAdapter.getItemCount() == 0) {
                        emptyLayout.showDealView(DealViewFactory.DealViewType.Empty, R.mipmap.interview_empty, "暂无数据", "", null);
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Going back to page 1 makes onNext clear the old rows before it adds the fresh ones.
        CurrentPageNumber = 1;
        getEnrolList();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // The page is advanced before the request and stepped back by onError. For example, from
        // page 2 a failed load-more asks for 3, then returns to 2.
        CurrentPageNumber += 1;
        getEnrolList();
    }
}
