/*
 * Adds nothing of its own; all WeChat callback handling comes from WXCallbackActivity.
 */
package com.elneno.online.elneno.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
