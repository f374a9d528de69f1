/*
 * Shows short colored toast messages for success, info, warning and error through the Toasty
 * library. Each public method first cancels the toast still on screen, then builds a new one on
 * the application context and shows it. All four share one static toast field, so only the latest
 * message stays visible.
 */
package com.elneno.online.util.SystemUtil;

import android.graphics.Color;
import android.widget.Toast;

import es.dmoral.toasty.Toasty;

public class ToastyUtils{

    //成功
    private static String colorSuccess = "#0D558D";
    //参考成功
    private static String colorInfo = "#4CACAC";
    //警告
    private static String colorWarning = "#FF6C35";
    //错误
    private static String colorError = "#ED535D";

    /**
     * Holds the one toast that all four show methods share; it stays null until the first message.
     */
    private static Toast toast;

    // 取消并清除当前显示的toast
    private static void cancelToast(){
        // The null check lets the first call, and any call right after a cancel, pass without
        // work.
        if(toast!=null){
            toast.cancel();
            // Clearing the field after cancelling keeps a later cancel from touching a toast that
            // has already gone.
            toast = null;
        }
    }

    /**
     * Needs the toast field already set, so it is only called right after a show method assigns
     * it.
     */
    private static void show() {
        toast.show();
    }

    //成功
    public static void showSuccess(String text){
        cancelToast();
        // No icon, background tinted with the parsed color; app context means no Activity is needed.
        toast = Toasty.custom(com.blankj.utilcode.util.Utils.getApp(),text, null, Color.parseColor(colorSuccess),Toast.LENGTH_SHORT,false, true);
        show();
    }

    //参考性成功
    public static void showInfo(String text){
        cancelToast();
        toast = Toasty.custom(com.blankj.utilcode.util.Utils.getApp(),text, null, Color.parseColor(colorInfo),Toast.LENGTH_SHORT,false, true);
        show();
    }

    //警告
    public static void showWarning(String text){
        cancelToast();
        toast = Toasty.custom(com.blankj.utilcode.util.Utils.getApp(),text, null, Color.parseColor(colorWarning),Toast.LENGTH_SHORT,false, true);
        show();
    }

    //错误
    public static void showError(String text){
        // Runs the same cancel, build and show order as the other levels, with only the background
        // color changed.
        cancelToast();
        toast = Toasty.custom(com.blankj.utilcode.util.Utils.getApp(),text, null, Color.parseColor(colorError),Toast.LENGTH_SHORT,false, true);
        show();
    }
}
