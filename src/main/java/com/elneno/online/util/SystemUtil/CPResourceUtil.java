/*
 * Turns resource names into the app's integer resource ids at runtime, so code can refer to
 * resources by string instead of the generated R fields. Each method takes the Application from
 * Utils.getApp() and asks its Resources to look the name up under one resource type inside the
 * app's own package.
 */
package com.elneno.online.util.SystemUtil;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

public class CPResourceUtil {

    /**
     * 获取XML布局文件
     */
    public static int getLayoutId(String idStr){
        Application context = Utils.getApp();
        // getIdentifier returns 0 when no resource of this type has that name, so callers should
        // check for 0 before inflating or using the id.
        return context.getResources().getIdentifier(idStr, "layout", context.getPackageName());
    }

    /**
     * 获取文字资源
     */
    public static int getStringId(String idStr) {
        Application context = Utils.getApp();
        return context.getResources().getIdentifier(idStr, "string", context.getPackageName());
    }

    /**
     * 获取图片资源
     */
    public static int getDrawableId(String idStr) {
        Application context = Utils.getApp();
        return context.getResources().getIdentifier(idStr, "drawable", context.getPackageName());
    }

    /**
     * 获取样式
     */
    public static int getStyleId(String idStr) {
        Application context = Utils.getApp();
        return context.getResources().getIdentifier(idStr, "style", context.getPackageName());
    }
    /**
     * 获取id
     */
    public static int getId(String idStr) {
        Application context = Utils.getApp();
        return context.getResources().getIdentifier(idStr, "id", context.getPackageName());
    }

    /**
     * 获取id
     */
    public static int getColorId(String colorStr) {
        Application context = Utils.getApp();
        // Looks up a color resource; an unknown color name gives 0, like the other lookups.
        return context.getResources().getIdentifier(colorStr, "color", context.getPackageName());
    }
    /**
     * 获取id
     */
    public static int getArrayId(String arrayStr) {
        Application context = Utils.getApp();
        return context.getResources().getIdentifier(arrayStr, "array", context.getPackageName());
    }
    /**
     * Same lookup for launcher-style images kept in mipmap folders rather than drawable ones.
     */
    public static int getMipmapId(String mipmapStr) {
        Application context = Utils.getApp();
        return context.getResources().getIdentifier(mipmapStr, "mipmap", context.getPackageName());
    }
}
