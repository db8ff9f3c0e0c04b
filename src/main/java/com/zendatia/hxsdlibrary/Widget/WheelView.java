package com.zendatia.hxsdlibrary.Widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel. It shows offset blank rows above and below the items, so
 * offset * 2 + 1 rows are visible and the middle one is the selection, framed by two lines.
 * After a scroll stops, the wheel snaps to the nearest row and tells the listener.
 *
 * Indexes: setSeletion and getSeletedIndex use the list index (0 = first item); the listener gets
 * the row index including the offset (first item = offset).
 */
public class WheelView extends ScrollView {

    public interface OnWheelViewListener {
        /**
         * @param selectedIndex row index including the offset: the first item is offset
         * @param item          the selected item's text
         */
        void onSelected(int selectedIndex, String item);
    }

    private static final int TEXT_SELECTED_COLOR = Color.parseColor("#333333");
    private static final int TEXT_NORMAL_COLOR = Color.parseColor("#BBBBBB");
    private static final int LINE_COLOR = Color.parseColor("#DDDDDD");
    /** Delay between two checks whether the scroll has stopped. */
    private static final int SCROLL_CHECK_DELAY = 50;

    private LinearLayout views;
    /** The items with offset blank rows added at both ends. */
    private List<String> items = new ArrayList<>();
    private int offset = 1;
    private int displayItemCount;
    /** Selected row, including the offset. */
    private int selectedIndex = 1;
    private int itemHeight;
    private int initialY;
    private boolean laidOut;
    private Paint linePaint;
    private OnWheelViewListener onWheelViewListener;

    private final Runnable scrollerTask = new Runnable() {
        @Override
        public void run() {
            int newY = getScrollY();
            if (initialY != newY) {
                // still moving: check again later
                initialY = newY;
                postDelayed(this, SCROLL_CHECK_DELAY);
                return;
            }
            // Snap to the nearest row.
            int remainder = initialY % itemHeight;
            int divided = initialY / itemHeight;
            if (remainder > itemHeight / 2) {
                divided++;
            }
            selectedIndex = divided + offset;
            if (remainder != 0) {
                smoothScrollTo(0, divided * itemHeight);
            }
            refreshItemView(selectedIndex);
            onSeletedCallBack();
        }
    };

    public WheelView(Context context) {
        super(context);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setWillNotDraw(false);
        itemHeight = dip2px(40);
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views);
        linePaint = new Paint();
        linePaint.setColor(LINE_COLOR);
        linePaint.setStrokeWidth(dip2px(1));
        displayItemCount = offset * 2 + 1;
    }

    /**
     * Number of blank rows above and below the items. Call before setItems.
     */
    public void setOffset(int offset) {
        this.offset = offset;
        this.displayItemCount = offset * 2 + 1;
        this.selectedIndex = offset;
        requestLayout();
    }

    /**
     * Replaces the items and selects the first one (without calling the listener).
     */
    public void setItems(List<String> list) {
        items = new ArrayList<>();
        for (int i = 0; i < offset; i++) {
            items.add("");
        }
        if (list != null) {
            items.addAll(list);
        }
        for (int i = 0; i < offset; i++) {
            items.add("");
        }
        views.removeAllViews();
        for (String item : items) {
            views.addView(createView(item));
        }
        selectedIndex = offset;
        scrollTo(0, 0);
        refreshItemView(selectedIndex);
        requestLayout();
    }

    /**
     * Selects the item at list index position (without calling the listener).
     */
    public void setSeletion(final int position) {
        selectedIndex = position + offset;
        refreshItemView(selectedIndex);
        // Before the first layout onLayout scrolls there; afterwards this waits for the layout
        // that new items need.
        post(new Runnable() {
            @Override
            public void run() {
                scrollTo(0, position * itemHeight);
            }
        });
    }

    /**
     * @return list index of the selected item (the offset already removed)
     */
    public int getSeletedIndex() {
        return selectedIndex - offset;
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    private TextView createView(String item) {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tv.setText(item);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(TEXT_NORMAL_COLOR);
        return tv;
    }

    private void refreshItemView(int selected) {
        for (int i = 0; i < views.getChildCount(); i++) {
            TextView itemView = (TextView) views.getChildAt(i);
            itemView.setTextColor(i == selected ? TEXT_SELECTED_COLOR : TEXT_NORMAL_COLOR);
        }
    }

    private void onSeletedCallBack() {
        if (onWheelViewListener != null && selectedIndex >= offset && selectedIndex < items.size() - offset) {
            onWheelViewListener.onSelected(selectedIndex, items.get(selectedIndex));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Always exactly displayItemCount rows high.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * displayItemCount, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (!laidOut) {
            laidOut = true;
            scrollTo(0, (selectedIndex - offset) * itemHeight);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Highlights the row currently in the middle while scrolling.
        int remainder = t % itemHeight;
        int divided = t / itemHeight;
        refreshItemView(remainder > itemHeight / 2 ? divided + offset + 1 : divided + offset);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The canvas scrolls with the content, so the lines are placed relative to getScrollY().
        float top = getScrollY() + itemHeight * offset;
        float bottom = top + itemHeight;
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, bottom, getWidth(), bottom, linePaint);
    }

    @Override
    public void fling(int velocityY) {
        // A slower fling keeps the wheel from racing past many rows.
        super.fling(velocityY / 3);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            startScrollerTask();
        }
        return super.onTouchEvent(ev);
    }

    private void startScrollerTask() {
        initialY = getScrollY();
        removeCallbacks(scrollerTask);
        postDelayed(scrollerTask, SCROLL_CHECK_DELAY);
    }

    private int dip2px(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
