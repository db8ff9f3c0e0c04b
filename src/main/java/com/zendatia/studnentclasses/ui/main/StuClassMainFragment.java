/*
 * Fragment showing every class as a list grouped by status under sticky headers. Opening a class
 * starts StudentListActivity. initView sets up the list, shows the loading state and asks the
 * presenter for classes with status "0". The presenter answers through getClassListSuc or
 * getClassListErr, which fill the shared list or show an error with a retry. The adapter and the
 * fragment hold the same clazzEntities list, so appending to it and calling notifyDataSetChanged
 * is how new rows appear.
 */
package com.zendatia.studnentclasses.ui.main;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdlibrary.Widget.FullyLinearLayoutManager;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullableRecyclerView;
import com.zendatia.hxsdlibrary.Widget.emptylayout.DealViewFactory;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdlibrary.Widget.stickyheadrecycler.StickyRecyclerHeadersDecoration;
import com.zendatia.studnentclasses.R;
import com.zendatia.studnentclasses.base.StuClass_BaseFragment;
import com.zendatia.studnentclasses.data.entity.ClazzEntity;
import com.zendatia.studnentclasses.ui.studentlist.StudentListActivity;
import com.zendatia.studnentclasses.view.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有班级
 */
public class StuClassMainFragment extends StuClass_BaseFragment<StuClassMainPresenter, StuClassMainModel> implements StuClassMainContract.View, PullToRefreshLayout.OnPullListener {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.prv_list)
    PullableRecyclerView prvList;
    @BindView(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    @BindView(R.id.emptyLayout)
    EmptyLayoutFrame emptyLayout;
    private StuClassMainAdapter classMainAdapter;
    /**
     * Created at field initialisation so that the adapter built in initView and later callbacks
     * all share this one instance.
     */
    private List<ClazzEntity> clazzEntities=new ArrayList<>();

    public StuClassMainFragment() {
        // Required empty public constructor
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_stumain;
    }

    /**
     * @return A new instance of fragment StuClassMainFragment.
     */
    public static StuClassMainFragment newInstance() {
        StuClassMainFragment fragment = new StuClassMainFragment();
        return fragment;
    }

    @Override
    public void initView(View view) {
        // Pull-to-refresh and load-more are both turned off here, so onRefresh and onLoadMore are
        // never needed.
        refreshView.setPullUpEnable(false);
        refreshView.setPullDownEnable(false);
        txtTitle.setText("班级");
        prvList.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        classMainAdapter = new StuClassMainAdapter(getActivity(),clazzEntities);
        prvList.setAdapter(classMainAdapter);
        final StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(classMainAdapter);
        prvList.addItemDecoration(headersDecor);
        // The sticky-header decoration caches headers; clearing them whenever the data changes
        // keeps the labels in step with the rows.
        classMainAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                headersDecor.invalidateHeaders();
            }
        });

        prvList.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent=new Intent(getActivity(),StudentListActivity.class);
                // The position comes from the touch listener and indexes the shared list, so it
                // matches the adapter row.
                intent.putExtra("classId",clazzEntities.get(position).getClazzid());
                intent.putExtra("className",clazzEntities.get(position).getTitle());
                startActivity(intent);
            }
        }));

        // The loading view stays until one of the presenter callbacks replaces it.
        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
        mPresenter.getClassList(UserInfoModel.getInstance().getToken(),"0");
    }

    @Override
    public void getClassListSuc(List<ClazzEntity> list) {
        emptyLayout.setGone();
        initAdapter(list);
    }

    /**
     * Appends rather than replaces, so the rows already in clazzEntities are kept. A null list
     * adds nothing. The empty view appears only if the list is still empty after the append, for
     * example when the first response is empty or null.
     */
    void initAdapter(List<ClazzEntity> list){

        if(list!=null){
            for(int i=0;i<list.size();i++){
                clazzEntities.add(list.get(i));
            }
        }

        // Calling this triggers onChanged in the observer registered in initView, which refreshes
        // the sticky headers.
        classMainAdapter.notifyDataSetChanged();
        if(clazzEntities.size()==0){
            emptyLayout.showDealView(DealViewFactory.DealViewType.Empty, "当前没有管理的班级", null);
        }
    }

    @Override
    public void getClassListErr(String msg) {
        // The message from the presenter is not shown; the error view always reads "点击重试".
        emptyLayout.setGone();
        View.OnClickListener onClickListener= new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry shows the loading view again and repeats the same request with the current
                // token and status "0".
                emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
                mPresenter.getClassList(UserInfoModel.getInstance().getToken(),"0");
            }
        };
        emptyLayout.showDealView(DealViewFactory.DealViewType.Error, "点击重试", onClickListener);

    }


    /**
     * With pulling disabled in initView, these callbacks do nothing.
     */
    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {

    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

    }
}
