/*
 * Turns photo rows read from a local database into flat adapter lists. The header list gets one
 * header row for each run of equal type, followed by that run's items. The footer list gets one
 * parent bean for each run of equal group_date, with the photos as its sub-items. Per-row flags
 * come from the injected PhotoListState: its flag enables swiping on header items, and its
 * adapterflag turns on selection marking against its selected footer list. Reads and writes go
 * straight to the DBFootPointUtil singleton with whatever SQL the caller passes.
 */
package com.elneno.online.elneno.mvp.model.photo;

import android.app.Application;

import com.google.gson.Gson;
import com.elneno.online.greendao.greendaoUtils.DBFootPointUtil;
import com.elneno.online.elneno.mvp.contract.photo.PhotoListContract;
import com.elneno.online.elneno.mvp.model.entity.PhotoListFooterAdapterBean;
import com.elneno.online.elneno.mvp.model.entity.PhotoListHeadtAdapterBean;
import com.elneno.online.elneno.mvp.model.entity.TagBean;
import com.elneno.online.elneno.mvp.presenter.photo.PhotoListState;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class PhotoListModel extends BaseModel implements PhotoListContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;
    /**
     * Read for flag, adapterflag and the selected footer list, and appended to through addBean. It
     * must be injected before the set methods run, or they throw NullPointerException.
     */
    @Inject
    PhotoListState photoListState;

    @Inject
    public PhotoListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Only the Gson and Application references are cleared; photoListState stays set.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public List<PhotoListHeadtAdapterBean> getHeadtData(String sql) {
        return DBFootPointUtil.getDBFootPointUtil().getPhotolistData(sql);
    }

    /**
     * Expects rows already ordered by type, because only consecutive equal types share a header:
     * types A, A, B, A give header A, A, A, header B, B, header A, A. Input beans are mutated and
     * reused, only header rows are new objects, and an empty input gives an empty list.
     */
    @Override
    public List<PhotoListHeadtAdapterBean> setHeadtData(List<PhotoListHeadtAdapterBean> photoListHeadtAdapterBeanList) {
        List<PhotoListHeadtAdapterBean> photoListHeadtAdapterBeans = new ArrayList<>();
        String str = "";
        for (int i = 0; i < photoListHeadtAdapterBeanList.size(); i++) {
            PhotoListHeadtAdapterBean photoListHeadtAdapterBean = photoListHeadtAdapterBeanList.get(i);
            // When the state flag is 1 or 2, every row except those carrying the fixed type label
            // compared here gets swiping enabled. A row whose type is null throws at this check.
            if ((photoListState.getFlag() == 1 || photoListState.getFlag() == 2)
                    && !photoListHeadtAdapterBean.getType().equals("类型")) {
                photoListHeadtAdapterBean.setSwipeEnable(true);
            }
            // Seeding str with the first type makes the equality check below place the first row
            // under this header instead of opening a second one.
            if (i == 0) {
                str = photoListHeadtAdapterBean.getType();
                PhotoListHeadtAdapterBean PLHA = new PhotoListHeadtAdapterBean();
                PLHA.setType(str);
                PLHA.setItemType(PhotoListHeadtAdapterBean.ITEM0);
                photoListHeadtAdapterBeans.add(PLHA);
            }
            if (photoListHeadtAdapterBean.getType().equals(str)) {
                photoListHeadtAdapterBean.setItemType(PhotoListHeadtAdapterBean.ITEM1);
                photoListHeadtAdapterBeans.add(photoListHeadtAdapterBean);
            } else {
                PhotoListHeadtAdapterBean PLHA = new PhotoListHeadtAdapterBean();
                PLHA.setType(photoListHeadtAdapterBean.getType());
                PLHA.setItemType(PhotoListHeadtAdapterBean.ITEM0);
                photoListHeadtAdapterBeans.add(PLHA);
                photoListHeadtAdapterBean.setItemType(PhotoListHeadtAdapterBean.ITEM1);
                photoListHeadtAdapterBeans.add(photoListHeadtAdapterBean);
                str = photoListHeadtAdapterBean.getType();
            }

        }
        return photoListHeadtAdapterBeans;
    }

    @Override
    public List<PhotoListFooterAdapterBean> getFootData(String sql) {
        return DBFootPointUtil.getDBFootPointUtil().getPhotoList(sql);
    }

    /**
     * Groups consecutive rows with equal group_date under a new parent bean that carries that date
     * and year; typeNum is the row's index inside its group. Dates D1, D1, D2 give parent D1 with
     * typeNum 0 and 1, then parent D2 with typeNum 0. An empty input gives an empty list.
     */
    @Override
    public List<PhotoListFooterAdapterBean> setFootAdapterData(List<PhotoListFooterAdapterBean> photoListFooterAdapterBeanList) {
        List<PhotoListFooterAdapterBean> photoListFooterAdapterBeans = new ArrayList<>();
        String str = "";
        int temp = 0;
        PhotoListFooterAdapterBean PLFAT = null;
        for (int i = 0; i < photoListFooterAdapterBeanList.size(); i++) {
            PhotoListFooterAdapterBean photoListFooterAdapterBean = photoListFooterAdapterBeanList.get(i);
            // Each row gets ITEM_I and its selection flag before it joins a group, because a
            // parent's flag is later derived from its sub-items' flags.
            photoListFooterAdapterBean.setItemType(PhotoListFooterAdapterBean.ITEM_I);
            setPhotoListFooterAdapterBean(photoListFooterAdapterBean);

            if (i == 0) {
                PLFAT = new PhotoListFooterAdapterBean();
                PLFAT.setGroup_date(photoListFooterAdapterBean.getGroup_date());
                PLFAT.setYear(photoListFooterAdapterBean.getYear());
                str = photoListFooterAdapterBean.getGroup_date();
            }
            if (str.equals(photoListFooterAdapterBean.getGroup_date())) {
                photoListFooterAdapterBean.setTypeNum(temp);
                temp++;
                PLFAT.addSubItem(photoListFooterAdapterBean);
            } else {
                setPhotoListFooterAdapterBean(PLFAT);
                photoListFooterAdapterBeans.add(PLFAT);
                PLFAT = new PhotoListFooterAdapterBean();
                PLFAT.setGroup_date(photoListFooterAdapterBean.getGroup_date());
                PLFAT.setYear(photoListFooterAdapterBean.getYear());
                str = photoListFooterAdapterBean.getGroup_date();
                photoListFooterAdapterBean.setTypeNum(0);
                PLFAT.addSubItem(photoListFooterAdapterBean);
                temp = 1;
            }
            // The last parent is never closed by a date change, so it is flagged and added here.
            if (i == photoListFooterAdapterBeanList.size() - 1) {
                if (!str.equals(photoListFooterAdapterBean.getGroup_date())) {
                    photoListFooterAdapterBean.setTypeNum(temp);
                    PLFAT.addSubItem(photoListFooterAdapterBean);
                }
                setPhotoListFooterAdapterBean(PLFAT);
                photoListFooterAdapterBeans.add(PLFAT);

            }
        }
        return photoListFooterAdapterBeans;
    }

    /**
     * Does nothing unless adapterflag is 1. A photo row gets flag 2 and is passed to addBean if
     * the selected footer list contains it by that list's equality rule; otherwise it gets flag 1.
     * A parent gets 1 if any sub-item has 1 and 2 otherwise, so a parent with no sub-items gets 2.
     */
    public void setPhotoListFooterAdapterBean(PhotoListFooterAdapterBean PLFAT) {
        if (photoListState.getAdapterflag() == 1) {
            if (PLFAT.getItemType()==PhotoListFooterAdapterBean.ITEM_I) {
                if (photoListState.getSelectedFootData().contains(PLFAT)) {
                    PLFAT.setStateFlag(2);
                    photoListState.addBean(PLFAT);
                } else {
                    PLFAT.setStateFlag(1);
                }
            } else if(PLFAT.getItemType()==PhotoListFooterAdapterBean.ITEM_T){
                List<PhotoListFooterAdapterBean> PLFB=PLFAT.getSubItems();
                for (int i = 0; i < PLFB.size(); i++) {
                    if(PLFB.get(i).getStateFlag()==1) {
                        PLFAT.setStateFlag(1);
                        return;
                    }
                }
                PLFAT.setStateFlag(2);
            }

        }
    }

    /**
     * Returns pairs of year and position, boxed as Integer, marking where each year begins; temp
     * counts date groups seen so far and is added to the row index. Rows (Y1, D1), (Y1, D1), (Y2,
     * D2) first give {Y1, 0}; then at index 2 the date change raises temp to 2 and the year change
     * adds {Y2, 4}.
     */
    public List<Object[]> setFootAdapterHeadtYear(List<PhotoListFooterAdapterBean> photoListFooterAdapterBeanList) {
        List<Object[]> list = new ArrayList<>();
        String str = "";
        int temp = 0;
        int year = 0;
        for (int i = 0; i < photoListFooterAdapterBeanList.size(); i++) {
            PhotoListFooterAdapterBean photoListFooterAdapterBean = photoListFooterAdapterBeanList.get(i);
            if (i == 0) {
                year = photoListFooterAdapterBean.getYear();
                str = photoListFooterAdapterBean.getGroup_date();
                list.add(new Object[]{year, i + temp});
                temp++;
            }
            if (!str.equals(photoListFooterAdapterBean.getGroup_date())) {
                temp++;
                str = photoListFooterAdapterBean.getGroup_date();
            }
            if (year != photoListFooterAdapterBean.getYear()) {
                year = photoListFooterAdapterBean.getYear();

                list.add(new Object[]{year, i + temp});

            }

        }

        return list;
    }

    @Override
    public List<TagBean> getTagList(String sql) {
        return DBFootPointUtil.getDBFootPointUtil().getTagList(sql);
    }

    /**
     * Hands the SQL to the helper's execSQLs and returns no result to the caller.
     */
    @Override
    public void tagPhotos(String sql) {
        DBFootPointUtil.getDBFootPointUtil().execSQLs(sql);
    }
}
