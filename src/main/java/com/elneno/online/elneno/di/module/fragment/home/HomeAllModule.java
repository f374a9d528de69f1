/*
 * Dagger module that binds the HomeAllContract view and model for one component: the view is the
 * object passed to the constructor, stored and returned as is, while the model is an injected
 * HomeAllModel returned under its contract type.
 */
package com.elneno.online.elneno.di.module.fragment.home;

import com.elneno.online.elneno.mvp.contract.fragment.home.HomeAllContract;
import com.elneno.online.elneno.mvp.model.fragment.home.HomeAllModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class HomeAllModule {
    private HomeAllContract.View view;

    /**
     * 构建HomeAllModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public HomeAllModule(HomeAllContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    HomeAllContract.View provideHomeAllView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    HomeAllContract.Model provideHomeAllModel(HomeAllModel model) {
        return model;
    }
}
