/*
 * Adapts a growing list of StudentInterviewModel records into rows built from a single item
 * layout. AddItems appends records and Clear empties the list in place; the activity calls
 * notifyDataSetChanged itself after changes. Each row shows the creation date and time, intended
 * specialty, reception time and receptionist.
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
import com.zendatia.commonbusiness.data.entity.StudentInterviewModel;
import com.zendatia.hxsdlibrary.Common.DateTimeUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class InterviewHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<StudentInterviewModel> modelList;

    public InterviewHistoryAdapter(Context m_Context, List<StudentInterviewModel> m_modelList) {
        mContext = m_Context;
        modelList = m_modelList;
    }

    public void AddItems(List<StudentInterviewModel> m_InterviewItemModelList) {
        // The list may arrive null from the constructor, so it is created on the first add.
        if (modelList == null) {
            modelList = new ArrayList<>();
        }
        modelList.addAll(m_InterviewItemModelList);
    }

    /**
     * Empties the existing list rather than replacing it; when the list is null there is nothing
     * to clear.
     */
    public void Clear() {
        if (modelList != null) {
            modelList.clear();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new interviewItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_interview_history_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates interviewItemHolder, so every holder passes this check.
        if (holder instanceof interviewItemHolder) {
            bindInterviewItemHolder((interviewItemHolder) holder, position);
        }
    }

    private void bindInterviewItemHolder(interviewItemHolder holder, int position) {
        StudentInterviewModel model = modelList.get(position);
        // The 1000L factor keeps the arithmetic in long, so stored seconds become milliseconds
        // without int overflow.
        Date date=new Date(model.getCreate_time()*1000L);
        String strTime= DateTimeUtil.getDateToString(model.getCreate_time()*1000L);
        // Joins the date in the "FULL" pattern and the time part of strTime, taken from its first
        // space onward with that space included. strTime must contain a space, because an index of
        // -1 makes substring throw.
        holder.txtTime.setText(DateTimeUtil.dateToString(date,"FULL") + "  " + strTime.substring(strTime.indexOf(' ')));
        holder.txtIntention.setText("意向专业：" + model.getSpecialty_name());
        holder.txtInterviewTime.setText("接待时间：" + DateTimeUtil.getDateToString(model.getInvite_time()*1000L));
        holder.txtReceptionist.setText("接待人：" + model.getTeacher());
    }

    @Override
    public int getItemCount() {
        return modelList == null ? 0 : modelList.size();
    }

    public class interviewItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_time)
        TextView txtTime;
        @BindView(R.id.txt_intention)
        TextView txtIntention;
        @BindView(R.id.txt_interview_time)
        TextView txtInterviewTime;
        @BindView(R.id.txt_receptionist)
        TextView txtReceptionist;

        public interviewItemHolder(View itemView) {
            super(itemView);
            // Fills the four TextView fields through the holder's binding class before
            // onBindViewHolder uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
