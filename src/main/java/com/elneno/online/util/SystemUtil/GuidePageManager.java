/*
 * Keeps one boolean per page tag in the private guide_page preferences; a tag never set reads as
 * not yet shown.
 */
package com.elneno.online.util.SystemUtil;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers, per page tag, whether its one-time guide has been shown.
 */
public class GuidePageManager {
    private static final String SP_NAME = "guide_page";

    public static boolean hasNotShowed(Activity activity, String pageTag) {
        return !preferences(activity).getBoolean(pageTag, false);
    }

    static void setShowed(Activity activity, String pageTag) {
        // apply() writes to disk later, but the in-memory value changes at once, so hasNotShowed
        // sees it straight away.
        preferences(activity).edit().putBoolean(pageTag, true).apply();
    }

    private static SharedPreferences preferences(Activity activity) {
        return activity.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}
