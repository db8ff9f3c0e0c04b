/*
 * Paged list of notices backed by a pull-to-refresh RecyclerView. CurrentPageNumber is the shared
 * state: onRefresh resets it to 1, onLoadMore advances it, getMessageList requests it, and the
 * reply handler clears the rows for page 1, appends later pages and rolls the number back when a
 * later page fails. The empty frame shows loading at start, then an error with retry or an empty
 * notice whenever the adapter has no rows, and any successful reply hides it.
 */
package com.zendatia.commonbusiness.UI.Message;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.commonbusiness.R;
import com.zendatia.commonbusiness.base.BaseActivity;
import com.zendatia.commonbusiness.data.cbNetworkData;
import com.zendatia.commonbusiness.data.entity.MessageEntity;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.WrapRecyclerView;
import com.zendatia.hxsdlibrary.Widget.emptylayout.DealViewFactory;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;

import java.util.List;

import rx.Subscriber;

/**
 * 消息通知: the signed-in user's notices, newest first, 25 per page. Started from the envelope
 * button of the interview tab with no extras.
 */
public class MessageActivity extends BaseActivity implements PullToRefreshLayout.OnPullListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @BindView(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    @BindView(R.id.emptyLayout)
    EmptyLayoutFrame emptyLayout;

    private WrapRecyclerView rvMessageRecycleListView;
    private MessageAdapter mAdapter;
    /**
     * 1-based page to request next; only the pull handlers and the error rollback change it.
     */
    private int CurrentPageNumber = 1;
    /**
     * Sent with every page request as pageSize.
     */
    private final int PageSize = 25;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // refreshView must already be bound when super.onCreate returns, and its pullable view
        // must be a WrapRecyclerView or this cast throws.
        rvMessageRecycleListView = (WrapRecyclerView) refreshView.getPullableView();
        rvMessageRecycleListView.setLayoutManager(new LinearLayoutManager(this));

        // Both pull directions stay off until a non-empty page arrives in onNext.
        refreshView.setPullUpEnable(false);
        refreshView.setPullDownEnable(false);
        refreshView.setOnPullListener(this);

        // Starts with a null list, which AddItems creates when the first page arrives.
        mAdapter = new MessageAdapter(this, null);
        rvMessageRecycleListView.setAdapter(mAdapter);
        // The loading state covers the list until the first reply; the request is for page 1.
        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
        getMessageList();
    }

    @Override
    protected String getActivityTitle() {
        return "消息通知";
    }

    @Override
    protected void onBackButtonClick(View view) {
        finish();
    }

    /**
     * Fetches the page held in CurrentPageNumber. onRefresh and onLoadMore set that number before
     * calling.
     */
    private void getMessageList() {
        ApiRequest apiRequest = new ApiRequest();
        // All three values go into the form body as strings, for example page "2" and pageSize
        // "25".
        apiRequest.addBody("token", UserInfoModel.getInstance().getToken());
        apiRequest.addBody("page", CurrentPageNumber + "");
        apiRequest.addBody("pageSize", PageSize + "");

        cbNetworkData.getMessage(this, apiRequest, new Subscriber<List<MessageEntity>>() {
            @Override
            public void onCompleted() {
                // Ends the pull animation with success; onNext has already done the same for the
                // reply.
                refreshView.refreshFinish(PullToRefreshLayout.SUCCEED);
            }

            @Override
            public void onError(Throwable e) {
                refreshView.refreshFinish(PullToRefreshLayout.FAIL);
                // A failed load-more gives its page back, so the next pull-up asks for it again.
                if (CurrentPageNumber > 1) {
                    CurrentPageNumber -= 1;
                }
                // The error view with retry appears only while no rows are shown.
                if (mAdapter.getItemCount() == 0) {
                    View.OnClickListener clickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Retry shows loading again and asks for the page number already
                            // rolled back above.
                            emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
                            getMessageList();
                        }
                    };
                    emptyLayout.showDealView(DealViewFactory.DealViewType.Error, "点击重试", clickListener);
                }
            }

            @Override
            public void onNext(List<MessageEntity> modelList) {
                // Any reply, even an empty one, reveals the list and hides the state frame before
                // the row count is checked.
                refreshView.setVisibility(View.VISIBLE);
                emptyLayout.setGone();
                refreshView.refreshFinish(PullToRefreshLayout.SUCCEED);
                // Page 1 is a fresh load or refresh, so the old rows go first.
                if (CurrentPageNumber == 1) {
                    mAdapter.Clear();
                }
                // Only a non-empty page enables pulling, and nothing here turns it off again, so
                // after the first rows both directions stay on.
                if (modelList != null && modelList.size() > 0) {
                    refreshView.setPullUpEnable(true);
                    refreshView.setPullDownEnable(true);
                    mAdapter.AddItems(modelList);
                }
                mAdapter.notifyDataSetChanged();
                // Counted after clearing and adding, so a refresh that returns nothing replaces
                // the old rows with the empty notice.
                if (mAdapter.getItemCount() == 0) {
                    emptyLayout.showDealView(DealViewFactory.DealViewType.Empty, R.mipmap.interview_empty, "暂无消息", "", null);
                }
            }
        });
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Pull-down restarts at page 1, whose reply clears the old rows.
        CurrentPageNumber = 1;
        getMessageList();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // Advanced before the request, and onError gives it back. For example, from page 2 a
        // pull-up asks for page 3, and if that fails the number returns to 2.
        CurrentPageNumber += 1;
        getMessageList();
    }
}
