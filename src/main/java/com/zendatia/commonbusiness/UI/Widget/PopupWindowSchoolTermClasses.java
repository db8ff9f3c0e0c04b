/*
 * Shows a bottom-pushed wheel picker of class titles for a term and returns the chosen title with
 * its class id. The list passed to the constructor fills the wheel and sets the starting
 * selection. The wheel listener stores the title and clazzid of each new position. Tapping OK
 * closes the popup and hands that stored pair to the listener set through
 * setOnPoPItemClickLinstener.
 */
package com.zendatia.commonbusiness.UI.Widget;

import android.content.Context;
import android.view.View;

import com.zendatia.commonbusiness.R;
import com.zendatia.commonbusiness.data.entity.ShoolTermClasses;
import com.zendatia.hxsdlibrary.Widget.BottomPushPopupWindow;
import com.zendatia.hxsdlibrary.Widget.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * PopupWindow 学期班级选择
 */
public class PopupWindowSchoolTermClasses extends BottomPushPopupWindow<Void> {


    private WheelView wheelView;
    private List<ShoolTermClasses> classList;
    private String currentSelectItem = "";
    private int CurrentSelectItemid = 0;
    private OnPoPItemMoreFiledClickListener m_onItemClickLinstener;
    /**
     * The wheel listener subtracts this from its index to reach classList. With 2, a reported
     * index of 4 picks class 2.
     */
    private int offset = 2;

    public PopupWindowSchoolTermClasses(Context context, List<ShoolTermClasses> termClasses) {
        super(context, null);
        this.classList = termClasses;
        wheelView.setOffset(offset);
        List<String> mItemList = new ArrayList<>();
        for (ShoolTermClasses item : termClasses) {
            mItemList.add(item.getTitle());
        }
        wheelView.setItems(mItemList);
        // Seven classes start on index 3, four start on index 0. At least one class is required,
        // since the starting title and id are read right after.
        if (mItemList.size() > 4) {
            wheelView.setSeletion(3);
        } else {
            wheelView.setSeletion(0);
        }
        this.currentSelectItem = termClasses.get(wheelView.getSeletedIndex()).getTitle();
        this.CurrentSelectItemid = termClasses.get(wheelView.getSeletedIndex()).getClazzid();
    }

    @Override
    protected View generateCustomView(Void data) {
        final View root = View.inflate(context, R.layout.popwindow_campus_layout, null);

        final View cancelView = root.findViewById(R.id.btn_cancel);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        final View okView = root.findViewById(R.id.btn_ok);
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The listener must already be set, since it is used directly. It receives the
                // pair from the constructor or the latest scroll.
                m_onItemClickLinstener.OnItemClick(currentSelectItem, CurrentSelectItemid);
            }
        });
        // Assigned inside the view factory. The constructor's calls on wheelView depend on this
        // having happened during the super constructor.
        wheelView = (WheelView) root.findViewById(R.id.wv_job);
        wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                currentSelectItem = classList.get(selectedIndex - offset).getTitle();
                CurrentSelectItemid = classList.get(selectedIndex - offset).getClazzid();
            }
        });
        return root;
    }

    public void setOnPoPItemClickLinstener(OnPoPItemMoreFiledClickListener clickLinstener) {

        this.m_onItemClickLinstener = clickLinstener;
    }

}
