/*
 * Declares a pager adapter for gesture images whose page count is zero and whose holder factory
 * returns null, so it creates no pages. Its holder creates a GestureImageView in code as the item
 * view.
 */
package com.elneno.online.elneno.mvp.ui.adapter;

import android.view.ViewGroup;

import com.alexvasilkov.gestures.commons.RecyclePagerAdapter;
import com.alexvasilkov.gestures.views.GestureImageView;

import java.util.List;

public class PhotoViewAdapter extends RecyclePagerAdapter<PhotoViewAdapter.MyViewHolder> {

    private List<String> list;

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

    }

    static class MyViewHolder extends ViewHolder {

        final GestureImageView image;

        MyViewHolder(ViewGroup parent) {
            super(new GestureImageView(parent.getContext()));
            // The cast keeps a typed reference to the view the constructor passed to super as
            // itemView.
            image= (GestureImageView) itemView;
        }

    }
}
