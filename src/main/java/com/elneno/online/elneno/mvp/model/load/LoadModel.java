/*
 * Model for the load screen that keeps an injected Gson and Application next to the repository
 * manager passed up to BaseModel; it declares no data methods beyond the contract's lifecycle.
 */
package com.elneno.online.elneno.mvp.model.load;

import android.app.Application;

import com.google.gson.Gson;
import com.elneno.online.elneno.mvp.contract.load.LoadContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class LoadModel extends BaseModel implements LoadContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LoadModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Clears both injected references after the base cleanup so the Application is not held past
     * destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
