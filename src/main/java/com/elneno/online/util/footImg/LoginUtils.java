/*
 * Performs third-party login through the UMeng share SDK. login asks the SDK for the user's
 * profile on the chosen platform, using the current activity. On success, the listener turns the
 * platform-specific data map into a common map and hands it to the caller's Call together with a
 * platform display name. Errors and cancellation only show a toast and never reach the Call. The
 * static listener repeats the same mapping without a Call.
 */
package com.elneno.online.util.footImg;

import android.app.Activity;

import com.elneno.online.util.SystemUtil.ToastyUtils;
import com.jess.arms.integration.AppManager;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * 描    述：登录
 */
public class LoginUtils {


    /**
     * A new listener is built on each call so that it captures this call's Call instance.
     */
    public static void login(SHARE_MEDIA share_media, Call call) {
        UMAuthListener umAuthListener = new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                ToastyUtils.showError("授权成功");

                Map<String, Object> loginingMap = new HashMap<>();
                Map<String, String> baseInfo = new HashMap<>();

                // Only QQ, SINA and WEIXIN are mapped; for any other platform nothing is built and
                // Call is not invoked. Id keys differ by platform: QQ uid becomes openId, Sina id
                // becomes unionId, and WeChat openid and unionid become openId and unionId.
                switch (platform) {
                    case QQ:
                        // A key missing from the SDK data puts null into baseInfo, because
                        // HashMap.get returns null for absent keys.
                        baseInfo.put("gender", data.get("gender"));
                        baseInfo.put("name", data.get("screen_name"));
                        baseInfo.put("iconUrl", data.get("iconurl"));
                        baseInfo.put("openId", data.get("uid"));
                        loginingMap.put("original", data);
                        // Appending "" turns the keyword into a String; a null keyword becomes the
                        // text "null". WeChat takes pf from getName instead.
                        baseInfo.put("pf", platform.toSnsPlatform().mKeyword + "");
                        loginingMap.put("baseInfo", baseInfo);
                        // The second argument is a display name for the platform: "QQ", "微博" for
                        // Sina, "微信" for WeChat.
                        call.call(loginingMap, "QQ");
                        break;
                    case SINA://微博
                        baseInfo.put("gender", data.get("gender"));
                        baseInfo.put("name", data.get("screen_name"));
                        baseInfo.put("iconUrl", data.get("iconurl"));
                        baseInfo.put("unionId", data.get("id"));
                        loginingMap.put("original", data);
                        baseInfo.put("pf", platform.toSnsPlatform().mKeyword + "");
                        loginingMap.put("baseInfo", baseInfo);
                        call.call(loginingMap, "微博");
                        break;
                    case WEIXIN:
                        baseInfo.put("gender", data.get("gender"));
                        baseInfo.put("name", data.get("screen_name"));
                        baseInfo.put("iconUrl", data.get("iconurl"));
                        baseInfo.put("openId", data.get("openid"));
                        baseInfo.put("unionId", data.get("unionid"));
                        loginingMap.put("original", data);
                        baseInfo.put("pf", platform.getName() + "");
                        loginingMap.put("baseInfo", baseInfo);
                        call.call(loginingMap, "微信");
                        break;
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                // Failure and cancel give the caller no callback; only a toast is shown.
                ToastyUtils.showError("登录失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                ToastyUtils.showError("取消登录");
            }

            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }
        };

        // The SDK is driven from whichever activity AppManager reports as current, so one must be
        // in front when login is called.
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        UMShareAPI.get(activity).getPlatformInfo(activity, share_media, umAuthListener);
    }


    /**
     * Holds the same key mapping as the listener in login, but has no Call, so completion shows
     * the toast and the maps go no further.
     */
    private static UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int i, Map<String, String> data) {
            ToastyUtils.showError("授权成功");

            Map<String, Object> loginingMap = new HashMap<>();
            Map<String, String> baseInfo = new HashMap<>();

            switch (platform) {
                case QQ:
                    baseInfo.put("gender", data.get("gender"));
                    baseInfo.put("name", data.get("screen_name"));
                    baseInfo.put("iconUrl", data.get("iconurl"));
                    baseInfo.put("openId", data.get("uid"));
                    loginingMap.put("original", data);
                    baseInfo.put("pf", platform.toSnsPlatform().mKeyword + "");
                    loginingMap.put("baseInfo", baseInfo);
                    break;
                case SINA://微博
                    baseInfo.put("gender", data.get("gender"));
                    baseInfo.put("name", data.get("screen_name"));
                    baseInfo.put("iconUrl", data.get("iconurl"));
                    baseInfo.put("unionId", data.get("id"));
                    loginingMap.put("original", data);
                    baseInfo.put("pf", platform.toSnsPlatform().mKeyword + "");
                    loginingMap.put("baseInfo", baseInfo);
                    break;
                case WEIXIN:
                    baseInfo.put("gender", data.get("gender"));
                    baseInfo.put("name", data.get("screen_name"));
                    baseInfo.put("iconUrl", data.get("iconurl"));
                    baseInfo.put("openId", data.get("openid"));
                    baseInfo.put("unionId", data.get("unionid"));
                    loginingMap.put("original", data);
                    baseInfo.put("pf", platform.getName() + "");
                    loginingMap.put("baseInfo", baseInfo);
                    break;
            }


        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            ToastyUtils.showError("登录失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            ToastyUtils.showError("取消登录");
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }
    };

    /**
     * The map holds "baseInfo" (a Map of String to String with the normalized fields) and
     * "original" (the raw SDK data).
     */
    public  interface Call {
        void call(Map<String, Object> map, String platformName);
    }

}
