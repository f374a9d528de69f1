/*
 * Dagger component in ActivityScope that merges the bindings AppComponent exposes with
 * HomeAllModule's bindings to supply a HomeAllFragment.
 */
package com.elneno.online.elneno.di.component.fragment.home;

import com.elneno.online.elneno.di.module.fragment.home.HomeAllModule;
import com.elneno.online.elneno.mvp.ui.fragment.home.HomeAllFragment;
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
@Component(dependencies = AppComponent.class, modules = HomeAllModule.class)
public interface HomeAllComponent {
    void inject(HomeAllFragment fragment);
}
