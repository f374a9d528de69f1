/*
 * Model for the photo search screen that carries an injected Gson and Application alongside the
 * repository manager handed to BaseModel, with no search logic of its own here.
 */
package com.elneno.online.elneno.mvp.model.photo;

import android.app.Application;

import com.google.gson.Gson;
import com.elneno.online.elneno.mvp.contract.photo.PhotoSearchContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class PhotoSearchModel extends BaseModel implements PhotoSearchContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PhotoSearchModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Once the base teardown finishes, both injected fields are released by setting them to null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
