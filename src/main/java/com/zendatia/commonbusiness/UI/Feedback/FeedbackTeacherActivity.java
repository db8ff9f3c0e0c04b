/*
 * Shows a paged list of class-teacher feedback for one student and opens a separate screen to add
 * more. onCreate reads the student id and face order id from the intent extras. onResume loads
 * page one, or triggers a refresh when rows are already shown, so coming back from the add screen
 * reloads the list. Each request sends the token, student id, current page and page size. The
 * subscriber's callbacks then update the adapter, the pull states and the empty-state frame.
 */
package com.zendatia.commonbusiness.UI.Feedback;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.commonbusiness.R;
import com.zendatia.commonbusiness.base.BaseActivity;
import com.zendatia.commonbusiness.data.cbNetworkData;
import com.zendatia.commonbusiness.data.entity.FeedbackTeacherModel;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.WrapRecyclerView;
import com.zendatia.hxsdlibrary.Widget.emptylayout.DealViewFactory;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;

import java.util.List;

import rx.Subscriber;

public class FeedbackTeacherActivity extends BaseActivity implements PullToRefreshLayout.OnPullListener {

    @BindView(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    @BindView(R.id.emptyLayout)
    EmptyLayoutFrame emptyLayout;
    private WrapRecyclerView rvInterviewRecycleListView;
    private FeedbackTeacherAdapter mAdapter;


    /**
     * One-based page number sent with each request. onRefresh sets it to 1, onLoadMore increments
     * it, and onNext clears the adapter only when it is 1.
     */
    private int CurrentPageNumber = 1;
    private final int PageSize = 25;

    // 学生id
    private int studentid = 0;
    /**
     * Zero means the student has no face order, and in that case adding feedback is refused with a
     * toast.
     */
    private int faceorderid = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This runs straight after super.onCreate, so it relies on refreshView already being bound
        // by then.
        rvInterviewRecycleListView = (WrapRecyclerView) refreshView.getPullableView();
        rvInterviewRecycleListView.setLayoutManager(new LinearLayoutManager(this));
        // Both pulls stay off until onNext receives the first non-empty page, so the user cannot
        // refresh or load more during the first load.
        refreshView.setPullUpEnable(false);
        refreshView.setPullDownEnable(false);

        refreshView.setOnPullListener(this);// 注册下拉刷新监听
        // The adapter starts with a null list, and AddItems creates the list when the first page
        // arrives.
        mAdapter = new FeedbackTeacherAdapter(this, null);
        rvInterviewRecycleListView.setAdapter(mAdapter);

        // onNext hides this loading view or replaces it with the empty view, and onError replaces
        // it with a retry view.
        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            studentid = bundle.getInt("studentid", 0);
            faceorderid = bundle.getInt("faceorderid", 0);
        }else{
            Toast.makeText(getApplicationContext(), "非法进入", Toast.LENGTH_SHORT).show();
            finish();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback_teacher;
    }

    @Override
    protected String getActivityTitle() {
        return "班主任反馈";
    }


    @OnClick(R.id.btn_add_feedback)
    public void onAddFeedBack(View view) {

        // Only a positive order id opens the add screen, because that screen sends the id along
        // with the new content.
        if(faceorderid >0){
            Intent intent = new Intent();
            intent.setClass(this, FeedbackTeacherAddContentActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("faceorderid", faceorderid);
            intent.putExtras(bundle);
            startActivity(intent);
        }else {
            Toast.makeText(getApplicationContext(), "学生还没有参加面访", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without a positive student id nothing is requested, and the loading view from onCreate
        // stays up.
        if (studentid > 0) {
            if (mAdapter.getItemCount() > 0) {
                // 已有数据，重新加载第一页以刷新出新添加的反馈
                refreshView.autoRefresh();
            } else {
                // 第一次访问页面
                getFeedbackTeacherList();
            }
        }

    }


    @Override
    protected void onBackButtonClick(View view) {
        this.finish();
    }

    /**
     * 获取反馈列表
     */
    private void getFeedbackTeacherList() {
        // The request is built from the shared token and the current paging fields, so callers
        // must set CurrentPageNumber first. String concatenation turns each int into decimal text,
        // so page 2 is sent as "2".
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.addBody("token", UserInfoModel.getInstance().getToken());
        apiRequest.addBody("studentid", "" + studentid);
        apiRequest.addBody("page", "" + CurrentPageNumber);
        apiRequest.addBody("pageSize", "" + PageSize);
        cbNetworkData.getFeedbackTeacherList(this, apiRequest, new Subscriber<List<FeedbackTeacherModel>>() {
            @Override
            public void onCompleted() {
                // 刷新完成
                refreshView.refreshFinish(PullToRefreshLayout.SUCCEED);
            }

            @Override
            public void onError(Throwable e) {
                refreshView.refreshFinish(PullToRefreshLayout.FAIL);
                // A failed load-more gives its page back, so the next pull-up asks for it again.
                if (CurrentPageNumber > 1)
                    CurrentPageNumber--;
                // 如果页面没有一个Item则显示加载错误提示
                if (mAdapter.getItemCount() == 0) {
                    // Retry shows the loading state again and repeats the request with whatever
                    // page number is current.
                    View.OnClickListener onClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
                            getFeedbackTeacherList();
                        }
                    };
                    emptyLayout.showDealView(DealViewFactory.DealViewType.Error, "点击重试", onClickListener);
                }
            }

            @Override
            public void onNext(List<FeedbackTeacherModel> modelList) {


                refreshView.setVisibility(View.VISIBLE);
                emptyLayout.setGone();

                // The pull animation ends as soon as data arrives, and onCompleted reports success
                // once more afterwards.
                refreshView.refreshFinish(PullToRefreshLayout.SUCCEED);
                // Page one replaces the list instead of appending to it, so a refresh after adding
                // feedback shows the new entry without duplicates.
                if (CurrentPageNumber == 1)
                    mAdapter.Clear();
                // A later page that is empty or null leaves the existing rows as they are. The
                // empty view appears only when no rows are listed at all, and the pulls are
                // enabled only once some rows have arrived.
                if (modelList != null && modelList.size() > 0) {
                    refreshView.setPullUpEnable(true);
                    refreshView.setPullDownEnable(true);
                    mAdapter.AddItems(modelList);
                    mAdapter.notifyDataSetChanged();
                } else if (mAdapter.getItemCount() == 0) {
                    emptyLayout.showDealView(DealViewFactory.DealViewType.Empty, R.mipmap.interview_empty, "暂无数据", "", null);
                }

            }
        });
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Resetting to page one makes onNext clear the old rows before it adds the fresh ones.
        CurrentPageNumber = 1;
        getFeedbackTeacherList();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // The page advances before the request, so the call below already carries the next page;
        // for example, 1 becomes 2.
        CurrentPageNumber++;
        getFeedbackTeacherList();
    }

}
