// Stand-in for MVPArms (com.jess.arms): ends a stream when its view or activity is destroyed
// (through the served com.trello.rxlifecycle2).
package com.jess.arms.utils;

import android.arch.lifecycle.Lifecycle;

import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.mvp.IView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

public final class RxLifecycleUtils {
    private RxLifecycleUtils() {
    }

    public static <T> LifecycleTransformer<T> bindToLifecycle(IView view) {
        if (view instanceof Lifecycleable) {
            return bindToLifecycle((Lifecycleable) view);
        }
        throw new IllegalArgumentException("view isn't Lifecycleable");
    }

    public static <T> LifecycleTransformer<T> bindToLifecycle(Lifecycleable lifecycleable) {
        return RxLifecycle.bindUntilEvent(lifecycleable.provideLifecycleSubject(), Lifecycle.Event.ON_DESTROY);
    }
}
