/*
 * A list adapter that holds its items in a caller-supplied List and reports their count, items and
 * positions to a ListView-style widget. Subclasses supply the row views. The append and clear
 * calls edit the list without refreshing the view, while setList swaps the list and refreshes.
 */
package com.elneno.online.elneno.mvp.ui.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    public BaseListAdapter(List<T> mAdapterDatas) {
        this.mAdapterDatas = mAdapterDatas;
    }

    public BaseListAdapter(List<T> mdatas, Context context) {
        mAdapterDatas = mdatas;
        mContext = context;
    }

    protected List<T> mAdapterDatas;
    protected Context mContext;


    /**
     * 追加一页数据
     */
    public void appendList(List<T> lists) {
        // Adds to the current list in place without calling notifyDataSetChanged, so the caller
        // must refresh afterwards. It throws if the list is null.
        mAdapterDatas.addAll(lists);
    }

    public void clearList() {
        mAdapterDatas.clear();
    }

    /**
     * 传入待显示的数据
     */
    public void setList(List<T> mdatas) {
        // Keeps the caller's list object itself, not a copy, so later changes the caller makes to
        // that list show up here.
        mAdapterDatas = mdatas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the widget shows no rows instead of failing.
        return mAdapterDatas == null ? 0 : mAdapterDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mAdapterDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids are not stable when items move.
        return position;
    }

    /**
     * 返回数据列表
     */
    public List<T> getDatas() {
        return mAdapterDatas;
    }
}
