/*
 * Renders OrderEntity items as rows showing student and class name, with a sticky header above
 * each run of items that share a term. The list is held by reference: the owning activity adds to
 * it and then calls notifyDataSetChanged, and the adapter only reads it. Header grouping depends
 * on items with equal terms being adjacent, which the activities' sort provides.
 */
package com.zendatia.usercenter.ui.order;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendatia.hxsdlibrary.Widget.stickyheadrecycler.StickyRecyclerHeadersAdapter;
import com.zendatia.usercenter.R;
import com.zendatia.usercenter.data.entity.OrderEntity;

import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    /**
     * Same list object the activity fills; the item count and every binding read it directly.
     */
    private List<OrderEntity> orderEntities;
    private Context context;

    public OrderAdapter(Context c,List<OrderEntity> list){
        context = c;
        orderEntities = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All rows use one layout, so viewType plays no part.
        return new StuClassMainHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_order_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
       bindStuClassMainHolder((StuClassMainHolder) holder,position);
    }

    @Override
    public long getHeaderId(int position) {
        // Items whose terms are equal get the same hashCode and so share one header; getTerm must
        // not return null here.
        return orderEntities.get(position).getTerm().hashCode();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new StuClassHeadMainHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_order_head, parent, false));
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header shows the term of the item at the given position, which is the same for every
        // item in its group.
        bindStuClassHeadMainHolder((StuClassHeadMainHolder) holder,position);
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, and then the activity shows its empty view.
        return orderEntities.size();
    }

    public class StuClassHeadMainHolder extends RecyclerView.ViewHolder{

        public TextView txtTip;

        public StuClassHeadMainHolder(View itemView) {
            super(itemView);
            txtTip = (TextView) itemView.findViewById(R.id.txt_tip);
        }

    }

    public class StuClassMainHolder extends RecyclerView.ViewHolder{

        public TextView txtName;
        public TextView txtClassname;

        public StuClassMainHolder(View itemView) {
            super(itemView);
            txtName = (TextView)itemView.findViewById(R.id.txt_name);
            txtClassname = (TextView)itemView.findViewById(R.id.txt_classname);
        }

    }

    /**
     * Row text comes from the item at pos, looked up again for each field.
     */
    private void bindStuClassMainHolder(StuClassMainHolder holder,int pos){
        holder.txtName.setText(orderEntities.get(pos).getStudentName());
        holder.txtClassname.setText(orderEntities.get(pos).getClassName());
    }

    private void bindStuClassHeadMainHolder(StuClassHeadMainHolder holder,int pos){
        holder.txtTip.setText(orderEntities.get(pos).getTerm());
    }
}
