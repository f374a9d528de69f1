/*
 * Model for the photo share screen. It holds an injected Gson and Application on top of the
 * repository access it inherits from BaseModel, and adds no data methods of its own.
 */
package com.elneno.online.elneno.mvp.model.fragment.photo;

import android.app.Application;

import com.google.gson.Gson;
import com.elneno.online.elneno.mvp.contract.fragment.photo.PhotoShareContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class PhotoShareModel extends BaseModel implements PhotoShareContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PhotoShareModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The base teardown runs first, then both injected references are dropped so the model no
     * longer holds the Application.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
