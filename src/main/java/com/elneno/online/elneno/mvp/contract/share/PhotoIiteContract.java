/*
 * MVP contract whose View exposes setZxingImg and send(String) and whose Model adds nothing to
 * IModel.
 */
package com.elneno.online.elneno.mvp.contract.share;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface PhotoIiteContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        void setZxingImg();

        void send(String s);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
    }
}
