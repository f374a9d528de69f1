/*
 * Activity-scoped model for the HomeAllContract screen. Besides the repository manager it passes
 * to the base model, it holds only an injected Gson and Application. onDestroy drops both
 * references so the model no longer keeps them.
 */
package com.elneno.online.elneno.mvp.model.fragment.home;

import android.app.Application;

import com.google.gson.Gson;
import com.elneno.online.elneno.mvp.contract.fragment.home.HomeAllContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class HomeAllModel extends BaseModel implements HomeAllContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;


    /**
     * The fields are filled only after this constructor returns, so they are still null inside it.
     */
    @Inject
    public HomeAllModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
