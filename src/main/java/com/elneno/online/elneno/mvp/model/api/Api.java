/*
 * Holds server base URLs as constants. _SERVICE resolves to PUBLIC_URL_S and _SERVICE_S to
 * TEST_URL_S, so switching environments means changing those two assignments.
 */
package com.elneno.online.elneno.mvp.model.api;

public interface Api {
    //测试环境
    String LOCAL_URL = "https://test.appserver.example/";
    //测试环境
    String LOCAL_URL_S = "http://192.168.0.73:8081/";

    //公布环境
    String PUBLIC_URL = "http://pro.appserver.example/";

    String PUBLIC_URL_S = "https://pro.appserver.example/";
    //测试服
    String TEST_URL = "http://test.appserver.example/";

    //测试服
    String TEST_URL_S = "https://test.appserver.example/";

    //公共服务
    String _SERVICE = PUBLIC_URL_S;

    //测试服务
    String _SERVICE_S = TEST_URL_S;
}
