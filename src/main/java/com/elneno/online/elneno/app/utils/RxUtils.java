package com.elneno.online.elneno.app.utils;

import com.jess.arms.mvp.IView;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Stream helpers shared by the screens.
 */
public class RxUtils {

    /**
     * Runs the work on the io scheduler and delivers on the main thread. The view's loading shows
     * when the stream is subscribed and hides when it ends (completes, fails or is disposed), and
     * the stream ends when the view is destroyed.
     */
    public static <T> ObservableTransformer<T, T> applySchedulers(final IView view) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .doOnSubscribe(disposable -> view.showLoading())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(view::hideLoading)
                        .compose(RxLifecycleUtils.<T>bindToLifecycle(view));
            }
        };
    }
}
