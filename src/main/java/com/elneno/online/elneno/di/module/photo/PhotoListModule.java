/*
 * Dagger module for the photo list screen. It returns the view given to its constructor, creates
 * footer and header adapters and a PhotoListState, and exposes an injected PhotoListModel as the
 * contract's Model. Every binding is marked @ActivityScope, so a component of that scope reuses
 * one instance of each.
 */
package com.elneno.online.elneno.di.module.photo;

import com.elneno.online.elneno.mvp.contract.photo.PhotoListContract;
import com.elneno.online.elneno.mvp.model.photo.PhotoListModel;
import com.elneno.online.elneno.mvp.presenter.photo.PhotoListState;
import com.elneno.online.elneno.mvp.ui.adapter.PhotoLisHeadtAdapter;
import com.elneno.online.elneno.mvp.ui.adapter.PhotoListFootAdapter;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class PhotoListModule {
    private PhotoListContract.View view;

    /**
     * providePhotoListView returns this view unchanged, so a null here makes the view factory's
     * null check throw.
     */
    public PhotoListModule(PhotoListContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PhotoListContract.View providePhotoListView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    PhotoListFootAdapter providePhotoLisFooterAdapter() {
        return new PhotoListFootAdapter(null);
    }

    @ActivityScope
    @Provides
    PhotoLisHeadtAdapter providePhotoLisHeadtAdapter() {
        return new PhotoLisHeadtAdapter(null);
    }

    @ActivityScope
    @Provides
    PhotoListState providePhotoListState(){
        return new PhotoListState();
    }

    @ActivityScope
    @Provides
    PhotoListContract.Model providePhotoListModel(PhotoListModel model) {
        return model;
    }
}
