/*
 * Gives one scoped component the home view passed to the constructor, binds the home model
 * contract to HomeModel, and builds one list adapter, each created once per component.
 */
package com.elneno.online.elneno.di.module.fragment.home;

import com.elneno.online.elneno.mvp.contract.fragment.home.HomeContract;
import com.elneno.online.elneno.mvp.model.fragment.home.HomeModel;
import com.elneno.online.elneno.mvp.ui.adapter.HomeFragmentAdapter;
import com.jess.arms.di.scope.ActivityScope;

import java.util.ArrayList;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the home view, its model and its list adapter within one scoped component.
 */
@Module
public class HomeModule {
    private HomeContract.View view;

    public HomeModule(HomeContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    HomeContract.View provideHomeView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    HomeContract.Model provideHomeModel(HomeModel model) {
        return model;
    }

    @ActivityScope
    @Provides
    HomeFragmentAdapter provideListAdapter() {
        // No List provider exists here, so the adapter starts with its own empty list, and the
        // data reaches it only through the adapter.
        return new HomeFragmentAdapter(new ArrayList<>());
    }
}
