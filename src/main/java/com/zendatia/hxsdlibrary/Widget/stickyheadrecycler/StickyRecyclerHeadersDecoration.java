package com.zendatia.hxsdlibrary.Widget.stickyheadrecycler;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.LongSparseArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Draws the adapter's headers for a vertical list: each group of consecutive items with the same
 * header id gets its header above its first item (room is made with an item offset), and the
 * header of the group at the top of the list stays pinned at the top until the next group's
 * header pushes it up. An item whose header id is negative has no header.
 *
 * Header views are created and bound once per header id and cached; call invalidateHeaders when
 * the data changes.
 */
public class StickyRecyclerHeadersDecoration extends RecyclerView.ItemDecoration {

    private final StickyRecyclerHeadersAdapter mAdapter;
    private final LongSparseArray<RecyclerView.ViewHolder> mHeaderViews = new LongSparseArray<>();

    public StickyRecyclerHeadersDecoration(StickyRecyclerHeadersAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || !hasNewHeader(position)) {
            return;
        }
        outRect.top = getHeader(parent, position).getMeasuredHeight();
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        int childCount = parent.getChildCount();
        if (childCount <= 0 || mAdapter.getItemCount() <= 0) {
            return;
        }
        int parentTop = parent.getPaddingTop();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= mAdapter.getItemCount()) {
                continue;
            }
            boolean sticky = i == 0;
            if (!sticky && !hasNewHeader(position)) {
                continue;
            }
            long headerId = mAdapter.getHeaderId(position);
            if (headerId < 0) {
                continue;
            }
            View header = getHeader(parent, position);
            int headerHeight = header.getMeasuredHeight();
            int top = (int) (child.getTop() + child.getTranslationY()) - headerHeight;
            if (sticky) {
                // Pinned at the top, but pushed up by the next group's header.
                top = Math.max(parentTop, top);
                View next = findNextHeaderChild(parent, i, headerId);
                if (next != null) {
                    int nextHeaderTop = (int) (next.getTop() + next.getTranslationY())
                            - getHeader(parent, parent.getChildAdapterPosition(next)).getMeasuredHeight();
                    if (nextHeaderTop < top + headerHeight) {
                        top = nextHeaderTop - headerHeight;
                    }
                }
            }
            canvas.save();
            canvas.translate(parent.getPaddingLeft(), top);
            header.draw(canvas);
            canvas.restore();
        }
    }

    /**
     * Forgets every header view, so the next drawing creates and binds them again.
     */
    public void invalidateHeaders() {
        mHeaderViews.clear();
    }

    /**
     * True when the item has a header (id &gt;= 0) and starts its group.
     */
    private boolean hasNewHeader(int position) {
        if (position < 0 || position >= mAdapter.getItemCount()) {
            return false;
        }
        long headerId = mAdapter.getHeaderId(position);
        if (headerId < 0) {
            return false;
        }
        return position == 0 || mAdapter.getHeaderId(position - 1) != headerId;
    }

    /**
     * The first child after index whose item starts a group other than headerId.
     */
    private View findNextHeaderChild(RecyclerView parent, int index, long headerId) {
        for (int i = index + 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && hasNewHeader(position)
                    && mAdapter.getHeaderId(position) != headerId) {
                return child;
            }
        }
        return null;
    }

    /**
     * The header view of the item's group, measured and laid out to the list's width.
     */
    @SuppressWarnings("unchecked")
    private View getHeader(RecyclerView parent, int position) {
        long headerId = mAdapter.getHeaderId(position);
        RecyclerView.ViewHolder holder = mHeaderViews.get(headerId);
        if (holder == null) {
            holder = mAdapter.onCreateHeaderViewHolder(parent);
            mAdapter.onBindHeaderViewHolder(holder, position);
            mHeaderViews.put(headerId, holder);
        }
        View header = holder.itemView;
        int width = parent.getLayoutManager() != null && parent.getLayoutManager().getWidth() > 0
                ? parent.getLayoutManager().getWidth() : parent.getWidth();
        if (header.getLayoutParams() == null) {
            header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (header.isLayoutRequested() || header.getWidth() != width - parent.getPaddingLeft() - parent.getPaddingRight()) {
            int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int childWidth = ViewGroup.getChildMeasureSpec(widthSpec,
                    parent.getPaddingLeft() + parent.getPaddingRight(), header.getLayoutParams().width);
            int childHeight = ViewGroup.getChildMeasureSpec(heightSpec,
                    parent.getPaddingTop() + parent.getPaddingBottom(), header.getLayoutParams().height);
            header.measure(childWidth, childHeight);
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        }
        return header;
    }
}
