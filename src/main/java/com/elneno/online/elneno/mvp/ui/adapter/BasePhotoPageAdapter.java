/*
 * Pages through a list of image paths with a recycling pager adapter. Each page inflates a layout
 * containing a gesture-enabled image. Glide loads the image with a thumbnail first and without a
 * disk cache. Tall images are loaded at full size so they are not downscaled. Taps on a page's
 * image go to an optional ImageClickListener together with the page position.
 */
package com.elneno.online.elneno.mvp.ui.adapter;

import am.util.viewpager.adapter.RecyclePagerAdapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.elneno.online.elneno.R;
import com.elneno.online.util.SystemUtil.BitmapUtil;

import java.util.List;

public class BasePhotoPageAdapter extends RecyclePagerAdapter<BasePhotoPageAdapter.MyPagerViewHolder> {

    private ViewPager viewPager;
    private Context mContext;
    private View mCurrentView;
    private List<String> list;
    /**
     * May be null; in that case image taps do nothing.
     */
    private ImageClickListener clickListener;

    public BasePhotoPageAdapter(ViewPager viewPager, ImageClickListener clickListener) {
        this.viewPager = viewPager;
        mContext = viewPager.getContext();
        this.clickListener = clickListener;
    }

    public void setList(List<String> datas) {
        // Stores the caller's list without copying it; until this is called, the list is null and
        // the pager shows no pages.
        list = datas;
        notifyDataSetChanged();
    }

    public int getItemCount() {
        return list != null && list.size() != 0 ? list.size() : 0;
    }

    @Override
    public MyPagerViewHolder onCreateViewHolder(ViewGroup container, int viewType) {
        return new MyPagerViewHolder(container);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        mCurrentView = container;
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public void onBindViewHolder(MyPagerViewHolder holder, final int position) {
        // The inflated page layout must contain a GestureImageView with id img; otherwise the
        // click cast below fails.
        GestureImageView imageView = holder.itemView.findViewById(R.id.img);
        String img = list.get(position);
        // The code treats index 0 as the width and index 1 as the height, in pixels, taken from
        // the image source itself.
        int[] widthHeight = BitmapUtil.getImageWidthHeight(img);
        // Turning off the disk cache means that each bind loads the image again, and dontTransform
        // stops Glide from cropping or fitting the bitmap to the view.
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .dontTransform();
        // A 1000×4500 image gives 4.5 and loads at original size. A 2000×5000 image gives 2.5 and
        // keeps the default sizing.
        if (widthHeight[1] > 4000) {//高度超过4000且高宽比大于4的长图按原始尺寸加载
            // The float cast keeps the fraction; with integer division, 4500/1000 would become 4
            // and fail the test. A width of 0 gives infinity, which also takes this branch.
            if ((float) widthHeight[1] / widthHeight[0] > 4)
                requestOptions.override(Target.SIZE_ORIGINAL);
        }
        // The thumbnail request from BitmapUtil.getThumbnail is shown until the full image
        // arrives.
        Glide.with(imageView)
                .load(img)
                .apply(requestOptions)
                .thumbnail(Glide.with(imageView).load(BitmapUtil.getThumbnail(img)))
                .into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the page's position at the time it was bound, which is captured
                // because the parameter is final.
                onImageClick(position, (GestureImageView) v);
            }
        });
    }

    private void onImageClick(int position, GestureImageView image) {
        if (clickListener != null) clickListener.onFullImageClick(position, image);
    }

    public class MyPagerViewHolder extends PagerViewHolder {

        public MyPagerViewHolder(ViewGroup container) {
            // The view is not attached to the container here; the pager adapter adds it itself,
            // while the container still supplies the layout parameters.
            super(LayoutInflater.from(container.getContext()).inflate(R.layout.photo_view_pager_item, container, false));

        }
    }

    public interface ImageClickListener {
        public void onFullImageClick(int position, GestureImageView image);
    }
}
