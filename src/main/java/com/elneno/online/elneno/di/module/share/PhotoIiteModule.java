/*
 * Dagger module that supplies the View passed to its constructor, a new PhotoItemState, and the
 * injected PhotoIiteModel bound as the contract Model. All three bindings are activity-scoped, and
 * the generated factories below call these provider methods.
 */
package com.elneno.online.elneno.di.module.share;

import com.elneno.online.elneno.mvp.contract.share.PhotoIiteContract;
import com.elneno.online.elneno.mvp.model.share.PhotoIiteModel;
import com.elneno.online.elneno.mvp.presenter.share.PhotoItemState;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class PhotoIiteModule {
    private PhotoIiteContract.View view;

    /**
     * 构建PhotoIiteModule时,将View的实现类传进来,这样就可以提供View的实现类给persenter
     *
     * @param view
     */
    public PhotoIiteModule(PhotoIiteContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PhotoIiteContract.View providePhotoIiteView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    PhotoItemState providePhotoItemState() {
        // Because of @ActivityScope, a component built from this module creates one PhotoItemState
        // and reuses it on later requests.
        return new PhotoItemState();
    }

    @ActivityScope
    @Provides
    PhotoIiteContract.Model providePhotoIiteModel(PhotoIiteModel model) {
        return model;
    }
}
