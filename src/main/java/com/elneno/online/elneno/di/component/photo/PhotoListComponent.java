/*
 * Dagger component in ActivityScope that joins AppComponent's exposed bindings with
 * PhotoListModule's bindings to supply a PhotoListActivity.
 */
package com.elneno.online.elneno.di.component.photo;

import com.elneno.online.elneno.di.module.photo.PhotoListModule;
import com.elneno.online.elneno.mvp.ui.activity.photo.PhotoListActivity;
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
@Component(dependencies = AppComponent.class, modules = PhotoListModule.class)
public interface PhotoListComponent {
    void inject(PhotoListActivity activity);
}
