/*
 * Dagger component in ActivityScope that merges AppComponent's exposed bindings with the
 * fragment-package PhotoShareModule to supply a PhotoShareFragment.
 */
package com.elneno.online.elneno.di.component.fragment.photo;

import com.elneno.online.elneno.di.module.fragment.photo.PhotoShareModule;
import com.elneno.online.elneno.mvp.ui.fragment.photo.PhotoShareFragment;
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
     * Shares its simple name with the PhotoShareComponent in the photo package, so imports must
     * pick this fragment one deliberately.
     */
    void inject(PhotoShareFragment fragment);
}
