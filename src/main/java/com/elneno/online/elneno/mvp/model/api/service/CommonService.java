/*
 * Declares the app's HTTP POST endpoints for a token, SMS codes, phone and third-party login,
 * account binding and unbinding, profile updates, logout, and two uploads. Retrofit turns each
 * method into a request whose reply arrives as an RxJava Observable, and every reply is wrapped in
 * BaseJson. Paths have no leading slash, so Retrofit resolves them under the base URL's path.
 */
package com.elneno.online.elneno.mvp.model.api.service;

import com.elneno.online.elneno.mvp.model.entity.BaseJson;
import com.elneno.online.elneno.mvp.model.entity.LoginBean;
import com.elneno.online.elneno.mvp.model.entity.TokenBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CommonService {

    /**
     * Sends no body, and the reply's result is parsed as a TokenBean.
     */
    @POST("album/rest/data/qiniuToken")
    Observable<BaseJson<TokenBean>>  getToken();

    /**
     * Returns a raw BaseJson with no type argument, so result is not bound to any bean type, and
     * the map is sent as the request body.
     */
    @POST("album/sms/code")
    Observable<BaseJson> getCode(@Body Map<String, Object> param);

    //获取用户对象
    @POST("album/rest/user/getUserInfo")
    Observable<BaseJson<LoginBean>>  getUserInfo();

    //登录 手机号+验证码
    @POST("album/login/phone")
    Observable<BaseJson<LoginBean>>  getLogin(@Body Map<String, String> param);


    /**
     * Unlike the map-based logins, this takes a ready-made okhttp RequestBody, so the caller
     * chooses the content type and encoding.
     */
    @POST("album/login/third")
    Observable<BaseJson<LoginBean>>  thirdLogin(@Body RequestBody  param);

    //绑定手机号
    @POST("album/login/rest/bindPhone")
    Observable<BaseJson<LoginBean>>  bindPhone(@Body Map<String, String> param);

    //绑定第三方
    @POST("album/login/rest/bindThird")
    Observable<BaseJson>  bindThird(@Body Map<String, Object> param);

    //取消绑定
    @POST("album/login/rest/unbindThird")
    Observable<BaseJson>  unbindThird(@Body Map<String, String> param);

    //修改头像或昵称
    @POST("album/rest/user/update")
    Observable<BaseJson<LoginBean>>  updateLoginBean(@Body Map<String, String> param);

    //退出登录
    @POST("album/login/rest/out")
    Observable<BaseJson>  out();

    /**
     * Also takes a raw RequestBody, so the caller serializes the list before the call.
     */
    @POST("album/footpoint/upload")
    Observable<BaseJson>  upload(@Body RequestBody beanList);

    @POST("album/share/rest/upload")
    Observable<BaseJson>  shareUpload(@Body Map<String, String> param);

    /**
     * Sends no body and returns an untyped result.
     */
    @POST("album/geo/mask")
    Observable<BaseJson>  mask();
}
