// Stand-in for FlycoTabLayout's com.flyco.tablayout.CommonTabLayout (the library is not served by any
// registry): a small horizontal tab bar usable from XML. Each tab shows its icon above its title; the
// current tab shows its selected icon and the highlight colour, the others their unselected icon.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class CommonTabLayout extends LinearLayout {

    /**
     * Both colours are fixed in this stub and the attrs are ignored; the library reads
     * tl_textSelectColor and tl_textUnselectColor from XML.
     */
    private static final int TEXT_SELECT_COLOR = Color.parseColor("#FF4362");
    private static final int TEXT_UNSELECT_COLOR = Color.parseColor("#999999");

    private final ArrayList<CustomTabEntity> mTabEntitys = new ArrayList<>();
    private OnTabSelectListener mListener;
    private int mCurrentTab = 0;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    /**
     * Replaces the tabs with one tab per entity, in list order. The current tab is kept when it is
     * still in range, otherwise it goes back to 0.
     */
    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        // An empty list here just leaves no tabs; the library's setTabData throws
        // IllegalStateException on a null or empty list.
        mTabEntitys.clear();
        mTabEntitys.addAll(tabEntitys);
        removeAllViews();
        for (int i = 0; i < mTabEntitys.size(); i++) {
            addView(createTabView(i), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        if (mCurrentTab >= mTabEntitys.size()) {
            mCurrentTab = 0;
        }
        updateTabSelection();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.mListener = listener;
    }

    /**
     * Moves the highlight to the tab; the listener is not called.
     */
    public void setCurrentTab(int currentTab) {
        this.mCurrentTab = currentTab;
        updateTabSelection();
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    private View createTabView(final int position) {
        Context context = getContext();
        LinearLayout tab = new LinearLayout(context);
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);

        int iconSize = dp2px(24);
        ImageView icon = new ImageView(context);
        icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        tab.addView(icon, new LayoutParams(iconSize, iconSize));

        TextView title = new TextView(context);
        title.setText(mTabEntitys.get(position).getTabTitle());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        title.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = dp2px(2);
        tab.addView(title, titleParams);

        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCurrentTab != position) {
                    setCurrentTab(position);
                    if (mListener != null) {
                        mListener.onTabSelect(position);
                    }
                } else {
                    if (mListener != null) {
                        mListener.onTabReselect(position);
                    }
                }
            }
        });
        return tab;
    }

    private void updateTabSelection() {
        for (int i = 0; i < getChildCount() && i < mTabEntitys.size(); i++) {
            LinearLayout tab = (LinearLayout) getChildAt(i);
            boolean isSelect = i == mCurrentTab;
            CustomTabEntity entity = mTabEntitys.get(i);
            ImageView icon = (ImageView) tab.getChildAt(0);
            TextView title = (TextView) tab.getChildAt(1);
            icon.setImageResource(isSelect ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
            title.setTextColor(isSelect ? TEXT_SELECT_COLOR : TEXT_UNSELECT_COLOR);
            tab.setSelected(isSelect);
        }
    }

    private int dp2px(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
