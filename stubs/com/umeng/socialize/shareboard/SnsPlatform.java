// Stand-in for the UMeng social SDK: a platform as the share board shows it.
package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class SnsPlatform {
    public SHARE_MEDIA mPlatform;
    public String mKeyword;
    public String mShowWord;

    public SnsPlatform(SHARE_MEDIA platform, String keyword, String showWord) {
        mPlatform = platform;
        mKeyword = keyword;
        mShowWord = showWord;
    }
}
