/*
 * Loads the demo users through the model and writes each page into the injected user list, then
 * tells the injected adapter which rows changed. The model call runs on an IO thread, while the
 * view callbacks and the list writes run on the main thread. Each request is bracketed by
 * showLoading/hideLoading for a refresh, or by startLoadMore/endLoadMore for a next page. Every
 * dependency except the model and view arrives by field injection after the constructor, and
 * onDestroy clears them all, so requestUsers must not run after it.
 */
package com.elneno.online.elneno.mvp.presenter;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.support.v7.widget.RecyclerView;

import com.elneno.online.elneno.mvp.contract.UserContract;
import com.elneno.online.elneno.mvp.model.entity.User;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * The demo user list: loads it page by page into the list shared with the adapter.
 */
@ActivityScope
public class UserPresenter extends BasePresenter<UserContract.Model, UserContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;
    @Inject
    List<User> mUsers;
    @Inject
    RecyclerView.Adapter mAdapter;

    @Inject
    public UserPresenter(UserContract.Model model, UserContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The first page is loaded when the view is created.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        requestUsers(true);
    }

    /**
     * pullToRefresh reloads the first page fresh (not from the cache) in place of the list;
     * otherwise the page after the last user shown is added to it.
     */
    public void requestUsers(final boolean pullToRefresh) {
        // 0 asks for the first page; otherwise the id of the last user shown is the cursor, e.g. a
        // list ending in id 30 gives lastId 30. An empty list also falls back to 0, so a load-more
        // on an empty list fetches the first page.
        int lastId = pullToRefresh || mUsers.isEmpty() ? 0 : mUsers.get(mUsers.size() - 1).getId();
        // doOnSubscribe runs on the thread chosen by the subscribeOn below it, the main thread, so
        // the view is touched there, while the source itself subscribes on the IO thread.
        mModel.getUsers(lastId, pullToRefresh)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (pullToRefresh) {
                        mRootView.showLoading();
                    } else {
                        mRootView.startLoadMore();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs after completion, error or disposal, so the indicator set at
                    // subscribe is reset, and load-more is unblocked, even when the request fails.
                    if (pullToRefresh) {
                        mRootView.hideLoading();
                    } else {
                        mRootView.endLoadMore();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<User>>(mErrorHandler) {
                    @Override
                    public void onNext(List<User> users) {
                        if (pullToRefresh) {
                            // The list is cleared and refilled rather than replaced, so the
                            // adapter keeps reading the same instance.
                            mUsers.clear();
                            mUsers.addAll(users);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // The size before appending is the index of the first new row: 20
                            // shown and 10 received gives notifyItemRangeInserted(20, 10).
                            int start = mUsers.size();
                            mUsers.addAll(users);
                            mAdapter.notifyItemRangeInserted(start, users.size());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
        this.mUsers = null;
        this.mAdapter = null;
    }
}
