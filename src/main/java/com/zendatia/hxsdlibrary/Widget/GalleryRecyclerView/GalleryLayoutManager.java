package com.zendatia.hxsdlibrary.Widget.GalleryRecyclerView;

import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Gallery layout: items of equal size in one row (HORIZONTAL) or column (VERTICAL), centred across
 * the other axis. At scroll offset 0 the first item sits in the middle of the list; scrolling moves
 * the items along until the last one sits in the middle.
 *
 * After each layout or scroll every laid-out child is handed to the {@link ItemTransformer} with
 * its fraction from the centre: 0 when the item's centre is at the list's centre, -1 / 1 when it is
 * one item size before / after it.
 */
public class GalleryLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = OrientationHelper.HORIZONTAL;
    public static final int VERTICAL = OrientationHelper.VERTICAL;

    public interface ItemTransformer {
        void transformItem(GalleryLayoutManager layoutManager, View item, float fraction);
    }

    private final int mOrientation;
    private ItemTransformer mItemTransformer;
    /** Distance scrolled from the first item being centred, in pixels. */
    private int mScrollOffset = 0;
    /** Size of an item along the orientation (taken from the first item). */
    private int mItemSize = 0;

    /**
     * @param orientation {@link #HORIZONTAL} or {@link #VERTICAL}
     */
    public GalleryLayoutManager(int orientation) {
        mOrientation = orientation;
    }

    public int getOrientation() {
        return mOrientation;
    }

    public void setItemTransformer(ItemTransformer itemTransformer) {
        mItemTransformer = itemTransformer;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            mScrollOffset = 0;
            return;
        }
        detachAndScrapAttachedViews(recycler);
        // Item size from the first item.
        View first = recycler.getViewForPosition(0);
        addView(first);
        measureChildWithMargins(first, 0, 0);
        mItemSize = mOrientation == HORIZONTAL ? getDecoratedMeasuredWidth(first) : getDecoratedMeasuredHeight(first);
        detachAndScrapView(first, recycler);

        mScrollOffset = Math.max(0, Math.min(mScrollOffset, getMaxOffset()));
        fill(recycler);
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == VERTICAL;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler);
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler) {
        if (getChildCount() == 0 || delta == 0) {
            return 0;
        }
        int target = Math.max(0, Math.min(mScrollOffset + delta, getMaxOffset()));
        int consumed = target - mScrollOffset;
        mScrollOffset = target;
        fill(recycler);
        return consumed;
    }

    private int getMaxOffset() {
        return Math.max(0, (getItemCount() - 1) * mItemSize);
    }

    private int getSpace() {
        return mOrientation == HORIZONTAL
                ? getWidth() - getPaddingLeft() - getPaddingRight()
                : getHeight() - getPaddingTop() - getPaddingBottom();
    }

    /**
     * Lays out the items that are at least partly inside the list and transforms them.
     */
    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        if (mItemSize <= 0) {
            return;
        }
        int space = getSpace();
        int start = mOrientation == HORIZONTAL ? getPaddingLeft() : getPaddingTop();
        // Main-axis start of item 0.
        int firstStart = start + (space - mItemSize) / 2 - mScrollOffset;
        float centre = start + space / 2f;
        for (int i = 0; i < getItemCount(); i++) {
            int itemStart = firstStart + i * mItemSize;
            int itemEnd = itemStart + mItemSize;
            if (itemEnd <= start || itemStart >= start + space) {
                continue;
            }
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = getDecoratedMeasuredWidth(child);
            int h = getDecoratedMeasuredHeight(child);
            if (mOrientation == HORIZONTAL) {
                int top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - h) / 2;
                layoutDecoratedWithMargins(child, itemStart, top, itemStart + w, top + h);
            } else {
                int left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - w) / 2;
                layoutDecoratedWithMargins(child, left, itemStart, left + w, itemStart + h);
            }
            if (mItemTransformer != null) {
                float fraction = (itemStart + mItemSize / 2f - centre) / mItemSize;
                mItemTransformer.transformItem(this, child, fraction);
            }
        }
        // Views scrolled out of the list go back to the pool.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
    }
}
