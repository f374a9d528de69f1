// Stand-in for the UMeng social SDK: the platforms the app signs in and shares with.
package com.umeng.socialize.bean;

import com.umeng.socialize.shareboard.SnsPlatform;

public enum SHARE_MEDIA {
    WEIXIN("wechat", "微信"),
    WEIXIN_CIRCLE("wxcircle", "朋友圈"),
    QQ("qq", "QQ"),
    QZONE("qzone", "QQ空间"),
    SINA("sina", "微博");

    private final String name;
    private final String showWord;

    SHARE_MEDIA(String name, String showWord) {
        this.name = name;
        this.showWord = showWord;
    }

    public String getName() {
        return name;
    }

    public SnsPlatform toSnsPlatform() {
        return new SnsPlatform(this, name, showWord);
    }
}
