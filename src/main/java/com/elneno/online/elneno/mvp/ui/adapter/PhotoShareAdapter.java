/*
 * Binds shared photos, each row showing a date, an optional mood, the photo and a static Mapbox
 * map of the photo's coordinates inside a SwipeLayout. The bottom swipe is enabled on attach only
 * when both coordinates are nonzero, and any open swipe is closed on detach so reused rows start
 * closed. bindToRecyclerView also routes every touch of the list through a GestureDetector, which
 * shows a notice when the user flings upward on a row that has no coordinates. The fling check is
 * installed only if the adapter is attached through bindToRecyclerView.
 */
package com.elneno.online.elneno.mvp.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;
import com.elneno.online.elneno.R;
import com.elneno.online.elneno.mvp.model.entity.PhotoShareAdapterBean;
import com.elneno.online.util.SystemUtil.GPSUtil;
import com.elneno.online.util.SystemUtil.ToastyUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

import timber.log.Timber;

public class PhotoShareAdapter extends BaseQuickAdapter<PhotoShareAdapterBean, BaseViewHolder> {
    private AppComponent appComponent;

    public PhotoShareAdapter(List<PhotoShareAdapterBean> data) {
        super(R.layout.photo_share_rv_item, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, PhotoShareAdapterBean item) {
        // The component is needed for its image loader and is fetched from mContext once, on the
        // first bind.
        if (appComponent == null) {
            appComponent = ArmsUtils.obtainAppComponentFromContext(mContext);
        }
        TextView tv_mood = helper.getView(R.id.tv_mood);
        TextView tv_time = helper.getView(R.id.tv_time);
        tv_time.setText(item.getDate());
        // A null or whitespace-only mood becomes empty text, so a recycled row never keeps an
        // earlier item's mood.
        if (item.getMood() != null && !item.getMood().trim().equals("")) {
            tv_mood.setText(item.getMood());
        } else {
            tv_mood.setText("");
        }
        ImageView locationImg = helper.getView(R.id.locationImg);
        ImageView img = helper.getView(R.id.img);
        appComponent.imageLoader().loadImage(mContext, ImageConfigImpl
                .builder()
                .imageView(img)
                .url(item.getLocal_identifier())
                .build());
        helper.addOnClickListener(R.id.img);
        // The mood area and the map image are reported as child clicks alongside the photo.
        helper.addOnClickListener(R.id.rl_mood).addOnClickListener(R.id.locationImg);

        GPSUtil.gps84_To_Gcj02(item.getLatitude(), item.getLongitude());
        // Longitude comes before latitude both in the red pin and in the map centre, followed by
        // zoom 15.5 and bearing 0, for a 375x200 image at double density.
        String url="https://api.mapbox.com/styles/v1/example-user/STYLE_ID/static/" +
                "pin-s-circle+ff0002("+item.getLongitude() + "," + item.getLatitude()+")/"
                +item.getLongitude() + "," + item.getLatitude()+",15.5,0/375x200@2x" +
                "?access_token=YOUR_MAPBOX_ACCESS_TOKEN";
        appComponent.imageLoader().loadImage(mContext, ImageConfigImpl
                .builder()
                .imageView(locationImg)
                .cacheStrategy(1)
                .url(url)
                .build());
    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        super.onViewRecycled(holder);
    }

    //设置位置图片是否显示
    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The layout position indexes mData directly, so positions must line up with the data
        // list.
        int layoutPosition = holder.getLayoutPosition();
        PhotoShareAdapterBean photoShareAdapterBean = mData.get(layoutPosition);
        SwipeLayout swipeLayout = holder.getView(R.id.swipeLayout);
        // A coordinate of exactly 0 counts as missing, so a latitude or longitude of 0 keeps the
        // map drawer closed off.
        if (photoShareAdapterBean != null
                && photoShareAdapterBean.getLatitude() != 0
                && photoShareAdapterBean.getLongitude() != 0) {
            swipeLayout.setBottomSwipeEnabled(true);
        } else {
            swipeLayout.setBottomSwipeEnabled(false);
        }
    }

    //如果没关闭手动关闭
    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        SwipeLayout swipeloyout = holder.getView(R.id.swipeLayout);
        if (swipeloyout != null) {
            // Closing here keeps a swiped-open map from reappearing when the holder is reused for
            // another row.
            swipeloyout.close();
        }
    }

    /**
     * The minimum upward travel, in pixels, between the fling's start and end for it to count as
     * an upward swipe.
     */
    protected static final float FLIP_DISTANCE = 100;

    @Override
    public void bindToRecyclerView(RecyclerView recyclerView) {
        super.bindToRecyclerView(recyclerView);
        GestureDetector gestureDetector = new GestureDetector(mContext, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {//e1：第1个ACTION_DOWN MotionEvent
                //速度1秒多少像素 e1:起始位置， e2:结束位置
                if (e1.getY() - e2.getY() > FLIP_DISTANCE) {
                    Log.i("MYTAG", "向上滑...");
                    //向上滑：没有位置坐标时提示
                    View childView = recyclerView.findChildViewUnder(e1.getX(), e1.getY());
                    if (childView != null) {
                        int position = recyclerView.getChildLayoutPosition(childView);
                        if (position >= 0 && position < mData.size()) {
                            if (mData.get(position) != null) {
                                PhotoShareAdapterBean shareAdapterBean = mData.get(position);
                                // This mirrors the rule in onViewAttachedToWindow: a row whose
                                // drawer is disabled gets a notice instead of a map.
                                if (shareAdapterBean.getLatitude() == 0 || shareAdapterBean.getLongitude() == 0) {
                                    ToastyUtils.showInfo("没有位置坐标");
                                }
                            }
                        }
                    }
                }
                return super.onFling(e1, e2, velocityX, velocityY);
            }
        });

        //事件拦截
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            //所有的事件处理前都会回调该方法，表面拦截该事件
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Every event is passed to the detector, but the base result is returned, so the
                // list never intercepts and normal scrolling and clicks still work.
                gestureDetector.onTouchEvent(e);
                return super.onInterceptTouchEvent(rv, e);
            }

            //执行onInterceptTouchEvent方法后才收到该通知
            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                super.onTouchEvent(rv, e);
                Timber.e("onTouchEvent" + e.getAction());
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
                super.onRequestDisallowInterceptTouchEvent(disallowIntercept);
            }
        });
    }
}
