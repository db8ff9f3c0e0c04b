/*
 * Shows a paged list of interview items filtered by an enrollment code, plus either a payment code
 * or a protected-days code depending on that enrollment code. The three codes live in string
 * fields that onCreate restores from a JSON entry in ACache and onPause writes back. Each radio
 * click stores its code, resets to page 1 and calls getInterviewSearchListData. That method builds
 * the request from the fields, and its subscriber either replaces the list on page 1 or appends
 * later pages. Pull-up loading turns on only after a page with rows arrives.
 */
package com.zendatia.interview.UI.SearchActivity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.apigateway.ApiRequest;
import com.alibaba.fastjson.JSON;
import com.zendatia.commonbusiness.base.BaseActivity;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdlibrary.Common.ACache;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.WrapRecyclerView;
import com.zendatia.hxsdlibrary.Widget.emptylayout.DealViewFactory;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.interview.Data.Entity.interviewItemModel;
import com.zendatia.interview.Data.ivNetworkData;
import com.zendatia.interview.R;
import com.zendatia.interview.R2;
import com.zendatia.interview.UI.Entity.FilterInterviewQuery;

import java.util.List;

import rx.Subscriber;

/**
 * 面访筛选
 */

public class filterInterviewActivity extends BaseActivity implements PullToRefreshLayout.OnPullListener {

    @BindView(R2.id.refresh_view)
    PullToRefreshLayout refreshView;
    @BindView(R2.id.emptyLayout)
    EmptyLayoutFrame emptyLayout;
    @BindView(R2.id.rg_enroll_status)
    RadioGroup rgEnrollStatus;
    @BindView(R2.id.rg_pay_Status)
    RadioGroup rgPayStatus;
    @BindView(R2.id.rg_Protected_date)
    RadioGroup rgProtectedDays;
    @BindView(R2.id.ll_pay_Status)
    LinearLayout llPayStatus;
    @BindView(R2.id.ll_Protected_date)
    LinearLayout llProtectedDays;

    private WrapRecyclerView rvInterviewRecycleListView;
    private searchInterviewAdapter mAdapter;

    private ACache mCache;

    private FilterInterviewQuery fiQuery;
    /**
     * Filter codes sent with each request; they start as these defaults and are replaced from the
     * cache in onCreate and by the radio handlers.
     */
    private String enrollStatus = "2";//默认参保
    private String payStatus = "2";//默认缴费
    /**
     * Protected-days code, one of "1", "2" or "3", matching the three rg_Protected_date buttons;
     * it is sent only while enrollStatus is "1".
     */
    private String ProtectedDate = "1";

    /**
     * 1-based page to request next; every filter change and refresh resets it to 1, and load-more
     * raises it.
     */
    private int CurrentPageNumber = 1;
    private final int PageSize = 25;

    /**
     * Key under which onPause stores, and onCreate reads, the JSON form of fiQuery in ACache.
     */
    private final String queryCacheKey = "filterInterviewQuery";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCache = ACache.get(this);
        // An empty or absent cache entry leaves the field defaults and the layout's initial checks
        // in place.
        String queryStr = mCache.getAsString(queryCacheKey);
        if (!TextUtils.isEmpty(queryStr)) {
            fiQuery = JSON.parseObject(queryStr, FilterInterviewQuery.class);
            // Restores the radio checks and which sub-filter row is visible; any enroll code other
            // than "2" is treated like "1" and shows the protected-days row. RadioGroup.check does
            // not fire the click handlers, so no request is issued here.
            if (fiQuery.getEnrollStatus().equals("2")) {
                rgEnrollStatus.check(R.id.radio_enroll_status_yes);
                llPayStatus.setVisibility(View.VISIBLE);
                llProtectedDays.setVisibility(View.GONE);
            } else {
                rgEnrollStatus.check(R.id.radio_enroll_status_no);
                llPayStatus.setVisibility(View.GONE);
                llProtectedDays.setVisibility(View.VISIBLE);
            }
            // Pay code "1" checks the no button and any other value checks yes; likewise a
            // protected-days code other than "1" or "2" selects the third button.
            if (fiQuery.getPayStatus().equals("1")) {
                rgPayStatus.check(R.id.rg_pay_Status_no);
            } else {
                rgPayStatus.check(R.id.rg_pay_Status_yes);
            }
            if (fiQuery.getProtectedDays().equals("1")) {
                rgProtectedDays.check(R.id.rg_Protected_date_one);
            } else if (fiQuery.getProtectedDays().equals("2")) {
                rgProtectedDays.check(R.id.rg_Protected_date_two);
            } else {
                rgProtectedDays.check(R.id.rg_Protected_date_three);
            }
            // Copied into the fields so that the first request below uses the saved filter.
            enrollStatus = fiQuery.getEnrollStatus();
            payStatus = fiQuery.getPayStatus();
            ProtectedDate = fiQuery.getProtectedDays();
        }
        //设置Adapter
        rvInterviewRecycleListView = (WrapRecyclerView) refreshView.getPullableView();
        rvInterviewRecycleListView.setLayoutManager(new LinearLayoutManager(this));
        // Both pull gestures start off; onNext turns pull-up on once a page with rows arrives, and
        // nothing here turns pull-down on.
        refreshView.setPullUpEnable(false);
        refreshView.setPullDownEnable(false);
        refreshView.setOnPullListener(this);
        // The adapter starts with no list; rows arrive only through AddItems in onNext.
        mAdapter = new searchInterviewAdapter(this, null);
        rvInterviewRecycleListView.setAdapter(mAdapter);
        // The loading view stays until onNext hides it or onError replaces it with the error view.
        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
        getInterviewSearchListData();
    }

    @Override
    protected String getActivityTitle() {
        return "面访筛选";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_filter_interview;
    }

    @Override
    protected void onBackButtonClick(View view) {
        finish();
    }

    @OnClick(R2.id.radio_enroll_status_yes)
    public void onStatusYesCheck(View view) {
        // Each filter handler resets to page 1 so that onNext clears the list instead of appending
        // rows from another filter. Choosing "2" shows the payment row and hides protected days,
        // matching the parameter the request sends.
        CurrentPageNumber = 1;
        enrollStatus = "2";
        llPayStatus.setVisibility(View.VISIBLE);
        llProtectedDays.setVisibility(View.GONE);
        showProgressDialog();
        getInterviewSearchListData();
        // Clears any earlier empty or error view; the request callbacks decide what shows next.
        emptyLayout.setGone();
    }

    @OnClick(R2.id.radio_enroll_status_no)
    public void onStatusNoCheck(View view) {
        CurrentPageNumber = 1;
        // Enroll code "1" swaps in the protected-days row; the request then sends "protected"
        // instead of "fee".
        enrollStatus = "1";
        llPayStatus.setVisibility(View.GONE);
        llProtectedDays.setVisibility(View.VISIBLE);
        showProgressDialog();
        getInterviewSearchListData();
        emptyLayout.setGone();
    }

    @OnClick(R2.id.rg_pay_Status_no)
    public void onPayStatusNoCheck(View view) {
        CurrentPageNumber = 1;
        // The pay code reaches a request only while enrollStatus is "2"; under "1" it is kept and
        // saved in onPause but not sent.
        payStatus = "1";
        showProgressDialog();
        getInterviewSearchListData();
        emptyLayout.setGone();
    }

    @OnClick(R2.id.rg_pay_Status_yes)
    public void onPayStatusYesCheck(View view) {
        CurrentPageNumber = 1;
        payStatus = "2";
        showProgressDialog();
        getInterviewSearchListData();
        emptyLayout.setGone();
    }

    @OnClick(R2.id.rg_Protected_date_one)
    public void onProtectedDateOneCheck(View view) {
        CurrentPageNumber = 1;
        ProtectedDate = "1";
        showProgressDialog();
        getInterviewSearchListData();
        emptyLayout.setGone();
    }

    @OnClick(R2.id.rg_Protected_date_two)
    public void onProtectedDateTwoCheck(View view) {
        CurrentPageNumber = 1;
        ProtectedDate = "2";
        showProgressDialog();
        getInterviewSearchListData();
        emptyLayout.setGone();
    }

    @OnClick(R2.id.rg_Protected_date_three)
    public void onProtectedDateThreeCheck(View view) {
        CurrentPageNumber = 1;
        ProtectedDate = "3";
        showProgressDialog();
        getInterviewSearchListData();
        emptyLayout.setGone();
    }

    /**
     * Builds the request from the current filter fields and page number, so callers must set those
     * first. Example: enrollStatus "1", ProtectedDate "3", page 2 gives token, type all, status 1,
     * protected 3, page 2 and pageSize 25, with no fee entry. The filter handlers, pull listeners
     * and retry all share the subscriber below.
     */
    private void getInterviewSearchListData() {
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.addBody("token", UserInfoModel.getInstance().getToken());
        apiRequest.addBody("type", "all");
        apiRequest.addBody("status", enrollStatus);
        if (enrollStatus.equals("2"))
            apiRequest.addBody("fee", payStatus);
        if (enrollStatus.equals("1"))
            apiRequest.addBody("protected", ProtectedDate);
        apiRequest.addBody("page", "" + CurrentPageNumber);
        apiRequest.addBody("pageSize", "" + PageSize);
        ivNetworkData.getInterviewListData(this, apiRequest, new Subscriber<List<interviewItemModel>>() {
            @Override
            public void onCompleted() {
                // The progress dialog a filter handler opens is closed here, and again in onError
                // and onNext.
                dismissProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                refreshView.refreshFinish(PullToRefreshLayout.FAIL);
                // A failed load-more gives its page back, so the next pull asks for it again.
                if (CurrentPageNumber > 1)
                    CurrentPageNumber--;
                // The error view appears only when nothing is listed; otherwise the rows already
                // shown stay and a toast reports the failure.
                if (mAdapter.getItemCount() == 0) {
                    View.OnClickListener onClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
                            // Retry repeats the request with the current filter and page number.
                            getInterviewSearchListData();
                        }
                    };
                    emptyLayout.showDealView(DealViewFactory.DealViewType.Error, "点击重试", onClickListener);
                } else {
                    ToastUtil.show(filterInterviewActivity.this, "加载失败，请检查网络");
                }
            }

            @Override
            public void onNext(List<interviewItemModel> interviewItemModels) {
                dismissProgressDialog();
                refreshView.setVisibility(View.VISIBLE);
                emptyLayout.setGone();
                refreshView.refreshFinish(PullToRefreshLayout.SUCCEED);
                // Page 1 means a new filter or a refresh, so the old rows are dropped before
                // adding; later pages append.
                if (CurrentPageNumber == 1)
                    mAdapter.Clear();
                // A page with rows enables pull-up for the next page. An empty page keeps the rows
                // already listed, and the empty view shows only when none remain. For example,
                // page 1 with no results shows the empty view, while an empty page 3 after two
                // full pages leaves 50 rows listed.
                if (interviewItemModels != null && interviewItemModels.size() > 0) {
                    refreshView.setPullUpEnable(true);
                    mAdapter.AddItems(interviewItemModels);
                    mAdapter.notifyDataSetChanged();
                } else {
                    mAdapter.notifyDataSetChanged();
                    if (mAdapter.getItemCount() == 0)
                        emptyLayout.showDealView(DealViewFactory.DealViewType.Empty, R.mipmap.interview_empty, "暂无数据", "", null);
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // fiQuery is null when nothing was cached, so a fresh one is made. Saving on every pause
        // keeps the last chosen filter for this screen's next onCreate.
        if (null == fiQuery) {
            fiQuery = new FilterInterviewQuery();
        }
        fiQuery.setEnrollStatus(enrollStatus);
        fiQuery.setPayStatus(payStatus);
        fiQuery.setProtectedDays(ProtectedDate);
        String queryStr = JSON.toJSONString(fiQuery);
        mCache.put(queryCacheKey, queryStr);
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Refresh requests page 1, which onNext clears before filling.
        CurrentPageNumber = 1;
        getInterviewSearchListData();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // Incremented before the request, so onNext appends this page instead of clearing the
        // list; onError takes it back.
        CurrentPageNumber++;
        getInterviewSearchListData();
    }
}
