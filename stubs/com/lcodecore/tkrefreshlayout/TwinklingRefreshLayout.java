// Stand-in for com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout, written from this project's callers.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A layout around one child. When the user drags the child down past its top (or up past its
 * bottom) the child follows the finger and the listener hears the pull as a fraction of the head
 * height; on release it hears the releasing fraction and the child slides back.
 */
public class TwinklingRefreshLayout extends FrameLayout {
    private static final int NONE = 0, DOWN = 1, UP = 2;
    private final int touchSlop;
    private final float headHeight;
    private RefreshListenerAdapter listener;
    private int mode = NONE;
    private float downY;
    private float startY;
    private float fraction;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headHeight = 80 * context.getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(RefreshListenerAdapter refreshListener) {
        listener = refreshListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                mode = NONE;
                return false;
            case MotionEvent.ACTION_MOVE:
                return startPullIfPast(ev.getY());
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                mode = NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == NONE && !startPullIfPast(ev.getY())) {
                    return true;
                }
                pull(mode == DOWN ? ev.getY() - startY : startY - ev.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
            default:
                return true;
        }
    }

    /** Starts a pull when the finger has moved past the slop towards an edge the child cannot scroll past. */
    private boolean startPullIfPast(float y) {
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        float dy = y - downY;
        if (dy > touchSlop && (child == null || !child.canScrollVertically(-1))) {
            mode = DOWN;
        } else if (dy < -touchSlop && (child == null || !child.canScrollVertically(1))) {
            mode = UP;
        } else {
            return false;
        }
        startY = y;
        fraction = 0;
        return true;
    }

    private void pull(float distance) {
        float offset = Math.max(0, Math.min(distance, 2 * headHeight));
        fraction = offset / headHeight;
        if (getChildCount() > 0) {
            getChildAt(0).setTranslationY(mode == DOWN ? offset : -offset);
        }
        if (listener != null) {
            if (mode == DOWN) {
                listener.onPullingDown(this, fraction);
            } else {
                listener.onPullingUp(this, fraction);
            }
        }
    }

    /**
     * Only slides the child back and reports the releasing fraction; TwinklingRefreshLayout also
     * shows its header or footer and, when released far enough, starts a refresh or load-more
     * through onRefresh or onLoadMore, which never happens here.
     */
    private void release() {
        int released = mode;
        mode = NONE;
        if (released == NONE) {
            return;
        }
        if (getChildCount() > 0) {
            getChildAt(0).animate().translationY(0).setDuration(200).start();
        }
        if (listener != null) {
            if (released == DOWN) {
                listener.onPullDownReleasing(this, fraction);
            } else {
                listener.onPullUpReleasing(this, fraction);
            }
        }
    }
}
