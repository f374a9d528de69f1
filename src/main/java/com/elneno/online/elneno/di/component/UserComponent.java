/*
 * Dagger component in ActivityScope that joins the bindings AppComponent exposes with UserModule's
 * bindings to supply a UserActivity's dependencies.
 */
package com.elneno.online.elneno.di.component;

import com.elneno.online.elneno.di.module.UserModule;
import com.elneno.online.elneno.mvp.ui.activity.UserActivity;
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
@Component(dependencies = AppComponent.class, modules = UserModule.class)
public interface UserComponent {
    void inject(UserActivity userActivity);
}
