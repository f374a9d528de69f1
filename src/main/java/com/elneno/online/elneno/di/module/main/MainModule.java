/*
 * Gives one scoped component the main view from the constructor and binds the main model contract
 * to HomeModel's counterpart, MainModel.
 */
package com.elneno.online.elneno.di.module.main;

import com.elneno.online.elneno.mvp.contract.main.MainContract;
import com.elneno.online.elneno.mvp.model.main.MainModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the main view and its model within one activity-scoped component.
 */
@Module
public class MainModule {
    private MainContract.View view;

    public MainModule(MainContract.View view) {
        // The view must exist before the component is built, because provideMainView only returns
        // it.
        this.view = view;
    }

    @ActivityScope
    @Provides
    MainContract.View provideMainView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    MainContract.Model provideMainModel(MainModel model) {
        return model;
    }
}
