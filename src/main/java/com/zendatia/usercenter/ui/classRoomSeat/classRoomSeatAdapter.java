/*
 * RecyclerView adapter that draws each seat as a square CheckBox. The box is checked when a
 * student occupies the seat and is labelled with the seat number. Cell size is computed once in
 * the constructor from the screen width. Data is appended through AddItems, and the owning
 * activity must call notifyDataSetChanged itself.
 */
package com.zendatia.usercenter.ui.classRoomSeat;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendatia.hxsdlibrary.Common.DensityUtil;
import com.zendatia.usercenter.R;
import com.zendatia.usercenter.data.entity.ClassSeatEntity;

import java.util.ArrayList;
import java.util.List;

public class classRoomSeatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context mContext;
    private List<ClassSeatEntity.SeatDetailsBean> modelList;
    /**
     * Fallback size in pixels; the constructor always overwrites it.
     */
    private int viewWidth=176;

    public classRoomSeatAdapter(Context m_Context, List<ClassSeatEntity.SeatDetailsBean> m_modelList){
        mContext=m_Context;
        modelList=m_modelList;

        // The cast requires the Context to be an Activity; any other Context throws
        // ClassCastException.
        WindowManager windowManager = ((Activity) m_Context).getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        int screenWidth = display.getWidth();
        int seam= DensityUtil.dp2px(mContext,20);
        // Takes one margin off the screen width, splits the rest into five columns and takes a
        // margin off each. For example, with a 1080 px screen and a margin that converts to 60 px:
        // (1080 - 60) / 5 - 60 = 144 px per cell.
        viewWidth=(screenWidth-seam)/5-seam;
    }

    public void AddItems(List<ClassSeatEntity.SeatDetailsBean> m_ModelList){
        if(modelList==null)
            modelList=new ArrayList<>();
        // The argument must not be null. Its items are added after the existing ones, so earlier
        // items stay.
        modelList.addAll(m_ModelList);
    }

    public void Clear(){
        if(modelList!=null)
            modelList.clear();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_class_room_seat_item,parent,false);
        // Width and height both use viewWidth, which keeps every cell square.
        view.getLayoutParams().width=viewWidth;
        view.getLayoutParams().height=viewWidth;

        return new ClassSeatItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ClassSeatItemHolder){
            bindClassSeatItemHolderItemHolder((ClassSeatItemHolder)holder,position);
        }
    }

    private void bindClassSeatItemHolderItemHolder(final ClassSeatItemHolder holder, final int position){
        ClassSeatEntity.SeatDetailsBean model=modelList.get(position);
        // Occupancy depends only on whether the seat has a student object.
        if(model.getStudent()==null)
            holder.cbxSeat.setChecked(false);
        else
            holder.cbxSeat.setChecked(true);

        holder.cbxSeat.setText(model.getNo()+"");
    }

    @Override
    public int getItemCount() {
        return modelList==null?0:modelList.size();
    }

    public class ClassSeatItemHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.cbx_seat)
        CheckBox cbxSeat;
        public ClassSeatItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
