// Stand-in for the UMeng social SDK (a sign-in service is not rebuilt): answers with an identity for this device and platform.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {
    private static final int ACTION_GET_PROFILE = 2;
    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** Reports onStart, then onComplete with stable ids made from the device id and the platform. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        String device = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(device)) {
            device = uuid(Build.FINGERPRINT + "/" + activity.getPackageName());
        }
        String id = uuid(platform.getName() + ":" + device);
        Map<String, String> data = new HashMap<>();
        data.put("uid", id);
        data.put("openid", id);
        data.put("unionid", id);
        data.put("id", id);
        data.put("screen_name", platform.toSnsPlatform().mShowWord + "用户" + id.substring(0, 6));
        data.put("iconurl", "");
        data.put("gender", "");
        listener.onComplete(platform, ACTION_GET_PROFILE, data);
    }

    private static String uuid(String text) {
        return UUID.nameUUIDFromBytes(text.getBytes(Charset.forName("UTF-8"))).toString().replace("-", "");
    }

    /** Answers are given at once, so there is no result to take back. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
