/*
 * Dagger component in ActivityScope that joins AppComponent's exposed bindings with the
 * photo-package PhotoShareModule to supply a PhotoShareActivity.
 */
package com.elneno.online.elneno.di.component.photo;

import com.elneno.online.elneno.di.module.photo.PhotoShareModule;
import com.elneno.online.elneno.mvp.ui.activity.photo.PhotoShareActivity;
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
@Component(dependencies = AppComponent.class, modules = PhotoShareModule.class)
public interface PhotoShareComponent {
    /**
     * Shares its simple name with the fragment-level PhotoShareComponent, so imports must pick
     * this activity one deliberately.
     */
    void inject(PhotoShareActivity photoShareActivity);
}
