/*
 * Wraps each server reply: result holds the payload, code the status and msg the server's text,
 * and isSuccess reduces them to pass or fail. Every failure shows a toast. Code 2 also marks the
 * user as logged out and opens the login screen.
 */
package com.elneno.online.elneno.mvp.model.entity;

import com.elneno.online.elneno.mvp.ui.activity.load.LoginActivity;
import com.elneno.online.util.SystemUtil.ToastyUtils;
import com.elneno.online.util.footImg.InfoUtil;
import com.jess.arms.utils.ArmsUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 作用：根据 {"result":{"id":"XXXXX","teacher_name":"XXX"},"code":"0"}<br>
 * 的结果, 可以写一个所有 Bean 都继承的基类
 */
public class BaseJson<T> implements Serializable {

    private T result;
    private int code;
    private String  msg;


    public T getResult() {
        return result;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "BaseJson{" +
                "result=" + result +
                ", code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }

    /**
     * 判断请求结果是否成功
     */
    public boolean isSuccess() {
        if (code == 0){
            // A null result fails instanceof, so code 0 with a null result still returns true.
            // With code 0, only an empty List counts as failure.
            if(result instanceof List){
                if(((List) result).size()>0){
                    return true;
                }else{
                    ToastyUtils.showError("数据为空，请稍后重试");
                    return false;
                }
            }else{
                return true;
            }
        }else{
            ToastyUtils.showError(getMsg());
            // This runs after the toast, so msg is shown before the login screen opens.
            if(code == 2){
                InfoUtil.setLogin(false);
                ArmsUtils.startActivity(LoginActivity.class);
            }
            return false;
        }
    }
}
