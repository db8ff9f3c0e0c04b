/*
 * Turns a list of interview items into rows of the customer list item layout. The fragment creates
 * the adapter with no list, fills it through Clear and AddItems, and must call
 * notifyDataSetChanged itself, because neither method notifies. Each bound row shows name, visit
 * date and time, intended specialty and a fee badge. A click on a row hands its model to the
 * single registered listener.
 */
package com.zendatia.interview.UI.Customer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendatia.hxsdlibrary.Common.DateTimeUtil;
import com.zendatia.interview.Data.Entity.interviewItemModel;
import com.zendatia.interview.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class interviewListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * May be null until the first AddItems call; getItemCount treats null as zero rows.
     */
    private List<interviewItemModel> interviewItemModelList;
    private onItemclicklistener itemclicklistener;

    public interviewListAdapter(Context m_Context, List<interviewItemModel> m_InterviewItemModelList) {
        this.mContext = m_Context;
        this.interviewItemModelList = m_InterviewItemModelList;
    }

    /**
     * Appends to the end, so pages loaded one after another stack in request order.
     */
    public void AddItems(List<interviewItemModel> m_InterviewItemModelList) {
        if (this.interviewItemModelList == null) {
            this.interviewItemModelList = new ArrayList<>();
        }
        this.interviewItemModelList.addAll(m_InterviewItemModelList);
    }

    /**
     * Empties the same list object instead of replacing it, and does nothing while no list exists
     * yet.
     */
    public void Clear() {
        if (this.interviewItemModelList != null)
            this.interviewItemModelList.clear();
    }

    public void setOnItemclicklistener(onItemclicklistener listener) {
        this.itemclicklistener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new interviewItemHolder(
                LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.fragment_customer_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof interviewItemHolder) {
            bindInterviewItemHolder((interviewItemHolder) holder, position);
        }
    }

    private void bindInterviewItemHolder(interviewItemHolder holder, int position) {
        final interviewItemModel model = interviewItemModelList.get(position);
        holder.txtCourseIntention.setText(model.getStudentname());
        holder.txtCustomerName.setText(model.getStudentname());

        // The invite time is in seconds. Multiplying by 1000L is done in long arithmetic, so a
        // value like 1500000000 becomes 1500000000000 milliseconds without int overflow.
        String date = DateTimeUtil.dateToString(new Date(model.getInvitetime() * 1000L), "FULL");
        holder.txtInterviewDate.setText("到访时间：" + date);

        String strTime = DateTimeUtil.getDateToString(model.getInvitetime() * 1000L);
        // The time text is everything from the first space onward, leading space included. This
        // relies on the formatted string containing a space: with none, indexOf gives -1 and
        // substring throws.
        int nCharat = strTime.indexOf(' ');
        String SHMS = strTime.substring(nCharat);
        holder.txtInterviewTime.setText(SHMS);
        holder.txtCourseIntention.setText("意向专业：" + model.getSpecialtyname());
        // Fee status 1 gets a red label with a red dot, status 2 a blue label with a blue dot, and
        // any other value hides the label. Because every branch sets visibility, a recycled row
        // never keeps the badge of its previous item.
        if (model.getFeestatus() == 1) { //未缴费 红色的
            holder.txtCustomerStatus.setVisibility(View.VISIBLE);
            holder.txtCustomerStatus.setText("未缴齐");
            holder.txtCustomerStatus.setTextColor(Color.parseColor("#E36366"));
            Drawable weiJiao = mContext.getResources().getDrawable(R.mipmap.img_interview_redpoint);
            // setCompoundDrawables draws the drawable at its current bounds, so they are first set
            // to its minimum size.
            weiJiao.setBounds(0, 0, weiJiao.getMinimumWidth(), weiJiao.getMinimumHeight());
            holder.txtCustomerStatus.setCompoundDrawables(weiJiao, null, null, null);
        }
        else if (model.getFeestatus() == 2) {//已缴费 蓝色的
            holder.txtCustomerStatus.setVisibility(View.VISIBLE);
            holder.txtCustomerStatus.setText("缴齐");
            holder.txtCustomerStatus.setTextColor(Color.parseColor("#4F89E8"));
            Drawable yiJiao = mContext.getResources().getDrawable(R.mipmap.img_interview_bluepoint);
            yiJiao.setBounds(0, 0, yiJiao.getMinimumWidth(), yiJiao.getMinimumHeight());
            holder.txtCustomerStatus.setCompoundDrawables(yiJiao, null, null, null);
        }
        else {
            holder.txtCustomerStatus.setVisibility(View.GONE);
        }

        // A new listener is created on each bind and captures this position's model. It calls
        // itemclicklistener without a null check, so a listener must be set before rows can be
        // clicked; the fragment sets one when it creates the adapter.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemclicklistener.onItemClick(model);
            }
        });
    }

    @Override
    public int getItemCount() {
        return interviewItemModelList == null ? 0 : interviewItemModelList.size();
    }

    /**
     * Its fields are filled by the generated view binding that ButterKnife.bind creates in the
     * constructor.
     */
    public class interviewItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_customer_name)
        TextView txtCustomerName;
        @BindView(R.id.txt_customer_status)
        TextView txtCustomerStatus;
        @BindView(R.id.txt_interview_date)
        TextView txtInterviewDate;
        @BindView(R.id.txt_interview_time)
        TextView txtInterviewTime;
        @BindView(R.id.txt_course_intention)
        TextView txtCourseIntention;

        public interviewItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface onItemclicklistener {
        public void onItemClick(interviewItemModel model);
    }
}
