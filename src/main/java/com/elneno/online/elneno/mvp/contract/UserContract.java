/*
 * MVP contract for a paged user list: the View exposes load-more start and end hooks, its Activity
 * and an RxPermissions helper, and the Model returns users as an RxJava Observable.
 */
package com.elneno.online.elneno.mvp.contract;

import android.app.Activity;

import com.elneno.online.elneno.mvp.model.entity.User;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

import java.util.List;

public interface UserContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * 开始加载下一页
         */
        void startLoadMore();

        /**
         * 结束加载下一页
         */
        void endLoadMore();

        /**
         * 获取Activity
         *
         * @return Activity
         */
        Activity getActivity();

        /**
         * Hands the presenter the RxPermissions instance held by the view, for runtime permission
         * requests.
         */
        RxPermissions getRxPermissions();

    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * 获取用户数据
         *
         * @param pager     分页加载所需要的参数
         * @param isNeedNew 是否需要刷新后重新开始请求数据
         */
        Observable<List<User>> getUsers(int pager, boolean isNeedNew);
    }
}
