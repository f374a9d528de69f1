/*
 * Serves as the view side of the HomeAll MVP contract, showing a RecyclerView from the
 * fragment_home_all layout. Dagger injects the presenter in setupFragmentComponent, and initView
 * inflates the layout. initData and most view callbacks have empty bodies, so nothing here gives
 * the list an adapter. Only showMessage and launchActivity act, and both pass their argument on to
 * ArmsUtils after a null check.
 */
package com.elneno.online.elneno.mvp.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elneno.online.elneno.R;
import com.elneno.online.elneno.app.base.MySupportFragment;
import com.elneno.online.elneno.di.component.fragment.home.DaggerHomeAllComponent;
import com.elneno.online.elneno.di.module.fragment.home.HomeAllModule;
import com.elneno.online.elneno.mvp.contract.fragment.home.HomeAllContract;
import com.elneno.online.elneno.mvp.presenter.fragment.home.HomeAllPresenter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import butterknife.BindView;

public class HomeAllFragment extends MySupportFragment<HomeAllPresenter> implements HomeAllContract.View {

    /**
     * Bound by ButterKnife from fragment_home_all; nothing in this class sets an adapter on it.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    public static HomeAllFragment newInstance() {
        HomeAllFragment fragment = new HomeAllFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component and a module bound to this view;
        // inject then fills the presenter field.
        DaggerHomeAllComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .homeAllModule(new HomeAllModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_all, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void post(Runnable runnable) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here instead of reaching the snackbar; launchActivity checks its
        // intent in the same way.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }
}
