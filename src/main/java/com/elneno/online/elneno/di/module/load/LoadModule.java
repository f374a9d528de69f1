/*
 * Dagger module that binds the LoadContract view and model: the view is the constructor argument
 * stored and returned unchanged, and the injected LoadModel is returned as LoadContract.Model.
 */
package com.elneno.online.elneno.di.module.load;

import com.elneno.online.elneno.mvp.contract.load.LoadContract;
import com.elneno.online.elneno.mvp.model.load.LoadModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class LoadModule {
    private LoadContract.View view;

    /**
     * 构建LoadModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public LoadModule(LoadContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    LoadContract.View provideLoadView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    LoadContract.Model provideLoadModel(LoadModel model) {
        // No wrapping or setup happens; the injected object is passed straight through.
        return model;
    }
}
