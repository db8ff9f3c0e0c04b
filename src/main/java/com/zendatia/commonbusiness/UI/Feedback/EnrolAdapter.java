/*
 * Shows enrolment records as a scrolling list of rows and offers two actions per row. The owning
 * screen feeds pages of EnrolModel in through AddItems or Clear and then calls
 * notifyDataSetChanged itself. onBindViewHolder hands each position to bindEnrolItemHolder, which
 * formats the model's fields into labelled text and picks a status label from a numeric code. It
 * also wires a dial action on the phone number and a tuition action that appears only when an
 * amount is still owed.
 */
package com.zendatia.commonbusiness.UI.Feedback;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendatia.commonbusiness.R;
import com.zendatia.commonbusiness.R2;
import com.zendatia.commonbusiness.UI.Enrol.EnrolInfoShowActivity;
import com.zendatia.commonbusiness.data.entity.EnrolModel;
import com.zendatia.hxsdlibrary.Common.DateTimeUtil;

import java.util.ArrayList;
import java.util.List;

public class EnrolAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * May be null until the first AddItems. Readers either check for null or only run for
     * positions below getItemCount, which is then above zero.
     */
    private List<EnrolModel> modelList;

    public EnrolAdapter(Context m_Context, List<EnrolModel> m_modelList) {
        this.mContext = m_Context;
        // The list is kept as given, not copied, so AddItems and Clear also change the caller's
        // list.
        this.modelList = m_modelList;
    }

    /**
     * Appends without notifying the view, so the caller must call notifyDataSetChanged afterwards,
     * as EnrolListActivity does.
     */
    public void AddItems(List<EnrolModel> m_ModelList) {
        if (this.modelList == null) {
            this.modelList = new ArrayList<>();
        }
        this.modelList.addAll(m_ModelList);
    }

    public void Clear() {
        if (this.modelList != null) {
            this.modelList.clear();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only one row type exists, so viewType is ignored. attachToRoot is false because the
        // RecyclerView attaches the row itself.
        return new EnrolItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_enrol_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, so this check passes for every row.
        if (holder instanceof EnrolItemHolder) {
            bindEnrolItemHolder((EnrolItemHolder) holder, position);
        }
    }


    @Override
    public int getItemCount() {
        return (this.modelList == null ? 0 : this.modelList.size());
    }

    private void bindEnrolItemHolder(EnrolItemHolder holder, int position) {
        final EnrolModel model = this.modelList.get(position);

        // Removing the text null means a value the server sent as null shows only the label
        // prefix.
        holder.txtCampusname.setText("校区：" + model.getCampusname().replace("null", ""));
        holder.txtClassname.setText("班级：" + model.getClassname().replace("null", ""));
        holder.txtEnddate.setText("毕业时间：" + DateTimeUtil.getDateToString(model.getEnddate()));
        // Codes are compared after "null" is removed, so a "null" or unknown status shows blank.
        if (model.getStatus().replace("null", "").equals("0")) {
            holder.txtStatus.setText("班级状态：虚报,交部分学费");
        } else if (model.getStatus().replace("null", "").equals("1")) {
            holder.txtStatus.setText("班级状态：实报,交齐全部学费");
        } else if (model.getStatus().replace("null", "").equals("2")) {
            holder.txtStatus.setText("班级状态：延期");
        } else if (model.getStatus().replace("null", "").equals("3")) {
            holder.txtStatus.setText("班级状态：转班");
        } else if (model.getStatus().replace("null", "").equals("4")) {
            holder.txtStatus.setText("班级状态：休学");
        } else if (model.getStatus().replace("null", "").equals("44")) {
            holder.txtStatus.setText("班级状态：标记为休学");
        } else if (model.getStatus().replace("null", "").equals("5")) {
            holder.txtStatus.setText("班级状态：退学");
        } else if (model.getStatus().replace("null", "").equals("6")) {
            holder.txtStatus.setText("班级状态：毕业");
        } else {
            holder.txtStatus.setText("班级状态：");
        }

        String mobileStr = "手机号：" + model.getStudent_mobile();
        SpannableString sp = new SpannableString(mobileStr);
        // The span starts at index 4, the length of the four-character label prefix, so only the
        // number after it is coloured.
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#4F89E8")), 4, mobileStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.txtPhone.setText(sp);
        // Listeners are replaced on each bind because holders are reused. Each listener captures
        // this row's model, so a tap acts on the row currently shown.
        holder.txtPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + model.getStudent_mobile()));
                // Starting an activity from a Context that is not an Activity requires this flag,
                // so the dial screen opens whichever context was passed in.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });

        holder.txtSeatnum.setText("座位号：" + model.getSeatnum().replace("null", ""));
        holder.txtTaskrage.setText("作业上交率：" + model.getTaskrage().replace("null", ""));
        holder.txtAvescore.setText("专业平均成绩：" + model.getAvescore().replace("null", ""));

        holder.txtAttendancerate.setText("出勤率：" + model.getAttendancerate().replace("null", ""));
        holder.txtAttendancescore.setText("出勤分：" + model.getAttendancescore().replace("null", ""));

        // Unlike the other fields, amounts show 0 rather than a blank when the value is the text
        // null.
        holder.txtPaid.setText("已缴学费：" + model.getPaid().replace("null", "0"));
        holder.txtUnpaid.setText("欠缴学费：" + model.getUnpaid().replace("null", "0"));
        // The equals check runs first and short-circuits, so the text null hides the button
        // without being parsed. For example, 150.5 shows the button and 0 hides it.
        if (!model.getUnpaid().equals("null") && Float.parseFloat(model.getUnpaid()) > 0) {
            holder.btnPayTuition.setVisibility(View.VISIBLE);
        } else {
            // Both branches set visibility because a reused holder keeps whatever state its
            // previous row left.
            holder.btnPayTuition.setVisibility(View.GONE);
        }
        holder.btnPayTuition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, EnrolInfoShowActivity.class);
                Bundle bundle = new Bundle();
                // Only the enrolment id is passed on, under the key enrollmentid.
                bundle.putInt("enrollmentid", model.getEnrollmentid());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }

    /*
报名列表Item ViewHolder
 */
    public class EnrolItemHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.txt_phone)
        TextView txtPhone;
        @BindView(R2.id.txt_campusname)
        TextView txtCampusname;
        @BindView(R2.id.txt_classname)
        TextView txtClassname;
        @BindView(R2.id.txt_enddate)
        TextView txtEnddate;
        @BindView(R2.id.txt_status)
        TextView txtStatus;
        @BindView(R2.id.txt_seatnum)
        TextView txtSeatnum;
        @BindView(R2.id.txt_taskrage)
        TextView txtTaskrage;
        @BindView(R2.id.txt_avescore)
        TextView txtAvescore;
        @BindView(R2.id.txt_attendancescore)
        TextView txtAttendancescore;
        @BindView(R2.id.txt_attendancerate)
        TextView txtAttendancerate;
        @BindView(R2.id.txt_paid)
        TextView txtPaid;
        @BindView(R2.id.btn_pay_tuition)
        Button btnPayTuition;
        @BindView(R2.id.txt_unpaid)
        TextView txtUnpaid;

        public EnrolItemHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView. Without this call every field stays null,
            // and bindEnrolItemHolder would fail on first use.
            ButterKnife.bind(this, itemView);
        }
    }
}
