// Stand-in for MVPArms (com.jess.arms): a focusable PopupWindow covering its activity's window, shown
// in the middle of that window.
package com.jess.arms.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.jess.arms.integration.AppManager;

public class CustomPopupWindow extends PopupWindow {
    private final View mContentView;

    private CustomPopupWindow(Builder builder) {
        super(builder.contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        this.mContentView = builder.contentView;
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        if (builder.listener != null) {
            builder.listener.initPopupView(mContentView);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Shows over the activity the content view was inflated for (else the current activity). */
    public void show() {
        // The anchor is found from the content view's context, falling back to the current
        // activity; MVPArms instead anchors on the builder's parentView, or on the content view
        // itself when none is set.
        Activity activity = null;
        for (Context c = mContentView.getContext(); c instanceof ContextWrapper; c = ((ContextWrapper) c).getBaseContext()) {
            if (c instanceof Activity) {
                activity = (Activity) c;
                break;
            }
        }
        if (activity == null) {
            activity = AppManager.getAppManager().getCurrentActivity();
        }
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    public interface CustomPopupWindowListener {
        void initPopupView(View contentView);
    }

    public static final class Builder {
        private View contentView;
        private CustomPopupWindowListener listener;

        public Builder contentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder customListener(CustomPopupWindowListener listener) {
            this.listener = listener;
            return this;
        }

        public CustomPopupWindow build() {
            if (contentView == null) {
                throw new IllegalStateException("contentView is required");
            }
            return new CustomPopupWindow(this);
        }
    }
}
