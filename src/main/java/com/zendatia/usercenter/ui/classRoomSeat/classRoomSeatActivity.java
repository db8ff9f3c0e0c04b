/*
 * Seat-selection screen that shows one class's seats in a five-column grid. initView reads the
 * class id from the launching Intent, shows a loading view and asks the presenter for the seats.
 * The presenter then calls back one of two methods. showClassSeats hides the loading layer and
 * fills the adapter. showClassSeatsErr shows a retry view that repeats the same request.
 * Pull-to-refresh is in the layout, but both directions are turned off.
 */
package com.zendatia.usercenter.ui.classRoomSeat;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.WrapRecyclerView;
import com.zendatia.hxsdlibrary.Widget.emptylayout.DealViewFactory;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.usercenter.R;
import com.zendatia.usercenter.base.UC_BaseActivity;
import com.zendatia.usercenter.data.entity.ClassSeatEntity;

public class classRoomSeatActivity extends UC_BaseActivity<classRoomSeatPresenter, classRoomSeatModel> implements classRoomSeatContract.View, PullToRefreshLayout.OnPullListener {

    @BindView(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    @BindView(R.id.emptyLayout)
    EmptyLayoutFrame emptyLayout;
    @BindView(R.id.txt_classname)
    TextView txtClassName;

    private WrapRecyclerView rvSeatRecycleListView;
    private classRoomSeatAdapter mAdapter;

    /**
     * Class id taken from the Intent extras. It is kept so the retry handler can send the same
     * request again.
     */
    private int SchoolTermClassesId = 0;

    /**
     * Fixed value passed as the tempData argument, sent as the string "1".
     */
    private final int tempData=1;

    @Override
    protected String getActivityTitle() {
        return "选择座位";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_room_seat;
    }

    @Override
    protected void onBackButtonClick(View view) {
        finish();
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        rvSeatRecycleListView = (WrapRecyclerView) refreshView.getPullableView();
        // The five columns here must match the divisor classRoomSeatAdapter uses to size each
        // cell, or the cells will not fill the row evenly.
        rvSeatRecycleListView.setLayoutManager(new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL,false));
        // Both pull directions are off, which is why onRefresh and onLoadMore can stay empty.
        refreshView.setPullUpEnable(false);
        refreshView.setPullDownEnable(false);
        refreshView.setOnPullListener(this);
        // The adapter starts with no list. AddItems creates one when the first data arrives.
        mAdapter=new classRoomSeatAdapter(this,null);
        rvSeatRecycleListView.setAdapter(mAdapter);

        // The loading view stays until showClassSeats hides it or showClassSeatsErr replaces it.
        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);

        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){
            // A Bundle without this key still yields 0, which is then sent as the class id.
            SchoolTermClassesId=bundle.getInt("SchoolTermClassesId",0);
            mPresenter.getClassSeats(SchoolTermClassesId+"",tempData+"");
        }
        else
        {
            // Without extras there is no class to load, so the screen closes right away.
            ToastUtil.show(this,"进入姿势错误");
            finish();
        }

    }

    @Override
    public void showClassSeats(ClassSeatEntity classSeatEntity) {
        Log.i("==========","===========ddddd");
        refreshView.setVisibility(View.VISIBLE);
        emptyLayout.setGone();
        txtClassName.setText(classSeatEntity.getClass_title());
        // AddItems appends to whatever the adapter already holds, and then the refresh is
        // requested.
        mAdapter.AddItems(classSeatEntity.getSeat_details());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showClassSeatsErr() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
                mPresenter.getClassSeats(SchoolTermClassesId+"",tempData+"");
            }
        };
        emptyLayout.showDealView(DealViewFactory.DealViewType.Error, "点击重试", onClickListener);
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {

    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

    }
}
