// Stand-in for com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration, written from this project's callers.
package com.oushangfeng.pinnedsectionitemdecoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.oushangfeng.pinnedsectionitemdecoration.callback.OnHeaderClickAdapter;

/**
 * Draws the group row (the nearest row of the given view type at or above the first visible row)
 * pinned at the top of the list, pushed up by the next group row, and reports taps on the
 * given child ids of that pinned row with the row's adapter position.
 */
public class PinnedHeaderItemDecoration extends RecyclerView.ItemDecoration {
    private final int type;
    private final boolean disableHeaderClick;
    private final int[] clickIds;
    private final OnHeaderClickAdapter listener;

    private RecyclerView parent;
    private RecyclerView.Adapter adapter;
    private RecyclerView.ViewHolder header;
    private int boundPosition = RecyclerView.NO_POSITION;
    private int pinnedPosition = RecyclerView.NO_POSITION;
    private final Rect headerRect = new Rect();
    private int downId;
    private float downX, downY;

    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            boundPosition = RecyclerView.NO_POSITION;
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onChanged();
        }
    };

    private PinnedHeaderItemDecoration(Builder builder) {
        type = builder.type;
        disableHeaderClick = builder.disableHeaderClick;
        clickIds = builder.clickIds == null ? new int[0] : builder.clickIds;
        listener = builder.listener;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        attach(parent);
        pinnedPosition = RecyclerView.NO_POSITION;
        if (adapter == null || parent.getChildCount() == 0) {
            return;
        }
        View first = parent.getChildAt(0);
        int firstPosition = parent.getChildAdapterPosition(first);
        if (firstPosition == RecyclerView.NO_POSITION) {
            return;
        }
        int position = firstPosition;
        while (position >= 0 && adapter.getItemViewType(position) != type) {
            position--;
        }
        int top = parent.getPaddingTop();
        if (position < 0 || (position == firstPosition && first.getTop() >= top)) {
            return;
        }
        View view = bind(parent, position);
        int offset = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int childPosition = parent.getChildAdapterPosition(child);
            if (childPosition > position && adapter.getItemViewType(childPosition) == type) {
                offset = Math.min(0, child.getTop() - top - view.getHeight());
                break;
            }
        }
        int left = parent.getPaddingLeft();
        headerRect.set(left, top + offset, left + view.getWidth(), top + offset + view.getHeight());
        pinnedPosition = position;
        c.save();
        c.clipRect(left, top, parent.getWidth() - parent.getPaddingRight(), parent.getHeight());
        c.translate(left, top + offset);
        view.draw(c);
        c.restore();
    }

    /** Binds the header holder to this adapter position (again after any data change) and lays it out. */
    @SuppressWarnings("unchecked")
    private View bind(RecyclerView parent, int position) {
        if (header == null) {
            header = adapter.createViewHolder(parent, type);
        }
        View view = header.itemView;
        if (position != boundPosition) {
            adapter.bindViewHolder(header, position);
            boundPosition = position;
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            ViewGroup.LayoutParams params = view.getLayoutParams();
            int heightSpec = params != null && params.height > 0
                    ? View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        return view;
    }

    private void attach(RecyclerView recyclerView) {
        if (parent != recyclerView) {
            parent = recyclerView;
            recyclerView.addOnItemTouchListener(touchListener);
        }
        RecyclerView.Adapter current = recyclerView.getAdapter();
        if (current != adapter) {
            if (adapter != null) {
                adapter.unregisterAdapterDataObserver(observer);
            }
            adapter = current;
            header = null;
            boundPosition = RecyclerView.NO_POSITION;
            if (adapter != null) {
                adapter.registerAdapterDataObserver(observer);
            }
        }
    }

    /** The id of the visible click-id child of the pinned header under this point, or 0. */
    private int clickIdAt(float x, float y) {
        if (disableHeaderClick || pinnedPosition == RecyclerView.NO_POSITION || header == null || !headerRect.contains((int) x, (int) y)) {
            return 0;
        }
        for (int id : clickIds) {
            View view = header.itemView.findViewById(id);
            if (view != null && view.getVisibility() == View.VISIBLE) {
                Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
                for (View v = view; v != header.itemView; v = (View) v.getParent()) {
                    rect.offset(v.getLeft(), v.getTop());
                }
                rect.offset(headerRect.left, headerRect.top);
                if (rect.contains((int) x, (int) y)) {
                    return id;
                }
            }
        }
        return 0;
    }

    private final RecyclerView.OnItemTouchListener touchListener = new RecyclerView.SimpleOnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downId = clickIdAt(e.getX(), e.getY());
                    downX = e.getX();
                    downY = e.getY();
                    return false;
                case MotionEvent.ACTION_MOVE:
                    int slop = ViewConfiguration.get(rv.getContext()).getScaledTouchSlop();
                    if (Math.abs(e.getX() - downX) > slop || Math.abs(e.getY() - downY) > slop) {
                        downId = 0;
                    }
                    return false;
                // Only a tap is reported here; the library's header click listener also has
                // onHeaderLongClick for a long press on the pinned header, which this stub never
                // calls.
                case MotionEvent.ACTION_UP:
                    int id = downId;
                    downId = 0;
                    if (id != 0 && clickIdAt(e.getX(), e.getY()) == id) {
                        // Taking the release keeps the row drawn under the header from getting the tap.
                        if (listener != null) {
                            listener.onHeaderClick(header.itemView.findViewById(id), id, pinnedPosition);
                        }
                        return true;
                    }
                    return false;
                default:
                    downId = 0;
                    return false;
            }
        }
    };

    public static class Builder {
        private final int type;
        private boolean disableHeaderClick;
        private int[] clickIds;
        private OnHeaderClickAdapter listener;

        /** Rows of this adapter view type are the pinned group rows. */
        public Builder(int type) {
            this.type = type;
        }

        public Builder disableHeaderClick(boolean disable) {
            disableHeaderClick = disable;
            return this;
        }

        public Builder setClickIds(int... ids) {
            clickIds = ids;
            return this;
        }

        public Builder setHeaderClickListener(OnHeaderClickAdapter headerClickListener) {
            listener = headerClickListener;
            return this;
        }

        public PinnedHeaderItemDecoration create() {
            return new PinnedHeaderItemDecoration(this);
        }
    }
}
