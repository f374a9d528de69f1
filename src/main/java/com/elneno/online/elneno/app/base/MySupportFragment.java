/*
 * Defers a fragment's first-view setup. Each of the three callbacks that change the resumed,
 * visible-hint or hidden state rechecks the conditions. A flag keeps onLazyInitView from repeating
 * and passes it the Bundle kept from onActivityCreated.
 */
package com.elneno.online.elneno.app.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.mvp.IPresenter;

/**
 * The app's fragments: MVPArms' BaseFragment, plus onLazyInitView, called once, the first time
 * the fragment is shown (resumed while visible and not hidden).
 */
public abstract class MySupportFragment<P extends IPresenter> extends BaseFragment<P> {
    private boolean mLazyInitDone;
    private Bundle mSavedInstanceState;

    public abstract void post(Runnable runnable);

    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        lazyInitIfShown();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyInitIfShown();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        lazyInitIfShown();
    }

    private void lazyInitIfShown() {
        // All three conditions must hold at once; e.g. a visible hint set before resume is caught
        // later by onResume. The flag is set before the call, so a callback arriving during it
        // cannot run the init twice.
        if (!mLazyInitDone && isResumed() && getUserVisibleHint() && !isHidden()) {
            mLazyInitDone = true;
            onLazyInitView(mSavedInstanceState);
        }
    }
}
