/*
 * Shows the orders of one term as a list under sticky term headers, using the same layout and
 * adapter as OrderActivity. It is opened from OrderActivity's term popup and reads the flag and
 * term id from the intent. It requests the order list for that term on start and shows a retry
 * view on failure. The filter icon is hidden and the term callbacks are empty, since initView
 * never asks for terms.
 */
package com.zendatia.usercenter.ui.order;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.zendatia.commonbusiness.data.entity.UserInfoModel;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class OrderFilterActivity extends UC_BaseActivity<OrderPresenter, OrderModel> implements OrderContract.View, PullToRefreshLayout.OnPullListener {

    @BindView(R.id.prv_list)
    PullableRecyclerView prvList;



    @BindView(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    @BindView(R.id.emptyLayout)
    EmptyLayoutFrame emptyLayout;
    @BindView(R.id.img_filter)
    ImageView imgFilter;
    private List<OrderEntity> orderEntities = new ArrayList<>();
    private OrderAdapter orderAdapter;

    /**
     * Replaced in initView by the intent's "flag" extra, or ACCOUNT when that extra is absent.
     */
    private int flag = OrderActivity.ACCOUNT;
    /**
     * Term id from the intent; 0 when no extra was passed, and that 0 is still sent as "0".
     */
    private int termId;

    @Override
    public int getLayoutId() {
        // Reuses OrderActivity's layout, so the same view ids bind here.
        return R.layout.activity_order;
    }

    @Override
    protected String getActivityTitle() {
        return "筛选结果";
    }

    @Override
    protected void onBackButtonClick(View v) {
        finish();
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        refreshView.setPullUpEnable(false);
        refreshView.setPullDownEnable(false);

        flag = getIntent().getIntExtra("flag",OrderActivity.ACCOUNT);
        termId = getIntent().getIntExtra("termId",0);

        // Hidden because this screen already shows one term's results.
        imgFilter.setVisibility(View.GONE);

        prvList.setLayoutManager(new FullyLinearLayoutManager(this));

        orderAdapter = new OrderAdapter(this,orderEntities);
        prvList.setAdapter(orderAdapter);
        final StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(orderAdapter);
        prvList.addItemDecoration(headersDecor);
        // Invalidates the sticky headers on each full data change so they follow the re-sorted
        // list.
        orderAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                headersDecor.invalidateHeaders();
            }
        });
        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
        // Both flag and termId go as decimal strings, so term 7 is sent as "7".
        mPresenter.getOrderList(UserInfoModel.getInstance().getToken(),String.valueOf(flag),String.valueOf(termId));

    }

    @Override
    public void getOrderListSuc(List<OrderEntity> entities) {
        emptyLayout.setGone();
        initAdapter(entities);
    }

    @Override
    public void getOrderListErr(String err) {
        // Hides the loading view before the error view with its retry action appears.
        emptyLayout.setGone();
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
                // Retry repeats the same request for the same term and flag.
                mPresenter.getOrderList(UserInfoModel.getInstance().getToken(),String.valueOf(flag),String.valueOf(termId));
            }
        };
        emptyLayout.showDealView(DealViewFactory.DealViewType.Error, "点击重试", clickListener);
    }

    /**
     * Left empty because this activity never calls getTerms.
     */
    @Override
    public void getTermsSuc(final List<TermEntity> list) {

    }

    @Override
    public void getTermsErr(String err) {

    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {

    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

    }

    /**
     * Same merge as OrderActivity: appends the items, sorts terms in descending order with a
     * stable sort, then refreshes; a null list appends nothing.
     */
    void initAdapter(List<OrderEntity> list){
        if (list != null){
            for (int i = 0; i < list.size(); i++){
                orderEntities.add(list.get(i));
            }
        }

        Collections.sort(orderEntities, new Comparator<OrderEntity>() {
            @Override
            public int compare(OrderEntity lhs, OrderEntity rhs) {
                return rhs.getTerm().compareTo(lhs.getTerm());
            }
        });

        orderAdapter.notifyDataSetChanged();

        // An empty result after the merge shows the empty view instead of a blank list.
        if (orderEntities.size() == 0){
            emptyLayout.showDealView(DealViewFactory.DealViewType.Empty, "", null);
        }

    }
}
