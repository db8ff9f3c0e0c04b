/*
 * Shows a bottom-pushed wheel picker of campus names and reports the chosen name and campus id.
 * The constructor fills the wheel and sets the first selection. The wheel listener updates
 * currentSelectItem and CurrentSelectItemid as the user scrolls. The OK button passes that pair to
 * the listener given to setOnPoPItemClickLinstener.
 */
package com.zendatia.commonbusiness.UI.Widget;

import android.content.Context;
import android.view.View;

import com.zendatia.commonbusiness.R;
import com.zendatia.commonbusiness.data.entity.CampsnameModel;
import com.zendatia.hxsdlibrary.Widget.BottomPushPopupWindow;
import com.zendatia.hxsdlibrary.Widget.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * PopupWindow 校区选择
 */
public class PopupWindowCampus extends BottomPushPopupWindow<Void> {


    /**
     * Has no field initializer, so a value assigned while the super constructor runs is kept. The
     * fields below that have initializers are only set after super returns.
     */
    private WheelView wheelView;
    private List<CampsnameModel> campusList;
    private String currentSelectItem = "";
    private int CurrentSelectItemid = 0;
    private OnPoPItemMoreFiledClickListener m_onItemClickLinstener;
    /**
     * Gap between the index the wheel listener reports and the position in campusList. With 2, a
     * reported index of 5 reads campus 3.
     */
    private int offset = 2;

    public PopupWindowCampus(Context context, List<CampsnameModel> campsnameModels) {
        super(context, null);
        this.campusList = campsnameModels;
        wheelView.setOffset(offset);
        List<String> mItemList = new ArrayList<>();
        for (CampsnameModel item : campsnameModels) {
            mItemList.add(item.getCampusname());
        }
        wheelView.setItems(mItemList);
        // More than four names start the wheel at index 3, otherwise at 0. For example, six
        // campuses start on the fourth and three start on the first. The list must not be empty,
        // because the next lines read the selected entry.
        if (mItemList.size() > 4) {
            wheelView.setSeletion(3);
        } else {
            wheelView.setSeletion(0);
        }
        this.currentSelectItem = campsnameModels.get(wheelView.getSeletedIndex()).getCampusname();
        this.CurrentSelectItemid = campsnameModels.get(wheelView.getSeletedIndex()).getCampusid();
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
                // A listener must be registered before OK is tapped, since it is called without a
                // null check. The pair sent is whatever the constructor or the last scroll stored.
                m_onItemClickLinstener.OnItemClick(currentSelectItem, CurrentSelectItemid);
            }
        });
        wheelView = (WheelView) root.findViewById(R.id.wv_job);
        wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                currentSelectItem = campusList.get(selectedIndex - offset).getCampusname();
                CurrentSelectItemid = campusList.get(selectedIndex - offset).getCampusid();
            }
        });
        return root;
    }

    public void setOnPoPItemClickLinstener(OnPoPItemMoreFiledClickListener clickLinstener) {

        this.m_onItemClickLinstener = clickLinstener;
    }

}
