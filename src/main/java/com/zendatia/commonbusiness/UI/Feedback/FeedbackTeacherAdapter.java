/*
 * Adapts a list of class-teacher feedback models to RecyclerView rows, each showing a time, a
 * labelled author name and the content. FeedbackTeacherActivity appends pages with AddItems and
 * empties the list with Clear on page one. It must call notifyDataSetChanged itself, because
 * neither method notifies.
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
import com.zendatia.commonbusiness.data.entity.FeedbackTeacherModel;
import com.zendatia.hxsdlibrary.Common.DateTimeUtil;

import java.util.ArrayList;
import java.util.List;

public class FeedbackTeacherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context mContext;
    /**
     * Null until the first AddItems when the adapter is built with null, as
     * FeedbackTeacherActivity does. getItemCount reports 0 rows for null.
     */
    private List<FeedbackTeacherModel> modelList;


    /**
     * The given list is stored as it is, not copied, so later Clear and AddItems calls change it
     * in place.
     */
    public FeedbackTeacherAdapter(Context m_Context, List<FeedbackTeacherModel> m_modelList) {
        mContext = m_Context;
        modelList = m_modelList;
    }

    public void AddItems(List<FeedbackTeacherModel> m_ModelList) {
        if (modelList == null) {
            modelList = new ArrayList<FeedbackTeacherModel>();
        }
        // m_ModelList must not be null here, and FeedbackTeacherActivity checks for null and empty
        // before calling.
        modelList.addAll(m_ModelList);
    }

    public void Clear() {
        if (modelList != null)
            modelList.clear();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated with attachToRoot false, so RecyclerView adds them to the parent
        // itself while the parent still supplies their layout params.
        return new FeedbackTeacherItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_feedback_teacher_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder made by onCreateViewHolder passes this check, so it only protects the cast.
        if (holder instanceof FeedbackTeacherItemHolder)
            bindFeedbackTeacherItemHolder((FeedbackTeacherItemHolder) holder, position);
    }


    @Override
    public int getItemCount() {
        return modelList == null ? 0 : modelList.size();
    }

    /**
     * 绑定反馈信息
     * @param holder
     * @param position
     */
    private void bindFeedbackTeacherItemHolder(FeedbackTeacherItemHolder holder, int position) {
        // position stays below getItemCount as long as the list and the last notified count agree,
        // so get does not go out of range.
        FeedbackTeacherModel model = modelList.get(position);
        // The dateline is a long, so multiplying it by 1000 turns seconds near
        // 1,500,000,000 into milliseconds without int overflow.
        holder.txtFeedbackTime.setText("反馈时间：" + DateTimeUtil.getDateToString(model.getDateline() * 1000));
        holder.txtFeedbackPeople.setText("反馈人：" + model.getUsername());
        holder.txtFeedbackContent.setText(model.getContent());
    }


    public class FeedbackTeacherItemHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.txt_feedback_time)
        TextView txtFeedbackTime;
        @BindView(R.id.txt_feedback_people)
        TextView txtFeedbackPeople;
        @BindView(R.id.txt_feedback_content)
        TextView txtFeedbackContent;


        public FeedbackTeacherItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
