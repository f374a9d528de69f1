/*
 * Dagger component in ActivityScope that combines AppComponent's exposed bindings with
 * MainModule's bindings to supply a MainActivity.
 */
package com.elneno.online.elneno.di.component.main;

import com.elneno.online.elneno.di.module.main.MainModule;
import com.elneno.online.elneno.mvp.ui.activity.main.MainActivity;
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
@Component(dependencies = AppComponent.class, modules = MainModule.class)
public interface MainComponent {
    void inject(MainActivity activity);
}
