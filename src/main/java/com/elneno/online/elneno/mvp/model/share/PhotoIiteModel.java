package com.elneno.online.elneno.mvp.model.share;

import android.app.Application;

import com.google.gson.Gson;
import com.elneno.online.elneno.mvp.contract.share.PhotoIiteContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

/**
 * Activity-scoped model of the share card. Gson and Application arrive by field injection after
 * the constructor has run.
 */
@ActivityScope
public class PhotoIiteModel extends BaseModel implements PhotoIiteContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PhotoIiteModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
