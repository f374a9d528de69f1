/*
 * Shows the user list in a RecyclerView inside a SwipeRefreshLayout and turns gestures into
 * presenter requests: a pull calls requestUsers(true), and reaching the bottom calls
 * requestUsers(false). The presenter calls back showLoading/hideLoading, which drive the refresh
 * spinner, and startLoadMore/endLoadMore, which set isLoadingMore so the scroll listener does not
 * ask again while a page is in flight. The component built in setupActivityComponent injects the
 * presenter, layout manager and adapter that initData uses.
 */
package com.elneno.online.elneno.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.elneno.online.elneno.R;
import com.elneno.online.elneno.di.component.DaggerUserComponent;
import com.elneno.online.elneno.di.module.UserModule;
import com.elneno.online.elneno.mvp.contract.UserContract;
import com.elneno.online.elneno.mvp.presenter.UserPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Inject;

/**
 * The demo user list: pull to refresh, and the next page when scrolled to the end.
 */
public class UserActivity extends BaseActivity<UserPresenter> implements UserContract.View, SwipeRefreshLayout.OnRefreshListener {
    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Inject
    RxPermissions mRxPermissions;
    @Inject
    RecyclerView.LayoutManager mLayoutManager;
    @Inject
    RecyclerView.Adapter mAdapter;

    /**
     * True from the presenter's startLoadMore until its endLoadMore. onScrolled fires many times
     * per gesture, and without this flag each event at the bottom would start another request.
     */
    private boolean isLoadingMore;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerUserComponent
                .builder()
                .appComponent(appComponent)
                .userModule(new UserModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_user;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Loads more only when the list is not scrolling up, no request of either kind is
                // running, and the list cannot scroll further down. A dy of 0 also passes, and
                // RecyclerView reports 0 after a layout change, so a first page too short to
                // scroll can trigger the next page without any gesture.
                if (dy >= 0 && !isLoadingMore && !mSwipeRefreshLayout.isRefreshing()
                        && !recyclerView.canScrollVertically(1)) {
                    mPresenter.requestUsers(false);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        mPresenter.requestUsers(true);
    }

    @Override
    public void showLoading() {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void startLoadMore() {
        isLoadingMore = true;
    }

    @Override
    public void endLoadMore() {
        isLoadingMore = false;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public RxPermissions getRxPermissions() {
        return mRxPermissions;
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
