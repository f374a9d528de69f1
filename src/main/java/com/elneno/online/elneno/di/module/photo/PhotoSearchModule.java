/*
 * Dagger module for the photo search screen that returns the view passed to its constructor and
 * exposes an injected PhotoSearchModel as the contract's Model, both in @ActivityScope.
 */
package com.elneno.online.elneno.di.module.photo;

import com.elneno.online.elneno.mvp.contract.photo.PhotoSearchContract;
import com.elneno.online.elneno.mvp.model.photo.PhotoSearchModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class PhotoSearchModule {
    private PhotoSearchContract.View view;

    public PhotoSearchModule(PhotoSearchContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PhotoSearchContract.View providePhotoSearchView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    PhotoSearchContract.Model providePhotoSearchModel(PhotoSearchModel model) {
        return model;
    }
}
