/*
 * Shows the signed-in user's orders as a list grouped under sticky term headers, for the ACCOUNT
 * or NOACCOUNT flag given in the launching intent. On start it shows a loading view and asks the
 * presenter for the orders with no term id. Success fills and sorts the shared list; failure shows
 * a retry view. The filter icon loads the terms, offers them in a popup and opens
 * OrderFilterActivity with the chosen term id and the same flag.
 */
package com.zendatia.usercenter.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdlibrary.Widget.FullyLinearLayoutManager;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullableRecyclerView;
import com.zendatia.hxsdlibrary.Widget.emptylayout.DealViewFactory;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdlibrary.Widget.stickyheadrecycler.StickyRecyclerHeadersDecoration;
import com.zendatia.usercenter.R;
import com.zendatia.usercenter.base.UC_BaseActivity;
import com.zendatia.usercenter.data.entity.OrderEntity;
import com.zendatia.usercenter.data.entity.TermEntity;
import com.zendatia.usercenter.view.OnPoPItemMoreFiledClickLinstener;
import com.zendatia.usercenter.view.PopupWindowTerim;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class OrderActivity extends UC_BaseActivity<OrderPresenter, OrderModel> implements OrderContract.View, PullToRefreshLayout.OnPullListener {

    @BindView(R.id.prv_list)
    PullableRecyclerView prvList;



    @BindView(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    @BindView(R.id.emptyLayout)
    EmptyLayoutFrame emptyLayout;
    @BindView(R.id.img_filter)
    ImageView imgFilter;
    /**
     * Backing list shared with orderAdapter; it is filled in place and never replaced, so the
     * adapter keeps seeing the same object.
     */
    private List<OrderEntity> orderEntities = new ArrayList<>();
    private OrderAdapter orderAdapter;

    public static final int NOACCOUNT = 1;
    public static final int ACCOUNT = 2;
    /**
     * Defaults to ACCOUNT; the order request sends it as a string, so ACCOUNT goes out as "2".
     */
    private int flag = ACCOUNT;

    @Override
    public int getLayoutId() {
        // The title, the initial request and the retry all use this value; a missing "flag" extra
        // falls back to ACCOUNT.
        flag = getIntent().getIntExtra("flag",ACCOUNT);
        return R.layout.activity_order;
    }

    @Override
    protected String getActivityTitle() {
        // Any flag other than ACCOUNT, NOACCOUNT included, gets the second title.
        return flag == ACCOUNT ? "已结算工单":"未结算工单";
    }

    @Override
    protected void onBackButtonClick(View v) {
        finish();
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // Both pull gestures are off, so the list loads only on start and on retry, and onRefresh
        // and onLoadMore stay empty.
        refreshView.setPullUpEnable(false);
        refreshView.setPullDownEnable(false);

        imgFilter.setVisibility(View.VISIBLE);

        prvList.setLayoutManager(new FullyLinearLayoutManager(this));

        orderAdapter = new OrderAdapter(this,orderEntities);
        prvList.setAdapter(orderAdapter);
        final StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(orderAdapter);
        prvList.addItemDecoration(headersDecor);
        // Each full data change, such as notifyDataSetChanged in initAdapter, invalidates the
        // decoration's headers so they match the re-sorted items.
        orderAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                headersDecor.invalidateHeaders();
            }
        });
        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
        // No term id is passed here, unlike OrderFilterActivity, which passes the chosen one.
        mPresenter.getOrderList(UserInfoModel.getInstance().getToken(),String.valueOf(flag),null);

    }

    @OnClick(R.id.img_filter)
    public void onFilter(){
        // The progress dialog stays up until getTermsSuc or getTermsErr dismisses it.
        showDialog();
        mPresenter.getTerms(UserInfoModel.getInstance().getToken());
    }

    @Override
    public void getOrderListSuc(List<OrderEntity> entities) {
        emptyLayout.setGone();
        initAdapter(entities);
    }

    @Override
    public void getOrderListErr(String err) {
        // Hides the loading view before showing the error view with its retry action.
        emptyLayout.setGone();
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
                // Retry repeats the initial request with the current token and the same flag.
                mPresenter.getOrderList(UserInfoModel.getInstance().getToken(),String.valueOf(flag),null);
            }
        };
        emptyLayout.showDealView(DealViewFactory.DealViewType.Error, "点击重试", clickListener);
    }

    @Override
    public void getTermsSuc(final List<TermEntity> list) {

        dismissDialog();
        // A null or empty term list only shows a toast and opens no popup.
        if (list == null || list.size() == 0){
            ToastUtil.show(this,"暂无期数！");
            return;
        }
        PopupWindowTerim pt = new PopupWindowTerim(OrderActivity.this,list);
        pt.setOnPoPItemClickLinstener(new OnPoPItemMoreFiledClickLinstener() {
            @Override
            public void OnItemClick(int pos) {

                Intent intent = new Intent(OrderActivity.this,OrderFilterActivity.class);
                // OrderFilterActivity reads both extras by these same keys.
                intent.putExtra("flag",flag);
                // pos indexes the same list that was handed to the popup.
                intent.putExtra("termId",list.get(pos).getTermid());
                startActivity(intent);

            }
        });
        pt.show(this);

    }

    @Override
    public void getTermsErr(String err) {
        dismissDialog();
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {

    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

    }

    /**
     * Appends the received items to orderEntities; a null list appends nothing but still re-sorts
     * and refreshes.
     */
    void initAdapter(List<OrderEntity> list){
        if (list != null){
            for (int i = 0; i < list.size(); i++){
                orderEntities.add(list.get(i));
            }
        }

        // Sorts by term string in descending order, so term "B" comes before "A". Collections.sort
        // is stable, so items within one term keep their server order. Equal terms end up
        // adjacent, which the sticky headers need because getHeaderId groups items by term.
        Collections.sort(orderEntities, new Comparator<OrderEntity>() {
            @Override
            public int compare(OrderEntity lhs, OrderEntity rhs) {
                return rhs.getTerm().compareTo(lhs.getTerm());
            }
        });

        orderAdapter.notifyDataSetChanged();

        // Shows the empty view only when the merged list has no items; otherwise the state view
        // stays hidden from getOrderListSuc.
        if (orderEntities.size() == 0){
            emptyLayout.showDealView(DealViewFactory.DealViewType.Empty, "", null);
        }

    }
}
