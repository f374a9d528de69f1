/*
 * MVP contract for a list with header and footer adapters. The Model loads header beans, footer
 * beans and tags from sql strings and can tag photos, all synchronously. The View exposes hooks
 * for the header title, bars, notification view, mode switching and showing a given position.
 */
package com.elneno.online.elneno.mvp.contract.photo;

import com.elneno.online.elneno.mvp.model.entity.PhotoListFooterAdapterBean;
import com.elneno.online.elneno.mvp.model.entity.PhotoListHeadtAdapterBean;
import com.elneno.online.elneno.mvp.model.entity.TagBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface PhotoListContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /*设置标题信息*/
        void setAdapterHeaderHeaderViewStr(String title, String tagId);

        void setBarView();

        String getAdapterHeaderHeaderViewStr();

        /**
         * This name starts with a capital S, unlike the other methods, and implementing views must
         * match that spelling.
         */
        void SwitchMode();

        void setNotificationView();

        void setFootBarNavigation();

        void showRv(int position);
    }

    interface Model extends IModel {
        List<PhotoListFooterAdapterBean> getFootData(String sql);

        List<PhotoListHeadtAdapterBean> getHeadtData(String sql);

        List<PhotoListFooterAdapterBean> setFootAdapterData(List<PhotoListFooterAdapterBean> photoListFooterAdapterBeanList);

        List<PhotoListHeadtAdapterBean> setHeadtData(List<PhotoListHeadtAdapterBean> photoListHeadtAdapterBeanList);

        List<TagBean> getTagList(String sql);

        void tagPhotos(String sql);
    }
}
