/*
 * Bottom popup that lets the user pick a term with two linked wheels: a year wheel and a term
 * wheel for the chosen year. The constructor groups the given TermEntity list by year into a map,
 * fills the year wheel, and loads the first year's terms. The wheel listeners keep the two current
 * positions in step. OK maps the chosen entry back to its index in the original list and passes
 * that index to the listener registered with setOnPoPItemClickLinstener.
 */
package com.zendatia.usercenter.view;

import android.content.Context;
import android.view.View;

import com.zendatia.hxsdlibrary.Widget.BottomPushPopupWindow;
import com.zendatia.hxsdlibrary.Widget.WheelView;
import com.zendatia.usercenter.R;
import com.zendatia.usercenter.data.entity.TermEntity;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class PopupWindowTerim extends BottomPushPopupWindow<Void> {

    private com.zendatia.hxsdlibrary.Widget.WheelView wvYear;
    private com.zendatia.hxsdlibrary.Widget.WheelView wvTreim;
    /**
     * Index into yearWVDatas. currentSelectPosition below indexes the term list of that year and
     * is reset to 0 whenever the year changes.
     */
    private int currentYearSelectPosition = 0;
    private int currentSelectPosition = 0;
    private OnPoPItemMoreFiledClickLinstener m_onItemClickLinstener;
    /**
     * Same value as the 2 that both wheel listeners subtract from selectedIndex.
     */
    private int offset = 2;
    private List<String> yearWVDatas = new ArrayList<>();
    /**
     * Reversed comparison sorts year keys in descending order, so "2019年" comes before "2018年" and
     * the newest year is shown first.
     */
    private Map<String, List<TermEntity>> map = new TreeMap<>(new Comparator<String>() {
        @Override
        public int compare(String o1, String o2) {
            return o2.compareTo(o1);
        }
    });

    private List<TermEntity> termEntities;

    public PopupWindowTerim(Context context, List<TermEntity> list) {
        super(context, null);

        termEntities = list;
        wvYear.setOffset(offset);
        wvTreim.setOffset(offset);

        // Entries keep their input order within each year, so term positions match list order per
        // year.
        for (int i = 0; i < list.size(); i++) {
            if (map.containsKey(getShowYear(list.get(i).getMonth()))) {  //如果以及包含了，就直接加到已有的列表中
                map.get(getShowYear(list.get(i).getMonth())).add(list.get(i));
            } else {  //如果不包含，就添加一个新的列表
                List<TermEntity> mapEntitys = new ArrayList<>();
                mapEntitys.add(list.get(i));
                map.put(getShowYear(list.get(i).getMonth()), mapEntitys);
            }
        }
        // With an empty input list, no wheel gets items and both positions stay 0.
        if (map.size() != 0) {
            yearWVDatas = new ArrayList<>(map.keySet());
            wvYear.setItems(yearWVDatas);  // 刷新
            currentYearSelectPosition = 0; // 归零
            wvYear.setSeletion(currentYearSelectPosition);
            refushTreimWV(currentYearSelectPosition);
        }
    }

    /**
     * 将 20180606转换为 2018年
     */
    private String getShowYear(String month) {
        return month.substring(0, 4) + "年";
    }


    /**
     * Rebuilds the term wheel from the year at yearPoi. An out-of-range index, such as -1 from
     * selectedIndex 1, is ignored and leaves the wheel unchanged. Each item is the entry's title
     * plus "期".
     */
    private void refushTreimWV(int yearPoi) {
        if (yearPoi < 0 || yearPoi > yearWVDatas.size() - 1) return;
        String yearKey = yearWVDatas.get(yearPoi);
        List<TermEntity> entities = map.get(yearKey);
        List<String> TermWvDatas = new ArrayList<>();
        for (TermEntity entity : entities) {
            TermWvDatas.add(entity.getTitle() + "期");
        }
        wvTreim.setItems(TermWvDatas);
        currentSelectPosition = 0;
        wvTreim.setSeletion(currentSelectPosition);
    }

    @Override
    protected View generateCustomView(Void data) {
        View root = View.inflate(context, R.layout.terim_popwindow, null);

        View cancelView = root.findViewById(R.id.btn_cancel);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        View okView = root.findViewById(R.id.btn_ok);
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // 取出所选学期在原列表中的位置
                String key = yearWVDatas.get(currentYearSelectPosition);
                // indexOf finds the first element equal to this entry. It returns the position in
                // the list given to the constructor, not the position within the year.
                TermEntity termEntity = map.get(key).get(currentSelectPosition);
                m_onItemClickLinstener.OnItemClick(termEntities.indexOf(termEntity));
            }
        });

        wvYear = (WheelView) root.findViewById(R.id.wv_year);
        wvTreim = (WheelView) root.findViewById(R.id.wv_terim);

        wvYear.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // Subtracting 2 turns the wheel index into a position in yearWVDatas, e.g.
                // selectedIndex 2 gives 0, the first year.
                currentYearSelectPosition = selectedIndex - 2;
                //更新wvTerim
                refushTreimWV(currentYearSelectPosition);
            }
        });

        wvTreim.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                currentSelectPosition = selectedIndex - 2;
            }
        });

        return root;
    }

    public void setOnPoPItemClickLinstener(OnPoPItemMoreFiledClickLinstener clickLinstener) {
        m_onItemClickLinstener = clickLinstener;
    }


}
