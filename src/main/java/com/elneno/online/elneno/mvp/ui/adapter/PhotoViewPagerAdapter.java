/*
 * Pages through local photos and videos in a ViewPager, reusing page holders through
 * RecyclePagerAdapter. Callers hand in a list with setList and may register a click listener and a
 * load listener. Each bind loads the bean's local path into a zoomable GestureImageView with Glide
 * and reports a finished load to the load listener. A tap on the image goes to the click listener.
 * A play icon, shown for media types other than 1, asks the system to play the same file as video.
 * Recycled holders have their Glide request cleared, so a reused page never shows the previous
 * image.
 */
package com.elneno.online.elneno.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alexvasilkov.gestures.commons.RecyclePagerAdapter;
import com.alexvasilkov.gestures.views.GestureImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.elneno.online.elneno.R;
import com.elneno.online.elneno.mvp.model.entity.PhotoViewPagerAdapterBean;
import com.elneno.online.util.SystemUtil.BitmapUtil;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class PhotoViewPagerAdapter extends RecyclePagerAdapter<PhotoViewPagerAdapter.ViewHolder> {
    /**
     * Public, and replaced as a whole by setList, which keeps the caller's list itself rather than
     * a copy; getCount reads its size, so passing null makes the next getCount throw.
     */
    public List<PhotoViewPagerAdapterBean> mData = new ArrayList<>();

    /**
     * Gives the context used to start the video player, and is the pager that each gesture image
     * is tied to in onCreateViewHolder.
     */
    ViewPager                   viewPager;
    private ImageClickListener  clickListener;
    private LoadListener        loadListener;
    private AppComponent        appComponent;
    private Context mContext;

    public PhotoViewPagerAdapter(ViewPager viewPager) {
        super();
        this.viewPager=viewPager;
        this.mContext=viewPager.getContext();
    }

    public void setImageClickListener(@Nullable ImageClickListener listener) {
        clickListener = listener;
    }

    public void setLoadListener(LoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public void setList(List<PhotoViewPagerAdapterBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup container) {
        ViewHolder holder = new ViewHolder(container);
        // Exit gestures are turned off so dragging a page never starts a dismiss, and
        // enableScrollInViewPager ties the image's scrolling to this pager so swipes can still
        // change pages.
        holder.image.getController().getSettings()
                .setExitEnabled(false);
        holder.image.getController().enableScrollInViewPager(viewPager);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (appComponent == null) {
            appComponent = ArmsUtils.obtainAppComponentFromContext(viewPager.getContext());
        }
        final PhotoViewPagerAdapterBean bean = mData.get(position);
        //设置内存不缓存
        RequestOptions   options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).dontTransform();
        // Neither the disk cache nor the memory cache is used, so every bind decodes the local
        // file again; widthHeight is read as [width, height].
        int[] widthHeight = BitmapUtil.getImageWidthHeight(bean.getLocal_identifier());
        //长图，按原始尺寸加载
        if (widthHeight[1]>4000&&widthHeight[1]/widthHeight[0]>4){
            // Example: a 1000x5000 image passes (5000 > 4000 and 5000/1000 = 5 > 4) and loads at
            // full size, while 1000x4800 gives 4 by integer division and keeps Glide's default
            // sizing.
            options.override(Target.SIZE_ORIGINAL);
        }

        // Both callbacks return false so Glide still applies its own handling to the target; only
        // a successful load is reported, through onImgLoadClick with this page's position.
        GlideArms.with(holder.image) //
                .load(bean.getLocal_identifier())
                .apply(options)
                .thumbnail().listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                onImgLoadClick(position);
                return false;
            }
        }).into(holder.image);
        // Listeners are set again on every bind, so a recycled holder reports the position it now
        // shows.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onImageClick(position);
            }
        });
        Timber.e("Media_type"+bean.getMedia_type());
        // Media type 1 hides the play icon and every other value shows it; INVISIBLE keeps the
        // icon's space in the layout.
        if (bean.getMedia_type()!=1){
            holder.icon.setVisibility(View.VISIBLE);
        }else {
            holder.icon.setVisibility(View.INVISIBLE);
        }
        holder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction(android.content.Intent.ACTION_VIEW);
                Uri uri = Uri.parse("file:///" + bean.getLocal_identifier());
                intent.setDataAndType(uri, "video/*");
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public void onRecycleViewHolder(ViewHolder holder) {
        // Clearing the Glide request stops a late load from painting into the reused view, and the
        // null drawable blanks the view until the next bind.
        super.onRecycleViewHolder(holder);

        // Clearing and resetting Glide target
        Glide.with(holder.image).clear(holder.image);
        holder.image.setImageDrawable(null);
    }

    private void onImageClick(int position) {
        if (clickListener != null) clickListener.onFullImageClick(position);
    }

    private void onImgLoadClick(int position) {
        if (loadListener != null) loadListener.onLoadClick(position);
    }

    /**
     * Inflates photo_view_pager_item with attachToRoot false and keeps the gesture image and the
     * play icon found in it.
     */
    public static class ViewHolder extends RecyclePagerAdapter.ViewHolder {
        final GestureImageView image;
        final ImageView icon;

        ViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.photo_view_pager_item, parent, false));
            image = itemView.findViewById(R.id.img);
            icon = itemView.findViewById(R.id.icon);
        }
    }

    /**
     * Receives the position of the page whose image was tapped.
     */
    public static interface ImageClickListener {
        void onFullImageClick(int position);
    }

    /**
     * Called with a page's position when its image has finished loading, not on a click.
     */
    public static interface LoadListener {
        void onLoadClick(int position);
    }
}
