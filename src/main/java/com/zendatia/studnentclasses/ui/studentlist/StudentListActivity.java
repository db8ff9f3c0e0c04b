/*
 * Shows the students of one class, taken from the launching intent's classId and className, in a
 * list with sticky group headers. initView shows a loading view and asks the presenter for the
 * list. The presenter answers through getStudentListSuc or getStudentListErr, which hide the
 * loading view and then fill the list or show an empty or retry view. Pulling is switched off in
 * both directions, so onRefresh and onLoadMore are never needed. Results are appended to
 * studentClazzEntities, which the adapter reads by reference.
 */
package com.zendatia.studnentclasses.ui.studentlist;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdlibrary.Widget.FullyLinearLayoutManager;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullableRecyclerView;
import com.zendatia.hxsdlibrary.Widget.emptylayout.DealViewFactory.DealViewType;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdlibrary.Widget.stickyheadrecycler.StickyRecyclerHeadersDecoration;
import com.zendatia.studnentclasses.R;
import com.zendatia.studnentclasses.R2;
import com.zendatia.studnentclasses.base.StuClass_BaseActivity;
import com.zendatia.studnentclasses.data.entity.StudentClazzEntity;

import java.util.ArrayList;
import java.util.List;

public class StudentListActivity extends StuClass_BaseActivity<StudentListPresenter,StudentListModel>implements StudentListContract.View, PullToRefreshLayout.OnPullListener {
    @BindView(R2.id.prv_list)
    PullableRecyclerView prvList;
    @BindView(R2.id.refresh_view)
    PullToRefreshLayout refreshView;
    @BindView(R2.id.emptyLayout)
    EmptyLayoutFrame emptyLayout;

    /**
     * Backing list handed to every adapter this activity creates; initAdapter appends to it and
     * nothing in this class clears it.
     */
    private List<StudentClazzEntity>studentClazzEntities=new ArrayList<>();
    private int classId;
    private String className;
    private StudentListAdapter studentListAdapter;
    @Override
    public int getLayoutId() {
        return R.layout.activity_studentlist;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        refreshView.setPullUpEnable(false);
        refreshView.setPullDownEnable(false);
        // classId falls back to 0 when the extra is absent and is sent to the presenter as text,
        // e.g. 0 becomes "0".
        classId=getIntent().getIntExtra("classId",0);
        className=getIntent().getStringExtra("className");
        prvList.setLayoutManager(new FullyLinearLayoutManager(this));

        studentListAdapter= new StudentListAdapter(this, studentClazzEntities,className);
        prvList.setAdapter(studentListAdapter);


        // The decoration asks the adapter for header ids and header views. The observer below
        // drops its cached headers whenever the adapter reports a full data change, so group
        // headers are rebuilt from the current statuses.
        StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(studentListAdapter);
        prvList.addItemDecoration(headersDecor);

        studentListAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                headersDecor.invalidateHeaders();
            }
        });

        // The loading view stays until one of the presenter callbacks hides it.
        emptyLayout.showDealView(DealViewType.Loading,null);
        mPresenter.getStudentList(String.valueOf(classId), UserInfoModel.getInstance().getToken());
    }

    @Override
    protected String getActivityTitle() {
        return "学员";
    }

    @Override
    protected void onBackButtonClick(View view) {
        finish();
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {

    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

    }

    @Override
    public void getStudentListSuc(List<StudentClazzEntity> studentClazzEntities) {
        // The loading view is hidden first; initAdapter may then show the empty view instead.
        emptyLayout.setGone();
        initAdapter(studentClazzEntities);

    }

    /**
     * Copies each incoming entity into the shared list, adding nothing for null input, then sets a
     * new adapter over that list. The empty view appears only when the combined list has no
     * entries, so an empty result after earlier rows still shows those rows.
     */
    void initAdapter(List<StudentClazzEntity> studentClazzEntities){
        if (studentClazzEntities!=null){
            for (int i=0;i<studentClazzEntities.size();i++){
                this.studentClazzEntities.add(studentClazzEntities.get(i));
            }
        }
        studentListAdapter= new StudentListAdapter(this, this.studentClazzEntities,className);
        prvList.setAdapter(studentListAdapter);
        if (this.studentClazzEntities.size()==0){
            emptyLayout.showDealView(DealViewType.Empty,"",null);
        }
    }

    @Override
    public void getStudentListErr(String msg) {
        emptyLayout.setGone();
        // Retrying repeats the request from initView, reading the current token again and showing
        // the loading view until the next callback.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                emptyLayout.showDealView(DealViewType.Loading, null);
                mPresenter.getStudentList(String.valueOf(classId), UserInfoModel.getInstance().getToken());
            }
        };

        emptyLayout.showDealView(DealViewType.Error, "点击重试", onClickListener);
    }
}
