/*
 * Caches the child views of a list item inside the item's tag, in one of two ways that cannot be
 * mixed on the same view.
 */
package com.elneno.online.elneno.mvp.ui.adapter;

import android.util.SparseArray;
import android.view.View;

public class ViewHolder {
    private View convertView;
    private final SparseArray<View> views;

    private ViewHolder(View convertView) {
        views = new SparseArray<>();
        this.convertView = convertView;
        convertView.setTag(this);
    }

    /**
     * Reuses the instance stored in the tag, or creates one that stores itself there; a tag of any
     * other type throws ClassCastException.
     */
    public static ViewHolder get(View convertView) {
        if (convertView.getTag() == null) {
            return new ViewHolder(convertView);
        }
        return (ViewHolder) convertView.getTag();
    }

    /**
     * Keeps a SparseArray mapping id to child in the tag; a miss calls findViewById once and
     * stores the result, and a stored null is looked up again on the next call.
     */
    public static <T extends View> T  get(View convertView, int viewId) {
        SparseArray<View> viewHolder = (SparseArray<View>) convertView.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray();
            convertView.setTag(viewHolder);
        }


        View childView = viewHolder.get(viewId);
        if (childView == null) {
            childView = convertView.findViewById(viewId);
            viewHolder.put(viewId, childView);
        }
        return (T) childView;
    }
}
