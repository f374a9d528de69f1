/*
 * MVP contract whose only addition is a View method that hands the presenter an RxPermissions
 * instance; the Model adds nothing.
 */
package com.elneno.online.elneno.mvp.contract.load;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;

public interface LoadContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        RxPermissions getRxPermissions();

    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节
    interface Model extends IModel {
    }
}
