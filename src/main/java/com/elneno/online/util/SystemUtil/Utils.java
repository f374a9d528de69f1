/*
 * Turns sizes from a 375-unit design width into real pixels and sets view margins. The getpx
 * overloads scale by screen width over 375, and the second setMargins runs each margin through
 * that scale. setViewMargin instead uses the values as given and can wrap layout params that lack
 * margins.
 */
package com.elneno.online.util.SystemUtil;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.utils.ArmsUtils;

public class Utils {

    // 以375为设计宽度的缩放比例
    public static float getpx(Context mContext){
        // Float division gives the scale, so a 1080-pixel-wide screen gives 1080 / 375 = 2.88.
        return ArmsUtils.getScreenWidth(mContext)/375f;
    }

    public static float getpx(Context mContext,int px){
        // With a 1080-pixel screen and px = 20 this gives 2.88 * 20 = 57.6.
        return ArmsUtils.getScreenWidth(mContext)/375f*px;
    }

    public static void setMargins (View v, int newLeft, int newTop, int newRight, int newBottom) {
        // If the view's layout params carry no margins, nothing changes.
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(newLeft,newTop,newRight,newBottom);
            v.requestLayout();
        }
    }

    // 按设计宽度换算后设置margin
    public static void setMargins (View v,Context mContext,int newLeftpx, int newToppx, int newRightpx, int newBottompx) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            // The int cast cuts off the fraction, so 57.6 becomes a 57-pixel margin.
            p.setMargins((int) getpx(mContext,newLeftpx),(int)getpx(mContext,newToppx),(int)getpx(mContext,newRightpx),(int)getpx(mContext,newBottompx));
            v.requestLayout();
        }
    }

    /**
     * 设置view的margin
     */
    public static ViewGroup.LayoutParams setViewMargin(View view, boolean isPx, int left, int right, int top, int bottom) {
        // A null view gives null back, with no layout change.
        if (view == null) return null;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        ViewGroup.MarginLayoutParams p;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            p = (ViewGroup.MarginLayoutParams) layoutParams;
        } else {
            // Params without margins are wrapped in new margin params built from the existing
            // ones.
            p = new ViewGroup.MarginLayoutParams(layoutParams);
        }
        // Arguments arrive as left, right, top, bottom and are reordered here to the left, top,
        // right, bottom order that setMargins takes.
        p.setMargins(
                left, top, right, bottom);
        // Setting the params again makes the view lay out anew, even when a new params object was
        // made.
        view.setLayoutParams(p);
        return p;
    }

}
