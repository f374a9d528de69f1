/*
 * A ViewPager adapter that builds each page view once through a subclass's newView and then caches
 * it by position. Later visits to that position reuse the same view. The pager adds and removes
 * pages, while the cache keeps them, and setPrimaryItem records which page is showing.
 */
package com.elneno.online.elneno.mvp.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public abstract class BasePageAdapter<T> extends PagerAdapter {
    protected ArrayList<T> mData;
    /**
     * Caches page views by position. It is only created when the data is non-empty, and it is
     * rebuilt with the data's size whenever setList receives non-empty data.
     */
    public SparseArray<View> mViews;
    /**
     * 当前主页面
     */
    private View mCurrentView;

    public BasePageAdapter(ArrayList<T> data) {
        mData = data;
        if (mData != null && mData.size() > 0) {
            mViews = new SparseArray<>(mData.size());
        }
    }

    public void setList(ArrayList<T> datas) {
        mData = datas;
        if (mData != null && mData.size() > 0) {
            mViews = new SparseArray<>(mData.size());
        }
        notifyDataSetChanged();
    }

    public int getCount() {
        // Null and empty data both give zero pages.
        return mData != null && mData.size() > 0 ? mData.size() : 0;
    }

    public abstract View newView(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A cached view is reused, so newView runs at most once per position as long as the cache
        // lasts.
        View view = mViews.get(position);
        if (view == null) {
            view = newView(position);
            mViews.put(position, view);
        }

        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page from the pager but leaves it in the cache, so instantiateItem can add
        // the same view again later.
        container.removeView(mViews.get(position));
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    /**
     * 获取主页面
     */
    public View getCurrentView() {
        return mCurrentView;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The pager passes the object that instantiateItem returned, which is the page view
        // itself, so the cast holds.
        mCurrentView = (View) object;
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view as its key object, so a page matches only its own view.
        return view == object;
    }

}
