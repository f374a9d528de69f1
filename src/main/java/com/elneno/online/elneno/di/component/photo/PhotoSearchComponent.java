/*
 * Dagger component in ActivityScope that joins AppComponent's exposed bindings with
 * PhotoSearchModule's bindings to supply a PhotoSearchActivity.
 */
package com.elneno.online.elneno.di.component.photo;

import com.elneno.online.elneno.di.module.photo.PhotoSearchModule;
import com.elneno.online.elneno.mvp.ui.activity.photo.PhotoSearchActivity;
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
@Component(dependencies = AppComponent.class, modules = PhotoSearchModule.class)
public interface PhotoSearchComponent {
    void inject(PhotoSearchActivity activity);
}
