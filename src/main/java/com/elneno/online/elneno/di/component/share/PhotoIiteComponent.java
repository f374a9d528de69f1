/*
 * Dagger component in ActivityScope that joins AppComponent's exposed bindings with
 * PhotoIiteModule's bindings to supply a PhotoltemActivity.
 */
package com.elneno.online.elneno.di.component.share;

import com.elneno.online.elneno.di.module.share.PhotoIiteModule;
import com.elneno.online.elneno.mvp.ui.activity.share.PhotoltemActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

/**
 * ================================================
 * 展示 Component 的用法, Component 用于注入对象
 * <p>
 *
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = PhotoIiteModule.class)
public interface PhotoIiteComponent {
    void inject(PhotoltemActivity photoltemActivity);
}
