/*
 * Dagger module binding the PhotoShareContract view and model: the view comes from the constructor
 * argument and is returned as stored, and the injected PhotoShareModel is exposed as
 * PhotoShareContract.Model.
 */
package com.elneno.online.elneno.di.module.fragment.photo;

import com.elneno.online.elneno.mvp.contract.fragment.photo.PhotoShareContract;
import com.elneno.online.elneno.mvp.model.fragment.photo.PhotoShareModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class PhotoShareModule {
    private PhotoShareContract.View view;

    /**
     * 构建PhotoShareModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public PhotoShareModule(PhotoShareContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PhotoShareContract.View providePhotoShareView() {
        // Returns the same view object on every call, so it has to be non-null when the module is
        // built or the generated factory's null check fails.
        return this.view;
    }

    @ActivityScope
    @Provides
    PhotoShareContract.Model providePhotoShareModel(PhotoShareModel model) {
        return model;
    }
}
