/*
 * Watches the MediaStore external image and video tables and keeps the local DBFootPointBean table
 * in step with what ReadLocalImages reads from the device. Changes from both tables are debounced
 * into one update after a 1000 ms quiet period. The update deletes rows whose media is gone,
 * inserts new media, and runs named SQL from ConstantSQL. When rows were removed while the app is
 * in the background, it refreshes MainActivity's HomeFragment. Nothing is received until register
 * is called; unRegister drops both registrations.
 */
package com.elneno.online.util.footImg;

import android.app.Activity;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;

import com.blankj.utilcode.util.AppUtils;
import com.elneno.online.greendao.greendaoUtils.DBFootPointUtil;
import com.elneno.online.elneno.app.ConstantSQL;
import com.elneno.online.elneno.mvp.model.entity.DBFootPointBean;
import com.elneno.online.elneno.mvp.ui.activity.main.MainActivity;
import com.elneno.online.elneno.mvp.ui.fragment.home.HomeFragment;
import com.elneno.online.util.SystemUtil.TimberUtils;
import com.jess.arms.integration.AppManager;

import java.util.List;
import java.util.function.Consumer;

import timber.log.Timber;

public class PhotoAlbumContentObserver extends ContentObserver {

    /**
     * The activity supplies the ContentResolver and the device media query. It is also cast to
     * MainActivity in update, so it must be one when deletions trigger the home refresh.
     */
    private Activity mContext;
    private Consumer<Integer> consumer;
    private Handler mHandler;

    public PhotoAlbumContentObserver(Handler handler, Activity mContext) {
        super(handler);
        this.mContext = mContext;
        this.mHandler = handler;
    }

    /**
     * Runs on the debounce worker thread, not the main thread; only HomeFragment.onResume is
     * posted to the UI thread.
     */
    private void update() {
        TimberUtils.init();
        DBFootPointUtil dbFootPointUtil = DBFootPointUtil.getDBFootPointUtil();
        //系统存储的数据
        List<DBFootPointBean> localImages = ReadLocalImages.ReadLocalImages(mContext);
        //数据库中数据
        List<DBFootPointBean> DBimages = dbFootPointUtil.QueryAll(DBFootPointBean.class);
        //之前的数据在后来的数据中不在了 删除
        List<DBFootPointBean> deleteImages = ReadLocalImages.DeleteImages(DBimages, localImages);

        // Both diffs are taken against the same DB snapshot read before deleting, so the deletion
        // does not affect which images count as new.
        if (deleteImages != null && deleteImages.size() > 0) {
            dbFootPointUtil.deleteMult(deleteImages);
            dbFootPointUtil.execSQLs(
                    ConstantSQL.getSQL("homeRefresh"));
        }
        //之前的数据没有新的数据 添加
        List<DBFootPointBean> NewImages = ReadLocalImages.NewImages(DBimages, localImages);

        // homeRefresh runs after each non-empty change set, so it runs twice when rows are both
        // removed and added.
        if (NewImages != null && NewImages.size() > 0) {
            dbFootPointUtil.insertMultObject(NewImages);
            // The id passed is that of the last row read before this insert (0 for none), as a string.
            dbFootPointUtil.execSQLs(
                    ConstantSQL.getSQL("initialImgTag", DBimages.isEmpty() ? "0" : DBimages.get(
                            DBimages.size() - 1).getId() + ""));
            dbFootPointUtil.execSQLs(
                    ConstantSQL.getSQL("homeRefresh"));

        }
        TimberUtils.gettime("更新打卡相册数据库");
        Timber.e(deleteImages.size() + "#######" + NewImages.size());
        // The home screen is refreshed only for deletions, and only while the app is not in the
        // foreground.
        if (deleteImages.size() > 0) {
            //刷新首页
            if (!AppUtils.isAppForeground()) {
                AppManager.getAppManager().killAll(MainActivity.class);
                HomeFragment homeFragment = ((MainActivity) mContext).findFragment(HomeFragment.class);
                mContext.runOnUiThread(homeFragment::onResume);
                TimberUtils.gettime("更新打卡相册首页");
            }
        }
        Timber.e("更新成功");
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        //延迟1秒钟 更新
        if (consumer == null) {
            consumer = debounce(new Consumer<Integer>() {
                @Override
                public void accept(Integer integer) {
                    update();
                }
            }, 1000L);
        }
        // The debouncer is created on the first change and reused afterwards, so all image and
        // video notifications share its single pending-thread slot. The value 0 is ignored.
        consumer.accept(0);
    }

    /**
     * 解除注册
     */
    public void unRegister() {
        //注销内容观察者对象
        mContext.getContentResolver().unregisterContentObserver(this);
    }

    /**
     * 内容观察者（监听 打卡相册 数据变化
     */
    public void register() {
        // With notifyForDescendants false, changes are delivered only for this exact URI or its
        // ancestors. The same observer instance is registered for both images and videos.
        Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        //注册内容观察者对象
        //参数 要监听的 Uri  以确定监听的数据库表
        mContext.getContentResolver().registerContentObserver(imageUri, false, this);

        Uri videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        //注册内容观察者对象
        //参数 要监听的 Uri  以确定监听的数据库表
        mContext.getContentResolver().registerContentObserver(videoUri, false, this);
    }

    /**
     * 防震动回调，连续多次调用，如果间隔小于milliSeconds，只有最后一次有效
     *
     * @param milliSeconds 毫秒
     */
    public static <T> Consumer<T> debounce(Consumer<T> consumer, Long milliSeconds) {
        // Each call interrupts the pending thread and starts a new one that sleeps milliSeconds
        // before calling the consumer; an interrupted sleep ends that thread silently. For
        // example, with 1000 ms and calls at 0, 300 and 800 ms, only the third call runs, at about
        // 1800 ms. A thread already past its sleep is not stopped by a later interrupt.
        return new Consumer<T>() {
            // A one-element array lets the lambda and accept share and replace the current thread
            // reference. The same array also serves as the lock that serializes consumer calls.
            Thread[] threads = {null};
            @Override
            public void accept(T o) {
                if (threads[0] != null) {
                    threads[0].interrupt();
                }
                threads[0] = new Thread(() -> {
                    try {
                        Thread.sleep(milliSeconds);
                        // One update at a time: a later thread waits for this one to finish.
                        synchronized (threads) {
                            consumer.accept(o);
                            // Cleared only after the consumer returns, and only if no newer thread
                            // has taken its place.
                            if (threads[0] == Thread.currentThread()) threads[0] = null;
                        }
                    } catch (InterruptedException ignored) {

                    }
                });
                threads[0].start();
            }
        };
    }
}
