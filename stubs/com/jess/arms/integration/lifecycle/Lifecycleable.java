// Stand-in for MVPArms (com.jess.arms): something whose lifecycle events RxLifecycleUtils binds to.
package com.jess.arms.integration.lifecycle;

import android.arch.lifecycle.Lifecycle;

import io.reactivex.subjects.Subject;

public interface Lifecycleable {
    Subject<Lifecycle.Event> provideLifecycleSubject();
}
