/*
 * Builds a list whose position 0 is a banner with the class name and whose position p shows entity
 * p-1, so the item count is the entity count plus one. Entities are grouped under sticky headers
 * by status: getHeaderId returns an entity's status, or -1 for the banner, and a header shows that
 * entity's showStatus text. Tapping a student opens EnrolListActivity with that student's id. The
 * entity list is held by reference, so rows added by the activity appear after a data change
 * notification or a new adapter.
 */
package com.zendatia.studnentclasses.ui.studentlist;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendatia.commonbusiness.UI.Feedback.EnrolListActivity;
import com.zendatia.hxsdlibrary.Widget.stickyheadrecycler.StickyRecyclerHeadersAdapter;
import com.zendatia.studnentclasses.R;
import com.zendatia.studnentclasses.data.entity.StudentClazzEntity;

import java.util.List;

public class StudentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<StudentClazzEntity> studentClazzEntities;
    private String className;
    /**
     * TYPE_1 marks the banner row and TYPE_2 a student row; getItemViewType chooses between them
     * only by whether the position is 0.
     */
    public static final int TYPE_1=0xFF01;
    public static final int TYPE_2=TYPE_1+1;

    public StudentListAdapter(Context context,List<StudentClazzEntity> studentClazzEntities,String className) {
        this.context = context;
        this.studentClazzEntities=studentClazzEntities;
        this.className=className;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder=null;
        switch (viewType){
            case TYPE_1:
                viewHolder=new TipHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_studentlist_head, parent, false));
                break;
            case TYPE_2:
                viewHolder=new StudentListMainHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_studentlist_item, parent, false));
                break;
            // getItemViewType never returns any other value, so this branch only logs and returns
            // null.
            default:
                viewHolder=null;
                Log.d("error","viewholder is null");
        }
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TipHolder){
            bindTipHolder((TipHolder)holder);
        }else if(holder instanceof StudentListMainHolder){
            // Positions are shifted by one for the banner: adapter position 3 binds entity 2.
            bindStudentListMainHolder((StudentListMainHolder)holder,position-1);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context, EnrolListActivity.class);
                    // position is the value captured when this row was bound, so the click reads
                    // the entity at that index minus one.
                    intent.putExtra("studentid",studentClazzEntities.get(position-1).getStudentid());
                    context.startActivity(intent);

                }
            });
        }
    }

    @Override
    public long getHeaderId(int position) {
        // The banner gets -1 while each student row uses its status as the grouping key, e.g.
        // statuses 0, 0, 1 give ids 0, 0, 1.
        if(position == 0) {
            return -1;
        } else {
            return studentClazzEntities.get(position-1).getStatus(); // 这里可以自己定义如何分组
        }
    }

    @Override
    public int getItemViewType(int position) {
        if(position == 0) {
            return TYPE_1;
        } else {
            return TYPE_2;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new StudentListHeadMainHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_studentlist_item_head, parent, false));
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Passes the adapter position unchanged; the helper subtracts one for the banner.
        bindStudentListHeadMainHolder((StudentListHeadMainHolder)holder,position);
    }

    @Override
    public int getItemCount() {
        // An empty list still yields one row, the banner.
        return studentClazzEntities.size()+1;
    }
    private void bindStudentListMainHolder(StudentListMainHolder viewHolder, int position){
        viewHolder.txtName.setText(studentClazzEntities.get(position).getStudentname());
        // Status 0 draws the name in #FF4362; every other status uses #333333.
        if (studentClazzEntities.get(position).getStatus()==0){
            viewHolder.txtName.setTextColor(Color.parseColor("#FF4362"));
        }else {
            viewHolder.txtName.setTextColor(Color.parseColor("#333333"));
        }
    }
    private void bindTipHolder(TipHolder holder){
        holder.txtTip.setText(className);
    }
    private void bindStudentListHeadMainHolder(StudentListHeadMainHolder holder, int position){
        holder.txtTip.setText(studentClazzEntities.get(position-1).getShowStatus());
    }

    /**
     * Row holding one student's name from activity_studentlist_item.
     */
    public class StudentListMainHolder extends RecyclerView.ViewHolder{
        public TextView txtName;
        public StudentListMainHolder(View itemView) {
            super(itemView);
            txtName = (TextView)itemView.findViewById(R.id.txt_name);
        }
    }

    /**
     * Sticky group header whose txt_tip shows the status text.
     */
    public class StudentListHeadMainHolder extends RecyclerView.ViewHolder{
        public TextView txtTip;
        public StudentListHeadMainHolder(View itemView) {
            super(itemView);
            txtTip = (TextView)itemView.findViewById(R.id.txt_tip);
        }
    }

    /**
     * Banner row whose text view shows the class name.
     */
    public class TipHolder extends RecyclerView.ViewHolder{
        public TextView txtTip;
        public TipHolder(View itemView) {
            super(itemView);
            txtTip = (TextView)itemView.findViewById(R.id.txt_classname);
        }
    }
}
