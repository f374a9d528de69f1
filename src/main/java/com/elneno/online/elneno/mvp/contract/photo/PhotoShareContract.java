/*
 * MVP contract for viewing photos: the View sets the pager position, title and favorite button
 * state, and the Model fetches tags and applies tags to photos from sql strings.
 */
package com.elneno.online.elneno.mvp.contract.photo;

import com.elneno.online.elneno.mvp.model.entity.TagBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface PhotoShareContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * 设置viewpager默认查看项目
         */
        void setPhotoViewPager();

        /**
         * 设置标题
         */
        void setTitle();

        /**
         * 设置底部收藏按钮状态
         *
         * @param ok true 收藏成功,否则更改为可以收藏状态
         */
        void favorite(boolean ok);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {

        void tagPhotos(String sql);

        /**
         * This is synchronous: the List is returned directly, not wrapped in an Observable.
         */
        List<TagBean> getTagList(String sql);
    }
}
