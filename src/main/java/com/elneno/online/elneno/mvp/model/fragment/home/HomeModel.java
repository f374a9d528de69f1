/*
 * Activity-scoped model that loads home screen rows through DBFootPointUtil, using a SQL string
 * from the caller, and reshapes them for a sectioned list. getData puts a header before each run
 * of rows that share a type_id; a header is a copy of a data row with an empty style. Gson and
 * Application are injected after construction and cleared in onDestroy.
 */
package com.elneno.online.elneno.mvp.model.fragment.home;

import android.app.Application;

import com.google.gson.Gson;
import com.elneno.online.greendao.greendaoUtils.DBFootPointUtil;
import com.elneno.online.elneno.mvp.contract.fragment.home.HomeContract;
import com.elneno.online.elneno.mvp.model.entity.HomeFragmentAdapterBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class HomeModel extends BaseModel implements HomeContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;


    @Inject
    public HomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public List<HomeFragmentAdapterBean> getData(String sql) {
        // The sql text is passed unchanged to getHomeFragmentData; this method adds no filtering
        // or ordering of its own.
        List<HomeFragmentAdapterBean> list = DBFootPointUtil.getDBFootPointUtil().getHomeFragmentData(sql);


        List<HomeFragmentAdapterBean> mListData = new ArrayList<>();
        int type_id = 0;
        HomeFragmentAdapterBean mBean = null;
        // A header is added whenever type_id differs from the previous row's, so rows must arrive
        // grouped by type_id: ids 3, 5, 3 give the second 3 its own second header. Example: ids 3,
        // 3, 5 give header 3, row, row, header 5, row, five entries in all. An empty list gives an
        // empty result.
        for (int i = 0; i < list.size(); i++) {
            mBean = list.get(i);
            // The first row always gets a header, even when its type_id is 0 and so matches the
            // starting value. type_id is set first so the change check below does not add a second
            // header.
            if (i == 0) {
                type_id = mBean.getType_id();
                //首选项的目的地标题
                HomeFragmentAdapterBean mTypeBean = mBean.copy();
                mTypeBean.setStyle("");
                mListData.add(mTypeBean);
            }
            if (type_id != mBean.getType_id()) {
                //该处设置  空太头部
                HomeFragmentAdapterBean mTypeBean = mBean.copy();
                mTypeBean.setStyle("");
                mListData.add(mTypeBean);
                type_id = mBean.getType_id();
            }
            mListData.add(mBean);
        }
        return mListData;
    }
}
