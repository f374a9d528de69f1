/*
 * Dagger module for the photo share screen. It returns the view given to its constructor, creates
 * a PhotoShareAdapter and an empty list of PhotoShareAdapterBean, and exposes an injected
 * PhotoShareModel as the contract's Model. All bindings are @ActivityScope, so a component of that
 * scope reuses one instance of each.
 */
package com.elneno.online.elneno.di.module.photo;

import com.elneno.online.elneno.mvp.contract.photo.PhotoShareContract;
import com.elneno.online.elneno.mvp.model.entity.PhotoShareAdapterBean;
import com.elneno.online.elneno.mvp.model.photo.PhotoShareModel;
import com.elneno.online.elneno.mvp.ui.adapter.PhotoShareAdapter;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@dagger.Module
public class PhotoShareModule {
    private PhotoShareContract.View view;

    public PhotoShareModule(PhotoShareContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PhotoShareContract.View providePhotoShareView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    PhotoShareAdapter providePhotoShareAdapter(){
        return new PhotoShareAdapter(null);
    }

    /**
     * A new empty ArrayList per call; with the scope, everything injected from one component
     * receives the same mutable list.
     */
    @ActivityScope
    @Provides
    List<PhotoShareAdapterBean> providePhotoShareAdapterBeanList() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    PhotoShareContract.Model providePhotoShareModel(PhotoShareModel model) {
        return model;
    }
}
