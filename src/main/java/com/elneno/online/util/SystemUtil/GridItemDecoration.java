/*
 * Lets a subclass choose, per adapter position, which sides of an item get a gap. getItemOffsets
 * reserves those gaps as item insets, and onDraw fills the same strips with the paint colour
 * around each laid-out child. Both call getItemSidesIsHaveOffsets, so for one position it must
 * keep giving the same answer, as an array of at least four.
 */
package com.elneno.online.util.SystemUtil;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts a gap of the given spacing on the sides of each item that getItemSidesIsHaveOffsets
 * names, and paints the gaps in the given colour.
 */
public abstract class GridItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;
    private final Paint paint = new Paint();

    public GridItemDecoration(Context context, float spacing, int color) {
        // Offsets are whole pixels, so the spacing is rounded; 7.5 becomes 8.
        this.spacing = Math.round(spacing);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Which sides of the item at this adapter position get a gap: {left, top, right, bottom}.
     */
    public abstract boolean[] getItemSidesIsHaveOffsets(int itemPosition);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Items without an adapter position, such as ones being removed, get no gap.
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        boolean[] sides = getItemSidesIsHaveOffsets(position);
        outRect.set(sides[0] ? spacing : 0, sides[1] ? spacing : 0, sides[2] ? spacing : 0, sides[3] ? spacing : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            boolean[] sides = getItemSidesIsHaveOffsets(position);
            int left = child.getLeft();
            int top = child.getTop();
            int right = child.getRight();
            int bottom = child.getBottom();
            if (sides[0]) c.drawRect(left - spacing, top, left, bottom, paint);
            // The top and bottom strips stretch over the side gaps when those sides are on, which
            // fills the corner squares; the left and right strips cover only the item's height.
            if (sides[1]) c.drawRect(left - (sides[0] ? spacing : 0), top - spacing, right + (sides[2] ? spacing : 0), top, paint);
            if (sides[2]) c.drawRect(right, top, right + spacing, bottom, paint);
            if (sides[3]) c.drawRect(left - (sides[0] ? spacing : 0), bottom, right + (sides[2] ? spacing : 0), bottom + spacing, paint);
        }
    }
}
