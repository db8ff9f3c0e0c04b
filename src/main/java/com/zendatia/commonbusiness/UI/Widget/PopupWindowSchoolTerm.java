/*
 * Shows a bottom-pushed wheel picker of school term titles and reports the chosen title and term
 * id. The constructor loads the titles and sets the first selection. Scrolling the wheel updates
 * the stored title and id. OK dismisses the popup and sends the stored pair to the registered
 * listener, while Cancel only dismisses.
 */
package com.zendatia.commonbusiness.UI.Widget;

import android.content.Context;
import android.view.View;

import com.zendatia.commonbusiness.R;
import com.zendatia.commonbusiness.data.entity.SchoolTerm;
import com.zendatia.hxsdlibrary.Widget.BottomPushPopupWindow;
import com.zendatia.hxsdlibrary.Widget.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * PopupWindow 学期选择
 */
public class PopupWindowSchoolTerm extends BottomPushPopupWindow<Void> {


    private WheelView wheelView;
    private List<SchoolTerm> termList;
    private String currentSelectItem = "";
    private int CurrentSelectItemid = 0;
    private OnPoPItemMoreFiledClickListener m_onItemClickLinstener;
    /**
     * Subtracted from the wheel's reported index to find the term. For example, a reported index
     * of 2 reads termList entry 0.
     */
    private int offset = 2;

    public PopupWindowSchoolTerm(Context context, List<SchoolTerm> schoolTerms) {
        super(context, null);
        this.termList = schoolTerms;
        wheelView.setOffset(offset);
        List<String> mItemList = new ArrayList<>();
        for (SchoolTerm item : schoolTerms) {
            mItemList.add(item.getTitle());
        }
        wheelView.setItems(mItemList);
        // Lists of five or more titles open on index 3, shorter ones on index 0. Four terms
        // therefore open on the first. An empty list fails on the reads just below.
        if (mItemList.size() > 4) {
            wheelView.setSeletion(3);
        } else {
            wheelView.setSeletion(0);
        }
        this.currentSelectItem = schoolTerms.get(wheelView.getSeletedIndex()).getTitle();
        this.CurrentSelectItemid = schoolTerms.get(wheelView.getSeletedIndex()).getTermid();
    }

    @Override
    protected View generateCustomView(Void data) {
        // Reuses the campus layout, so it needs the same btn_cancel, btn_ok and wv_job ids.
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
                // Fails if setOnPoPItemClickLinstener was never called. The title and id sent are
                // the ones stored last.
                m_onItemClickLinstener.OnItemClick(currentSelectItem, CurrentSelectItemid);
            }
        });
        wheelView = (WheelView) root.findViewById(R.id.wv_job);
        wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                currentSelectItem = termList.get(selectedIndex - offset).getTitle();
                CurrentSelectItemid = termList.get(selectedIndex - offset).getTermid();
            }
        });
        return root;
    }

    public void setOnPoPItemClickLinstener(OnPoPItemMoreFiledClickListener clickLinstener) {

        this.m_onItemClickLinstener = clickLinstener;
    }

}
