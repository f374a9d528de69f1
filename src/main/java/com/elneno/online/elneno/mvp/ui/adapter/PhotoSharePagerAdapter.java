/*
 * Pages through shared photos, each page holding a plain image (img1), a zoomable PhotoView (img2)
 * over a background, a mood, a time and a SwipeLayout. The shared field flag sets the mode for
 * every page: tapping img1 clears it and rebinds all pages so img2 and the opaque background show.
 * Tapping img2 once its image has loaded animates it back into img1's bounds, fades the
 * background, sets flag again, refreshes the neighbouring pages and reports the tap to the
 * OnClickListener. setList must provide the data before pages bind, and recycled pages cancel
 * their Glide loads.
 */
package com.elneno.online.elneno.mvp.ui.adapter;

import am.util.viewpager.adapter.RecyclePagerAdapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.library.Info;
import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.daimajia.swipe.SwipeLayout;
import com.elneno.online.elneno.R;
import com.elneno.online.elneno.mvp.model.entity.PhotoShareAdapterBean;
import com.elneno.online.util.SystemUtil.BitmapUtil;
import com.elneno.online.util.SystemUtil.GPSUtil;
import com.jess.arms.http.imageloader.glide.GlideArms;

import java.util.List;

import timber.log.Timber;

public class PhotoSharePagerAdapter extends RecyclePagerAdapter<PhotoSharePagerAdapter.MyPagerViewHolder> {
    private List<PhotoShareAdapterBean> list;
    private int scrollViewFlag = 0;
    /**
     * True shows the plain image on every page, false the zoomable view; it is shared by all
     * pages, not stored per page.
     */
    private boolean flag = true;
    private OnClickListener onClickListener;
    private Context mContext;

    public PhotoSharePagerAdapter(Context context) {
        this.mContext = context;
    }

    public void setList(List<PhotoShareAdapterBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<PhotoShareAdapterBean> getList() {
        return list;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClickListener(View view, int postion);
    }

    @Override
    public int getItemCount() {
        // With no list set yet the pager shows no pages, so the adapter can exist before setList
        // is called.
        if (list == null || list.size() == 0) {
            return 0;
        }
        return list.size();
    }

    @Override
    public MyPagerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyPagerViewHolder(parent);
    }


    @Override
    public void onBindViewHolder(MyPagerViewHolder holder, final int position) {
        final ImageView img1 = holder.itemView.findViewById(R.id.img1);
        final PhotoView img2 = holder.itemView.findViewById(R.id.img2);
        final SwipeLayout swipeLayout = holder.itemView.findViewById(R.id.swipeLayout);
        final TextView tv_mood = holder.itemView.findViewById(R.id.tv_mood);
        final TextView tv_time = holder.itemView.findViewById(R.id.tv_time);
        final ImageView locationImg = holder.itemView.findViewById(R.id.locationImg);
        final View bg = holder.itemView.findViewById(R.id.bg);
        // The mode is applied on every bind, so pages rebound after a flag change all switch
        // together.
        if (flag) {
            img1.setVisibility(View.VISIBLE);
            img2.setVisibility(View.INVISIBLE);
            bg.setVisibility(View.INVISIBLE);
        } else {
            img1.setVisibility(View.INVISIBLE);
            img2.setVisibility(View.VISIBLE);
            // Alpha goes back to 1 because closing the zoom view fades the background to 0, and a
            // reused page would otherwise stay transparent.
            bg.setAlpha(1);
            bg.setVisibility(View.VISIBLE);
        }
        // A tap on the plain image turns every page to the zoomable one; a tap there returns.
        img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the flag and rebinding every page puts each one into zoom mode, not
                // just the tapped page.
                flag = false;
                notifyDataSetChanged();
            }
        });
        PhotoShareAdapterBean pagerAdapterBean = list.get(position);
        if (pagerAdapterBean.getMood() != null && !pagerAdapterBean.getMood().trim().equals("")) {
            tv_mood.setText(pagerAdapterBean.getMood());
        } else {
            tv_mood.setText("");
        }
        tv_time.setText(pagerAdapterBean.getDate());
        // Converts the photo's WGS-84 coordinates to GCJ-02, returned as a two-element array.
        double[] gps84_To_gcj02 = GPSUtil.gps84_To_Gcj02(pagerAdapterBean.getLatitude(), pagerAdapterBean.getLongitude());
        String url = "https://maps.google.cn/maps/api/staticmap?size=375x200&zoom=16&scale=2&maptype=roadmap&key=YOUR_GOOGLE_MAPS_API_KEY&markers=color:red|";
        url += gps84_To_gcj02[0] + "," + gps84_To_gcj02[1];
        // dontTransform keeps Glide from cropping or scaling the bitmap, so both views get the
        // image as it is.
        RequestOptions options = new RequestOptions().dontTransform();
        // img2 ignores taps until its full image is ready; onResourceReady below makes it
        // clickable again.
        img2.setClickable(false);
        // The thumbnail request shows a small version first, and the full image replaces it once
        // loaded.
        GlideArms.with(img1)
                .load(pagerAdapterBean.getLocal_identifier())
                .apply(options)
                .thumbnail(Glide.with(img1).load(BitmapUtil.getThumbnail(pagerAdapterBean.getLocal_identifier())))//先加载缩略图
                .into(img1);
       // Turns on PhotoView's zoom and pan gestures for the second view.
       img2.enable();
        GlideArms.with(img2)
                .load(pagerAdapterBean.getLocal_identifier())
                .apply(options)
                .thumbnail(Glide.with(img2).load(BitmapUtil.getThumbnail(pagerAdapterBean.getLocal_identifier())))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model,
                                                Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide handle the failure itself; img2 then stays
                        // unclickable.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model,
                                                   Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        img2.setClickable(true);
                        // Returning false lets Glide still put the drawable into img2 after the
                        // view has been made clickable.
                        return false;
                    }
                })
                .into(img2);

        img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A drawable is required because the return animation needs img1's image bounds,
                // taken by getImageViewInfo.
                if (img1.getDrawable() != null) {
                    Info info = PhotoView.getImageViewInfo(img1);
                    //动画回到原始ImageView后显示它，并淡出背景
                    img2.animaTo(info, new Runnable() {
                        @Override
                        public void run() {
                            // The views are swapped only after the animation ends, so img2 is
                            // visible while it shrinks back.
                            img1.setVisibility(View.VISIBLE);
                            img2.setVisibility(View.INVISIBLE);
                            flag = true;
                            // The neighbours are rebound so the pages next to this one leave zoom
                            // mode as well.
                            notifyItemChanged(position + 1);//更新缩略图
                            notifyItemChanged(position - 1);
                            notifyClick(img2, position);
                        }
                    });
                    // The background fades alongside the image and is hidden only when the fade
                    // ends, so it does not block the page afterwards.
                    bg.animate().alpha(0).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            bg.setVisibility(View.INVISIBLE);
                        }
                    }).start();
                }
            }
        });

        swipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {
                Timber.e("onStartOpen");
            }

            @Override
            public void onOpen(SwipeLayout layout) {
                Timber.e("onOpen");
            }

            @Override
            public void onStartClose(SwipeLayout layout) {
                Timber.e("onStartClose");
            }

            @Override
            public void onClose(SwipeLayout layout) {
                Timber.e("onClose");
            }

            @Override
            public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {
                Timber.e("onUpdate");
            }

            @Override
            public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
                Timber.e("onHandRelease");
            }
        });
        // Closing on bind makes every reused page start with its swipe drawer shut.
        swipeLayout.close();
    }

    @Override
    public void onViewRecycled(MyPagerViewHolder holder) {
        super.onViewRecycled(holder);
        ImageView img1 = holder.itemView.findViewById(R.id.img1);
        PhotoView img2 = holder.itemView.findViewById(R.id.img2);
        // Clearing both views cancels pending loads, so a late result cannot land on a page now
        // showing another photo.
        Glide.with(img1).clear(img1);
        Glide.with(img2).clear(img2);
    }

    /**
     * Does nothing if no listener is set; the listener is told the tapped view and the page
     * position.
     */
    private void notifyClick(View view, int postion) {
        if (onClickListener != null) {
            onClickListener.onClickListener(view, postion);
        }
    }


    /**
     * 判断触摸点是否在view上
     */
    private boolean isTouchPointInView(View view, int x, int y) {
        if (view == null) {
            return false;
        }
        // Bounds come from the view's screen position plus its measured size, and points on an
        // edge count as inside.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = left + view.getMeasuredWidth();
        int bottom = top + view.getMeasuredHeight();
        if (y >= top && y <= bottom && x >= left && x <= right) {
            return true;
        }
        return false;
    }

    public class MyPagerViewHolder extends PagerViewHolder {
        public MyPagerViewHolder(View view) {
            // The page layout is inflated against the pager for its layout params but not
            // attached; the pager adds it itself.
            super(LayoutInflater.from(view.getContext()).inflate(R.layout.photo_sharepager_vp_item, (ViewGroup) view, false));
        }
    }
}
