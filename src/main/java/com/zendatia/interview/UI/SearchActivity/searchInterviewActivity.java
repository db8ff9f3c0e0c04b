/*
 * Runs an interview search screen: a query typed into the search box is posted on EventBus, and
 * onMessageEvent stores it and loads page 1 from the server. Results are requested in pages of 25.
 * Each response goes into searchInterviewAdapter; page 1 replaces the list and later pages append
 * to it. Pulling up loads the next page, and pulling down reloads from page 1. CurrentPageNumber
 * and searchTags are the shared state read by every request. An empty result with no rows hides
 * the list and shows the empty view instead.
 */
package com.zendatia.interview.UI.SearchActivity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.commonbusiness.base.BaseActivity;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdlibrary.Common.DensityUtil;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.WrapRecyclerView;
import com.zendatia.hxsdlibrary.Widget.emptylayout.DealViewFactory;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.interview.Data.Entity.interviewItemModel;
import com.zendatia.interview.Data.ivNetworkData;
import com.zendatia.interview.R;
import com.zendatia.interview.R2;
import com.zendatia.interview.UI.Entity.EventBus_SearchModel;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.lang.reflect.Field;
import java.util.List;

import rx.Subscriber;

/**
 * Receives the pull-to-refresh callbacks itself; onRefresh and onLoadMore both feed
 * getInterviewSearchListData.
 */
public class searchInterviewActivity extends BaseActivity implements PullToRefreshLayout.OnPullListener{

    @BindView(R2.id.emptyLayout)
    EmptyLayoutFrame emptyLayout;
    @BindView(R2.id.rcv_Search)
    RecyclerView rcvSearch;
    @BindView(R2.id.refresh_view)
    PullToRefreshLayout refreshView;
    /**
     * Created in onCreate with a null list, so it shows zero rows until the first AddItems.
     */
    private searchInterviewAdapter mAdapter;
    //当前加载界面的页数
    private int CurrentPageNumber = 1;
    //每页请求的数量
    private final int PageSize = 25;
    private WrapRecyclerView rvInterviewRecycleListView;
    /**
     * Its submit path and its inner text field's editor action are the only two places that post a
     * search query.
     */
    @BindView(R2.id.edit_search)
     SearchView mSearchView;

    //搜索框的文字
    private String searchTags = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The rest of onCreate uses the bound view fields directly, so they must already be
        // assigned before their first use here.
        super.onCreate(savedInstanceState);
        mAdapter = new searchInterviewAdapter(this, null);
        rcvSearch.setLayoutManager(new LinearLayoutManager(this));
        rcvSearch.setAdapter(mAdapter);
        mSearchView.setIconifiedByDefault(true);
        // Expands the box at once so the text field is shown without first tapping the search
        // icon.
        mSearchView.onActionViewExpanded();
        mSearchView.setIconifiedByDefault(true);
        // Pull-down stays off until a first non-empty page arrives in onNext; only load-more works
        // before that.
        refreshView.setPullDownEnable(false);
        refreshView.setPullUpEnable(true);
        refreshView.setOnPullListener(this);

        // Looks up the SearchView's inner text field by id; the cast assumes that view is a
        // SearchAutoComplete.
        SearchView.SearchAutoComplete textView = (SearchView.SearchAutoComplete) mSearchView.findViewById(R.id.search_src_text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(Color.parseColor("#000000"));
        textView.setHintTextColor(Color.parseColor("#999999"));
        textView.setHint("请输入姓名或手机号");

        /**
         * 设置原图标的属性
         */
        Drawable drawable_n = ContextCompat.getDrawable(this,R.mipmap.found);
        // Scales the magnifier icon to a quarter of its minimum size; a 96-pixel-wide icon gets
        // bounds 24 pixels wide.
        drawable_n.setBounds(0, 0, drawable_n.getMinimumWidth() / 4, drawable_n.getMinimumHeight() / 4);
        textView.setCompoundDrawables(drawable_n, null, null, null);
        textView.setCompoundDrawablePadding(DensityUtil.dp2px(this, 5));//图标和文字的间距
        // 去掉下划线
        try {
            // The plate is read through reflection because SearchView has no public accessor for
            // that field.
            Field searchPlateField = mSearchView.getClass().getDeclaredField("mSearchPlate");
            searchPlateField.setAccessible(true);
            View searchPlate = (View) searchPlateField.get(mSearchView);
            // A colour of 0 is fully transparent, which removes the plate background and so the
            // underline.
            searchPlate.setBackgroundColor(0);
        } catch (Exception e) {
            // If the field is absent or cannot be read, the error is only logged and the underline
            // stays.
            e.printStackTrace();
        }

        // SearchView drops an empty submit before onQueryTextSubmit, so the search key on an empty
        // box posts the empty query here and onMessageEvent asks for input.
        textView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (TextUtils.getTrimmedLength(v.getText()) == 0) {
                    EventBus.getDefault().post(new EventBus_SearchModel(""));
                } else {
                    // Passing true submits the query, which runs onQueryTextSubmit below with the
                    // non-empty text.
                    mSearchView.setQuery(v.getText(), true);
                }
                // Returning true consumes the editor action, so the default action of the key does
                // not run as well.
                return true;
            }
        });
        //设置输入框为空
        mSearchView.setQuery("",false);
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing triggers nothing; a search starts only on submit.
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Empty queries are ignored here; the editor-action listener above handles that
                // case.
                if(!TextUtils.isEmpty(query))
                {
                    //隐藏键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null)
                    {
                        imm.hideSoftInputFromWindow(mSearchView.getWindowToken(),0);
                    }
                    // Clearing focus after hiding the keyboard stops the field from taking the
                    // keyboard straight back.
                    mSearchView.clearFocus();
                    EventBus.getDefault().post(new EventBus_SearchModel(query));

                }
                return true;
            }
        });

    }
    /**
     * The cancel button closes the screen without running any search.
     */
    @OnClick({R2.id.btn_cancel})
    public void onCancel(View v)
    {
        finish();
    }

    @Override
    protected String getActivityTitle() {
        return "";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_interview;
    }

    @Override
    protected void onBackButtonClick(View v) {

    }

    //接收 搜索的关键字，查询数据
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(EventBus_SearchModel event)
    {
        // An empty query only shows the prompt toast; searchTags and the current list stay
        // unchanged.
        String searchContext= event.getDataInfo();
        if(TextUtils.isEmpty(searchContext))
        {
            ToastUtil.show(this,"输入框为空，请输入");
        }
        else
        {
            searchTags  = searchContext;
            // Resetting to page 1 makes onNext clear the old results before adding the new ones.
            CurrentPageNumber = 1;
            this.getInterviewSearchListData();
        }
        // Drops any sticky copy of this event so that a later subscriber does not get the same
        // query again.
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * 得到面询数据
     */
    private void getInterviewSearchListData() {
        // The dialog is closed in onNext, onError and onCompleted, whichever of them runs.
        showProgressDialog();
        ApiRequest apiRequest = new ApiRequest();
        // Page and size go as strings; the second load-more for a query sends page "3" and
        // pageSize "25".
        apiRequest.addBody("token", UserInfoModel.getInstance().getToken());
        apiRequest.addBody("searchInfo", searchTags);
        apiRequest.addBody("page", CurrentPageNumber + "");
        apiRequest.addBody("pageSize", PageSize + "");
        ivNetworkData.getInterviewListData(this, apiRequest, new Subscriber<List<interviewItemModel>>() {
            @Override
            public void onCompleted() {
                dismissProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                // Ends the pull animation in its failed state.
                refreshView.refreshFinish(PullToRefreshLayout.FAIL);
                // A failed load-more gives its page back, so the next pull asks for it again.
                if (CurrentPageNumber > 1)
                    CurrentPageNumber--;
                ToastUtil.show(searchInterviewActivity.this, "加载失败，请检查网络");
            }

            @Override
            public void onNext(List<interviewItemModel> interviewItemModels) {
                dismissProgressDialog();
                refreshView.setVisibility(View.VISIBLE);
                emptyLayout.setGone();
                refreshView.refreshFinish(PullToRefreshLayout.SUCCEED);
                // On page 1 the old rows are removed, so a new search or refresh shows only the
                // new results.
                if (CurrentPageNumber == 1) {
                    mAdapter.Clear();
                }
                // A non-empty page is appended and pull-down is turned on; an empty page leaves
                // any rows already shown.
                if (interviewItemModels != null && interviewItemModels.size() > 0) {
                    refreshView.setPullUpEnable(true);
                    refreshView.setPullDownEnable(true);
                    // 添加数据到Adapter中
                    mAdapter.AddItems(interviewItemModels);
                    mAdapter.notifyDataSetChanged();
                } else if (mAdapter.getItemCount() == 0) {
                    refreshView.setVisibility(View.GONE);
                    emptyLayout.showDealView(DealViewFactory.DealViewType.Empty, R.mipmap.interview_empty, "没有你需要的数据", "", null);
                }
            }
        });
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Goes back to page 1 with the same searchTags, so the list is rebuilt from the start.
        CurrentPageNumber = 1;
        getInterviewSearchListData();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // The page number is advanced before the request, and onNext appends that page; onError
        // takes it back.
        CurrentPageNumber++;
        getInterviewSearchListData();
    }
}
