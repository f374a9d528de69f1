/*
 * Passes SQL built by the caller straight to the shared DBFootPointUtil instance. Neither method
 * touches the repository manager. The injected Gson and Application are cleared in onDestroy.
 */
package com.elneno.online.elneno.mvp.model.photo;

import android.app.Application;

import com.google.gson.Gson;
import com.elneno.online.greendao.greendaoUtils.DBFootPointUtil;
import com.elneno.online.elneno.mvp.contract.photo.PhotoShareContract;
import com.elneno.online.elneno.mvp.model.entity.TagBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.util.List;

import javax.inject.Inject;

/**
 * Activity-scoped model of the single-photo screen: runs the tagging SQL and reads tag lists.
 */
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base cleanup, so the model must not be used after onDestroy.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public void tagPhotos(String sql) {
        // The statement text runs exactly as given, so the caller owns what it changes.
        DBFootPointUtil.getDBFootPointUtil().execSQLs(sql);
    }

    @Override
    public List<TagBean> getTagList(String sql) {
        // Returns whatever list the util builds from this query.
        return DBFootPointUtil.getDBFootPointUtil().getTagList(sql);
    }
}
