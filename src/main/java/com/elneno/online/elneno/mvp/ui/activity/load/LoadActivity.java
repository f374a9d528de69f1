package com.elneno.online.elneno.mvp.ui.activity.load;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.elneno.online.elneno.R;
import com.elneno.online.elneno.di.component.load.DaggerLoadComponent;
import com.elneno.online.elneno.di.module.load.LoadModule;
import com.elneno.online.elneno.mvp.contract.load.LoadContract;
import com.elneno.online.elneno.mvp.presenter.load.LoadPresenter;
import com.elneno.online.elneno.mvp.ui.widget.LogingPoPupWindow;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * The launcher: asks for storage access, then the presenter fills the database from the media
 * store and opens MainActivity.
 */
public class LoadActivity extends BaseActivity<LoadPresenter> implements LoadContract.View {
    private RxPermissions mRxPermissions;
    private boolean mLoading;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerLoadComponent
                .builder()
                .appComponent(appComponent)
                .loadModule(new LoadModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_load;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mPresenter.DBstart();
    }

    @Override
    public RxPermissions getRxPermissions() {
        if (mRxPermissions == null) {
            mRxPermissions = new RxPermissions(this);
        }
        return mRxPermissions;
    }

    /**
     * Called from onCreate, before the window can hold a popup: it is shown once the window is
     * attached, unless the work has ended by then.
     */
    @Override
    public void showLoading() {
        mLoading = true;
        getWindow().getDecorView().post(() -> {
            if (mLoading && !isFinishing()) {
                LogingPoPupWindow.show(this);
            }
        });
    }

    @Override
    public void hideLoading() {
        mLoading = false;
        LogingPoPupWindow.dismiss();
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
