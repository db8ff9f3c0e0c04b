/*
 * Shows a paged list of one student's visit records, using the student id read from the intent
 * extras. onCreate wires the pull-to-refresh layout, the adapter and a loading placeholder, then
 * requests page 1. Pull-down resets CurrentPageNumber to 1 and pull-up advances it; both then call
 * getInterviewHistoryList, which posts token, student id, page and page size and handles the reply
 * in one Subscriber. Page 1 replaces the adapter contents and later pages append. Both pull
 * directions stay disabled until a reply brings at least one record.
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
import com.zendatia.commonbusiness.data.entity.StudentInterviewModel;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.WrapRecyclerView;
import com.zendatia.hxsdlibrary.Widget.emptylayout.DealViewFactory;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;

import java.util.List;

import rx.Subscriber;

public class InterviewHistoryActivity extends BaseActivity implements PullToRefreshLayout.OnPullListener {
    @BindView(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    @BindView(R.id.emptyLayout)
    EmptyLayoutFrame emptyLayout;
    private WrapRecyclerView rvInterviewRecycleListView;

    private InterviewHistoryAdapter mAdapter;
    //当前加载页码
    private int CurrentPageNumber = 1;
    /**
     * Sent as pageSize with every request.
     */
    private final int PageSize = 25;
    /**
     * Stays 0 until onCreate reads it from the extras, where a missing key also yields 0.
     */
    private int studentid=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The recycler view is the layout's pullable child, so it is taken from refreshView, which
        // must already be bound at this point.
        rvInterviewRecycleListView = (WrapRecyclerView) refreshView.getPullableView();
        rvInterviewRecycleListView.setLayoutManager(new LinearLayoutManager(this));
        //禁用下拉、上拉
        refreshView.setPullUpEnable(false);
        refreshView.setPullDownEnable(false);
        refreshView.setOnPullListener(this);
        // The adapter starts with a null list, which its getItemCount treats as empty until the
        // first AddItems.
        mAdapter = new InterviewHistoryAdapter(this, null);
        rvInterviewRecycleListView.setAdapter(mAdapter);
        // The placeholder covers the list until onNext hides it or onError swaps in the retry
        // view.
        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
        Intent intent=getIntent();
        Bundle bundle= intent.getExtras();
        // Without any extras no request is made; the activity shows a toast and closes.
        if(bundle!=null ){
            studentid =bundle.getInt("studentid");
            getInterviewHistoryList();
        }else{
            Toast.makeText(getApplicationContext(), "非法进入", Toast.LENGTH_SHORT).show();
            finish();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_interview_history;
    }

    @Override
    protected String getActivityTitle() {
        return "到访记录";
    }

    @Override
    protected void onBackButtonClick(View view) {
        finish();
    }

    /**
     * Builds the request from the current studentid and CurrentPageNumber, so callers set the page
     * first. The same callback serves the first load, refresh, load-more and retry.
     */
    private void getInterviewHistoryList() {
        ApiRequest apiRequest =new ApiRequest();
        apiRequest.addBody("token",UserInfoModel.getInstance().getToken());
        apiRequest.addBody("studentid",studentid+"");
        apiRequest.addBody("page",CurrentPageNumber+"");
        apiRequest.addBody("pageSize",PageSize+"");
        cbNetworkData.getStudentInterviewHistoryList(InterviewHistoryActivity.this, apiRequest, new Subscriber<List<StudentInterviewModel>>() {
            @Override
            public void onCompleted() {
                refreshView.refreshFinish(PullToRefreshLayout.SUCCEED);
            }

            @Override
            public void onError(Throwable e) {
                refreshView.refreshFinish(PullToRefreshLayout.FAIL);
                // A failed later page gives its number back, so the next pull-up asks for it again.
                if (CurrentPageNumber > 1) {
                    CurrentPageNumber--;
                }
                // The error view appears only when no rows are shown; if rows already exist they
                // stay, and only the refresh indicator reports the failure.
                if (mAdapter.getItemCount() == 0) {
                    View.OnClickListener listener = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
                            // Retry reuses CurrentPageNumber, which is still 1 after a failed
                            // first load.
                            getInterviewHistoryList();
                        }
                    };
                    emptyLayout.showDealView(DealViewFactory.DealViewType.Error, "点击重试", listener);

                }

            }

            @Override
            public void onNext(List<StudentInterviewModel> studentInterviewModels) {
                // Any reply, even an empty one, reveals the list and hides the placeholder.
                refreshView.setVisibility(View.VISIBLE);
                emptyLayout.setGone();
                refreshView.refreshFinish(PullToRefreshLayout.SUCCEED);
                // Page 1 comes from the first load or a pull-down, so old rows are dropped and the
                // reply replaces them rather than appending.
                if (CurrentPageNumber == 1) {
                    mAdapter.Clear();
                }
                if (studentInterviewModels != null && studentInterviewModels.size() > 0) {
                    refreshView.setPullUpEnable(true);
                    //只要有数据下拉均可用
                    refreshView.setPullDownEnable(true);
                    mAdapter.AddItems(studentInterviewModels);
                    mAdapter.notifyDataSetChanged();
                } else {
                    // An empty later page keeps the rows already shown. If a refresh returns
                    // nothing, the rows were cleared above, the count is 0, and the empty view
                    // appears.
                    if (mAdapter.getItemCount() == 0) {
                        //没有数据时点击无效
                        emptyLayout.showDealView(DealViewFactory.DealViewType.Empty,R.mipmap.interview_empty, "暂无数据", "",null);
                    }

                }
            }
        });
    }
    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Restarts from the first page; the reply will clear the adapter.
        CurrentPageNumber = 1;
        getInterviewHistoryList();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // Moves to the next page, e.g. from 1 to 2; onError steps it back if that request fails.
        CurrentPageNumber++;
        getInterviewHistoryList();
    }
}
