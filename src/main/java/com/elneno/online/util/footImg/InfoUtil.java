/*
 * Keeps the signed-in user's profile and login flag in SPUtils under ConstantSP keys, and wraps
 * the account calls on CommonService. saveUserinfo writes the profile and sets the flag;
 * setLogin(false) blanks the profile and clears the flag; getUserInfo reads the stored values
 * back. getUserInfoCall fetches the profile from the server and either saves it or logs the user
 * out, depending on the reply code.
 */
package com.elneno.online.util.footImg;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.elneno.online.elneno.app.ConstantSP;
import com.elneno.online.elneno.mvp.model.api.service.CommonService;
import com.elneno.online.elneno.mvp.model.entity.BaseJson;
import com.elneno.online.elneno.mvp.model.entity.LoginBean;
import com.elneno.online.util.SystemUtil.RSA1Utils;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Function;

import timber.log.Timber;

/**
 * 描述：修改个人信息
 */
public class InfoUtil {

    /**
     * 保存用户信息
     */
    public static void saveUserinfo(LoginBean userBean) {

        Timber.e("saveUserinfo");
        // Token and phone are written only when non-empty, so a reply lacking them keeps the
        // previously stored values. Head portrait and nickname are overwritten on every call.
        if (!StringUtils.isEmpty(userBean.getToken())) {
            SPUtils.getInstance().put(ConstantSP.USER_TOKEN, userBean.getToken());
        }
        SPUtils.getInstance().put(ConstantSP.USER_HEADPORTRAIT, userBean.getHeadPortrait());
        SPUtils.getInstance().put(ConstantSP.USER_NIKENAME, userBean.getNickname());
        if (!StringUtils.isEmpty(userBean.getPhone())) {
            SPUtils.getInstance().put(ConstantSP.USER_PHONE, userBean.getPhone());
        }
        // Passing true skips the clearing branch in setLogin and only sets IS_LOGIN.
        setLogin(true);
    }

    /**
     * 获取用户信息
     */
    public static LoginBean getUserInfo() {
        // A fresh bean is filled from the four stored strings only; any other LoginBean fields
        // keep their constructor values.
        LoginBean userBean = new LoginBean();
        SPUtils sharedPreferencesHelper = SPUtils.getInstance();
        userBean.setToken(sharedPreferencesHelper.getString(ConstantSP.USER_TOKEN));
        userBean.setHeadPortrait(sharedPreferencesHelper.getString(ConstantSP.USER_HEADPORTRAIT));
        userBean.setNickname(sharedPreferencesHelper.getString(ConstantSP.USER_NIKENAME));
        userBean.setPhone(sharedPreferencesHelper.getString(ConstantSP.USER_PHONE));
        return userBean;
    }
    /**
     * token
     */
    public static String gettoken() {
        String token = SPUtils.getInstance().getString(ConstantSP.USER_TOKEN);
        // With no stored token, "" is returned without any RSA call.
        if (StringUtils.isEmpty(token)) return "";
        // The stored token is decrypted and then re-encrypted with the public key. CR and LF are
        // then stripped, so the returned string never spans lines, for example when it is placed
        // in a header.
        String s = RSA1Utils.decryptByPublicKey(token);
        s = RSA1Utils.encryptByPublicKey(s);
        s = s.replaceAll("\\r", "");
        s = s.replaceAll("\\n", "");
        return s;
    }
    /**
     * 获取登陆状态
     */
    public static boolean isLogin() {
        return SPUtils.getInstance().getBoolean(ConstantSP.IS_LOGIN);
    }

    /**
     * 设置登陆状态
     */
    public static void setLogin(boolean isLogin) {

        // Logging out blanks all four profile strings before the flag is cleared. Logging in
        // leaves them untouched.
        if (!isLogin) {
            SPUtils.getInstance().put(ConstantSP.USER_TOKEN, "");
            SPUtils.getInstance().put(ConstantSP.USER_HEADPORTRAIT, "");
            SPUtils.getInstance().put(ConstantSP.USER_NIKENAME, "");
            SPUtils.getInstance().put(ConstantSP.USER_PHONE, "");
        }
        SPUtils.getInstance().put(ConstantSP.IS_LOGIN, isLogin);
    }

    public static Observable<LoginBean> getUserInfoCall() {
        return ArmsUtils.obtainAppComponentFromContext(Utils.getApp()).repositoryManager()
                .obtainRetrofitService(CommonService.class)
                .getUserInfo()
                .flatMap(loginBeanBaseJson ->
                        new Observable<LoginBean>() {
                            @Override
                            protected void subscribeActual(Observer<? super LoginBean> observer) {
                                // This hand-written Observable must call onSubscribe itself before
                                // emitting, so it passes an empty Disposable.
                                observer.onSubscribe(Disposables.empty());
                                // Code 0 saves the profile (which also sets the login flag) and
                                // emits it. Any other code blanks the stored profile, clears the
                                // flag, and fails the stream with the server's msg as the message.
                                if (loginBeanBaseJson.getCode() == 0) {
                                    InfoUtil.saveUserinfo(loginBeanBaseJson.getResult());
                                    observer.onNext(loginBeanBaseJson.getResult());
                                    observer.onComplete();
                                } else {
                                    InfoUtil.setLogin(false);
                                    observer.onError(new Throwable(loginBeanBaseJson.getMsg()));
                                }
                            }
                        });
    }

    /**
     * Returns the server logout call without subscribing to it. No local state is cleared here.
     */
    public static Observable<BaseJson> out() {
        return ArmsUtils.obtainAppComponentFromContext(Utils.getApp()).repositoryManager()
                .obtainRetrofitService(CommonService.class)
                .out();
    }
}
