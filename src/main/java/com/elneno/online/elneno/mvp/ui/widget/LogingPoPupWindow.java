package com.elneno.online.elneno.mvp.ui.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.elneno.online.elneno.R;
import com.elneno.online.elneno.mvp.ui.adapter.ViewHolder;
import com.jess.arms.widget.CustomPopupWindow;

public class LogingPoPupWindow {

    /**
     * This holds only the latest popup. Calling show again dismisses the previous popup first.
     */
    private static CustomPopupWindow popupWindow;

    public static void show(final Activity context) {
        dismiss();
        View inflate = LayoutInflater.from(context).inflate(R.layout.popup_window_loging, null, true);
        ImageView img = ViewHolder.get(inflate, R.id.img);
        Glide.with(context).load(R.drawable.ioding_img).into(img);
        popupWindow = CustomPopupWindow.builder()
                .contentView(inflate)
                .customListener(new CustomPopupWindow.CustomPopupWindowListener() {
                    @Override
                    public void initPopupView(View contentView) {

                    }
                })
                .build();
        popupWindow.show();
    }

    public static void show(final Activity context, final View anchor) {
        dismiss();
        View inflate = LayoutInflater.from(context).inflate(R.layout.popup_window_loging, null, true);
        ImageView img = ViewHolder.get(inflate, R.id.img);
        Glide.with(context).load(R.drawable.ioding_img).into(img);
        popupWindow = CustomPopupWindow.builder()
                .contentView(inflate)
                .customListener(new CustomPopupWindow.CustomPopupWindowListener() {
                    @Override
                    public void initPopupView(View contentView) {

                    }
                })
                .build();
        // The show call is posted through the anchor's message queue, so it runs later on the UI
        // thread instead of immediately, unless dismiss came first.
        anchor.post(new Runnable() {
            @Override
            public void run() {
                if (popupWindow != null) {
                    popupWindow.show();
                }
            }
        });
    }

    /**
     * Returns true when no popup is held.
     */
    public static boolean isDismissed() {
        return popupWindow == null;
    }

    public static void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            // Clearing the field makes repeated dismiss calls no-ops, and isDismissed returns true
            // afterwards.
            popupWindow = null;
        }
    }
}
