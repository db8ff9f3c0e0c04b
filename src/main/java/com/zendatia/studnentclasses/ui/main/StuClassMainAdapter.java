/*
 * RecyclerView adapter that shows class titles grouped under sticky status headers. It keeps a
 * reference to the list passed in, so rows added to that list by the fragment show up after
 * notifyDataSetChanged. Row and header views are made and bound separately. The sticky-header
 * decoration calls getHeaderId to decide where a new header starts.
 */
package com.zendatia.studnentclasses.ui.main;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendatia.hxsdlibrary.Widget.stickyheadrecycler.StickyRecyclerHeadersAdapter;
import com.zendatia.studnentclasses.R;
import com.zendatia.studnentclasses.data.entity.ClazzEntity;

import java.util.List;

public class StuClassMainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<ClazzEntity> clazzEntities;

    public StuClassMainAdapter(Context mContext, List<ClazzEntity> clazzEntities) {
        this.context = mContext;
        this.clazzEntities = clazzEntities;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder =
                new StuClassMainHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_stumain_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindStuClassMainHolder((StuClassMainHolder) holder, position);
    }

    @Override
    public long getHeaderId(int position) {
        // The header id is the raw status, so consecutive rows with the same status share one
        // header. Two different status values get separate headers even when getShowStatus gives
        // them the same label, for example 0 and 2 both showing "未开课". Rows should arrive already
        // ordered by status, or the same header will repeat.
        return clazzEntities.get(position).getStatus();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        RecyclerView.ViewHolder viewHolder = new StuClassHeadMainHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_stumain_head, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder always comes from onCreateHeaderViewHolder, so this cast matches.
        bindStuClassHeadMainHolder((StuClassHeadMainHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return clazzEntities.size();
    }

    //绑定班级列表数据
    private void bindStuClassMainHolder(StuClassMainHolder holder, int position) {
        holder.txtName.setText(clazzEntities.get(position).getTitle());
    }

    //绑定头部数据
    private void bindStuClassHeadMainHolder(StuClassHeadMainHolder holder, int position) {
        // The header text comes from the first row of the group at that position, for example
        // "已开课" for status 1.
        holder.txtTip.setText(clazzEntities.get(position).getShowStatus());
    }

    public class StuClassHeadMainHolder extends RecyclerView.ViewHolder {
        public TextView txtTip;

        public StuClassHeadMainHolder(View itemView) {
            super(itemView);
            txtTip = (TextView) itemView.findViewById(R.id.txt_tip);
        }
    }

    public class StuClassMainHolder extends RecyclerView.ViewHolder {
        public TextView txtName;

        public StuClassMainHolder(View itemView) {
            super(itemView);
            txtName = (TextView) itemView.findViewById(R.id.txt_name);
        }
    }

}
