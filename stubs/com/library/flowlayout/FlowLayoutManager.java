// Stand-in for com.library.flowlayout.FlowLayoutManager, written from this project's callers.
package com.library.flowlayout;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/** Places items left to right, starting a new row when the next item does not fit; scrolls vertically. */
public class FlowLayoutManager extends RecyclerView.LayoutManager {
    private int scrollOffset;
    private int contentHeight;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int start = getPaddingLeft();
        int end = getWidth() > 0 ? getWidth() - getPaddingRight() : Integer.MAX_VALUE;
        int left = start, top = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            int width = getDecoratedMeasuredWidth(view) + params.leftMargin + params.rightMargin;
            int height = getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin;
            if (left + width > end && left > start) {
                left = start;
                top += rowHeight;
                rowHeight = 0;
            }
            layoutDecoratedWithMargins(view, left, top - scrollOffset, left + width, top - scrollOffset + height);
            left += width;
            rowHeight = Math.max(rowHeight, height);
        }
        contentHeight = top + rowHeight + getPaddingBottom();
        int clamped = Math.max(0, Math.min(scrollOffset, contentHeight - getHeight()));
        offsetChildrenVertical(scrollOffset - clamped);
        scrollOffset = clamped;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(scrollOffset + dy, contentHeight - getHeight()));
        int consumed = target - scrollOffset;
        offsetChildrenVertical(-consumed);
        scrollOffset = target;
        return consumed;
    }
}
