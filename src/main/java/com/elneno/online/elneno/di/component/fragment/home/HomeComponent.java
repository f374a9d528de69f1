/*
 * Dagger component in ActivityScope that merges the bindings AppComponent exposes with
 * HomeModule's bindings to supply a HomeFragment.
 */
package com.elneno.online.elneno.di.component.fragment.home;

import com.elneno.online.elneno.di.module.fragment.home.HomeModule;
import com.elneno.online.elneno.mvp.ui.fragment.home.HomeFragment;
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
@Component(dependencies = AppComponent.class, modules = HomeModule.class)
public interface HomeComponent {
    void inject(HomeFragment fragment);
}
