/*
 * Sets up the home screen. Dagger injects a MainPresenter, and initData adds HomeFragment under
 * its class name and records the content height on each layout. initData also starts a
 * PhotoAlbumContentObserver whose register call is paired with unRegister in onDestroy. When
 * InfoUtil reports a login, DataUploadUtil's upload runs with its results discarded and its errors
 * left to the app's RxErrorHandler.
 */
package com.elneno.online.elneno.mvp.ui.activity.main;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;

import com.elneno.online.elneno.R;
import com.elneno.online.elneno.di.component.main.DaggerMainComponent;
import com.elneno.online.elneno.di.module.main.MainModule;
import com.elneno.online.elneno.mvp.contract.main.MainContract;
import com.elneno.online.elneno.mvp.presenter.main.MainPresenter;
import com.elneno.online.elneno.mvp.ui.fragment.home.HomeFragment;
import com.elneno.online.util.footImg.DataUploadUtil;
import com.elneno.online.util.footImg.InfoUtil;
import com.elneno.online.util.footImg.PhotoAlbumContentObserver;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * The home screen: hosts HomeFragment and, while it lives, keeps the database in step with the
 * media store.
 */
public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View {
    /**
     * Height of the window's content, which PhotoListActivity gives each of its two panes.
     */
    public static int screenHeidth;

    private PhotoAlbumContentObserver mObserver;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .mainModule(new MainModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only on a fresh start; after recreation the fragment manager restores HomeFragment
        // itself, so adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, HomeFragment.newInstance(), HomeFragment.class.getName())
                    .commit();
        }
        View content = findViewById(android.R.id.content);
        // The listener stays attached, so screenHeidth follows every layout pass; before the first
        // pass it keeps its previous value, 0 at process start.
        content.getViewTreeObserver().addOnGlobalLayoutListener(() -> screenHeidth = content.getHeight());

        // The main-looper Handler makes the observer's change callbacks run on the UI thread.
        mObserver = new PhotoAlbumContentObserver(new Handler(Looper.getMainLooper()), this);
        mObserver.register();

        if (InfoUtil.isLogin()) {
            DataUploadUtil.dataUpload(this)
                    .subscribe(new ErrorHandleSubscriber<String>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                        @Override
                        public void onNext(String s) {
                        }
                    });
        }
    }

    /**
     * The fragment of that class added to this activity, or null.
     */
    public <T extends Fragment> T findFragment(Class<T> fragmentClass) {
        // Looks the fragment up by the class-name tag used in initData; Class.cast passes null
        // through, so a missing fragment gives null.
        return fragmentClass.cast(getSupportFragmentManager().findFragmentByTag(fragmentClass.getName()));
    }

    @Override
    protected void onDestroy() {
        // Unregistered before the base teardown so that media-store changes stop reaching this
        // activity.
        mObserver.unRegister();
        super.onDestroy();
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
