/*
 * Shows feedback entries as RecyclerView rows. The owner fills or empties the backing list through
 * AddItems and Clear. RecyclerView asks for holders built from the item layout, and each bind
 * copies one model's time, author and content into that holder. Neither AddItems nor Clear
 * notifies, so the caller must call a notify method afterwards.
 */
package com.zendatia.commonbusiness.UI.Feedback;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendatia.commonbusiness.R;
import com.zendatia.commonbusiness.data.entity.FeedBackCCModel;
import com.zendatia.hxsdlibrary.Common.DateTimeUtil;

import java.util.ArrayList;
import java.util.List;

public class FeedbackCCAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context mContext;
    /**
     * May stay null until AddItems is first called, and getItemCount treats null as zero rows. The
     * constructor's list is kept by reference, so Clear and AddItems change the caller's list too.
     */
    private List<FeedBackCCModel> modelList;


    public FeedbackCCAdapter(Context m_Context, List<FeedBackCCModel> m_modelList) {
        mContext = m_Context;
        modelList = m_modelList;
    }

    public void AddItems(List<FeedBackCCModel> m_ModelList) {
        if (modelList == null) {
            // The list is created on first use, so an adapter built with a null list can still
            // take items. The argument itself must not be null, because addAll is called on it.
            modelList = new ArrayList<FeedBackCCModel>();
        }
        modelList.addAll(m_ModelList);
    }

    public void Clear() {
        if (modelList != null)
            modelList.clear();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FeedbackCCAdapter.FeedBackCCItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_feedback_cc_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only one view type is created, so this check only guards the cast.
        if (holder instanceof FeedBackCCItemHolder)
            bindFeedBackCCItemHolder((FeedbackCCAdapter.FeedBackCCItemHolder) holder, position);
    }

    private void bindFeedBackCCItemHolder(FeedbackCCAdapter.FeedBackCCItemHolder holder, int position) {
        // position comes from RecyclerView and stays below getItemCount as long as the list and
        // the last notified count agree.
        FeedBackCCModel model = modelList.get(position);
        // The dateline is treated as seconds and is a long, so the multiply does not overflow. For
        // example, 1,500,000,000 s becomes 1,500,000,000,000 ms, which is past the int maximum of
        // 2,147,483,647.
        holder.txtFeedbackTime.setText("反馈时间：" + DateTimeUtil.getDateToString(model.getDateline() * 1000));
        holder.txtFeedbackPeople.setText("反馈人：" + model.getUsername());
        holder.txtFeedbackContent.setText(model.getContent());
    }


    @Override
    public int getItemCount() {
        return modelList == null ? 0 : modelList.size();
    }


    public class FeedBackCCItemHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.txt_feedback_time)
        TextView txtFeedbackTime;
        @BindView(R.id.txt_feedback_people)
        TextView txtFeedbackPeople;
        @BindView(R.id.txt_feedback_content)
        TextView txtFeedbackContent;


        public FeedBackCCItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
