/*
 * Model for the main screen holding an injected Gson and Application beside the repository manager
 * that goes to BaseModel; no queries or transformations are defined here.
 */
package com.elneno.online.elneno.mvp.model.main;

import android.app.Application;

import com.google.gson.Gson;
import com.elneno.online.elneno.mvp.contract.main.MainContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class MainModel extends BaseModel implements MainContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * After BaseModel tears down, both injected fields are nulled so the model no longer
     * references them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
