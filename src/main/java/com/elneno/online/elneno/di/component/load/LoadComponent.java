/*
 * Dagger component in ActivityScope that combines AppComponent's exposed bindings with
 * LoadModule's bindings to supply a LoadActivity.
 */
package com.elneno.online.elneno.di.component.load;

import com.elneno.online.elneno.di.module.load.LoadModule;
import com.elneno.online.elneno.mvp.ui.activity.load.LoadActivity;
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
@Component(dependencies = AppComponent.class, modules = LoadModule.class)
public interface LoadComponent {
    void inject(LoadActivity activity);
}
