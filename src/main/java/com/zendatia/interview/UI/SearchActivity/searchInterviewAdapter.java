/*
 * Shows interview search results as rows in a RecyclerView. The activity fills the list through
 * AddItems and Clear, then calls notifyDataSetChanged. Each row shows the student, the visit date
 * and time, the intended specialty and a fee-status badge. Tapping a row opens the feedback screen
 * or the customer details, depending on its face status.
 */
package com.zendatia.interview.UI.SearchActivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendatia.commonbusiness.UI.Feedback.AddFeedbackActivity;
import com.zendatia.commonbusiness.UI.StudentCustomerInfoActivity;
import com.zendatia.hxsdlibrary.Common.DateTimeUtil;
import com.zendatia.interview.Data.Entity.interviewItemModel;
import com.zendatia.interview.R;
import com.zendatia.interview.R2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class searchInterviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Used to load drawables and start activities from row clicks.
     */
    private Context mContext;
    /**
     * May stay null until the first AddItems; getItemCount and Clear both allow for null.
     */
    private List<interviewItemModel> interviewItemModelList;
    public searchInterviewAdapter(Context m_Context, List<interviewItemModel> m_InterviewItemModelList)
    {
        this.mContext = m_Context;
        this.interviewItemModelList = m_InterviewItemModelList;
    }

    /**
     * Creates the list on first use and appends to it; the argument must be non-null, since addAll
     * on null throws. It does not notify the RecyclerView.
     */
    public void AddItems(List<interviewItemModel> m_InterviewItemModelList) {
        if (interviewItemModelList == null) {
            interviewItemModelList = new ArrayList<>();
        }
        interviewItemModelList.addAll(m_InterviewItemModelList);
    }

    /**
     * Empties the list in place, leaves a null list null, and does not notify the RecyclerView
     * either.
     */
    public void Clear() {
        if (interviewItemModelList != null) {
            interviewItemModelList.clear();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Inflates with attachToRoot false, because the RecyclerView attaches the row view itself.
        return  new searchInterviewAdapter.interviewItemHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_customer_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // Every holder comes from onCreateViewHolder as this type, so the check only guards the
        // cast.
        if (holder instanceof searchInterviewAdapter.interviewItemHolder)
        {
            bindInterviewItemHolder((searchInterviewAdapter.interviewItemHolder) holder, position);
        }

    }

    public  class interviewItemHolder extends RecyclerView.ViewHolder
    {

        @BindView(R2.id.txt_customer_name)
        TextView txtCustomerName;
        //客户状态
        @BindView(R2.id.txt_customer_status)
        TextView txtCustomerStatus;
        //到访日期
        @BindView(R2.id.txt_interview_date)
        TextView txtInterviewDate;
        //到访时间
        @BindView(R2.id.txt_interview_time)
        TextView txtInterviewTime;
        //课程意向
        @BindView(R2.id.txt_course_intention)
        TextView txtCourseIntention;

        public interviewItemHolder(View itemView) {
            super(itemView);
            // Assigns the @BindView fields through the holder's binding class.
            ButterKnife.bind(this, itemView);
        }
    }

    private void bindInterviewItemHolder(searchInterviewAdapter.interviewItemHolder holder, int position)
    {
        // Final so the click listener below can capture the row's model.
        final interviewItemModel model = interviewItemModelList.get(position);
        holder.txtCourseIntention.setText(model.getStudentname());
        holder.txtCustomerName.setText(model.getStudentname());
        // invitetime is in seconds; times 1000 gives milliseconds, for example 60 becomes 60000.
        // The long literal keeps the product in long arithmetic.
        String date = DateTimeUtil.dateToString(new Date(model.getInvitetime() * 1000L), "FULL");
        holder.txtInterviewDate.setText("到访时间：" + date);
        String strTime = DateTimeUtil.getDateToString(model.getInvitetime() * 1000L);
        // Keeps the text from the first space on, space included, which is the part after the
        // date.
        holder.txtInterviewTime.setText(strTime.substring(strTime.indexOf(' ')));
        holder.txtCourseIntention.setText("意向专业：" + model.getSpecialtyname());
        // Fee status 1 shows a red badge, 2 shows a blue one, and any other value hides it.
        if (model.getFeestatus() == 1) {
            // Setting VISIBLE again is needed because a recycled holder may have been GONE from an
            // earlier row.
            holder.txtCustomerStatus.setVisibility(View.VISIBLE);
            holder.txtCustomerStatus.setText("未缴齐");
            holder.txtCustomerStatus.setTextColor(Color.parseColor("#E36366"));
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.img_interview_redpoint);
            // setCompoundDrawables draws using the drawable's bounds, so they are set to its
            // minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.txtCustomerStatus.setCompoundDrawables(drawable, null, null, null);
        }
        else if (model.getFeestatus() == 2) {
            holder.txtCustomerStatus.setVisibility(View.VISIBLE);
            holder.txtCustomerStatus.setText("缴齐");
            holder.txtCustomerStatus.setTextColor(Color.parseColor("#4F89E8"));
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.img_interview_bluepoint);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.txtCustomerStatus.setCompoundDrawables(drawable, null, null, null);
        }
        else {
            // Hiding the badge also clears a badge left by an earlier row in a recycled holder.
            holder.txtCustomerStatus.setVisibility(View.GONE);
        }
        // The listener is replaced on every bind, so a recycled row opens the model it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Face status 1 opens feedback with faceorderid, 2 opens customer details with
                // studentid and faceorderid, and other values do nothing.
                if (model.getFacestatus() == 1) {
                    Intent intent = new Intent(mContext, AddFeedbackActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("faceorderid", model.getFaceorderid());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
                else if (model.getFacestatus() == 2) {
                    //跳转到客户信息详情
                    Intent intent = new Intent(mContext, StudentCustomerInfoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("studentid", model.getStudentid());
                    bundle.putInt("faceorderid", model.getFaceorderid());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return interviewItemModelList == null ? 0 : interviewItemModelList.size();
    }
}
