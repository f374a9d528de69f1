/*
 * Shares a bitmap as an image through the Umeng social SDK, either from a share board or directly
 * to one given platform. Both methods wrap the bitmap in a UMImage built with the application
 * context. They report the outcome through one static listener that shows a success, error or
 * cancel toast.
 */
package com.elneno.online.util.footImg;

import android.app.Activity;
import android.graphics.Bitmap;

import com.blankj.utilcode.util.Utils;
import com.elneno.online.util.SystemUtil.ToastyUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareUtils {



    /**
     * A single listener is shared by every share from both methods. onStart does nothing, so the
     * toast appears only when the share ends.
     */
    private static UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastyUtils.showSuccess("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastyUtils.showError("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastyUtils.showInfo("取消分享");
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }
    };


    /**
     * Opens a share board listing the QQ, QZONE, WEIXIN, WEIXIN_CIRCLE and SINA platforms.
     */
    public static void getPhotoUMWeb(Activity activity, Bitmap bitmap) {
        UMImage image = new UMImage(Utils.getApp(), bitmap);
        ShareAction shareAction = new ShareAction(activity)
                .setDisplayList(
                        SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA
                );

        // Picking a board entry starts a new ShareAction aimed at that platform. The branches
        // differ only in the platform, and a platform not matched here shares nothing.
        shareAction.setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                if (share_media == SHARE_MEDIA.QQ) {
                    new ShareAction(activity)
                            .setPlatform(SHARE_MEDIA.QQ)
                            .withMedia(image)
                            .setCallback(shareListener)
                            .share();
                } else if (share_media == SHARE_MEDIA.WEIXIN) {
                    new ShareAction(activity)
                            .setPlatform(SHARE_MEDIA.WEIXIN)
                            .withMedia(image)
                            .setCallback(shareListener)
                            .share();
                } else if (share_media == SHARE_MEDIA.SINA) {
                    new ShareAction(activity)
                            .setPlatform(SHARE_MEDIA.SINA)
                            .withMedia(image)
                            .setCallback(shareListener)
                            .share();
                } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                    new ShareAction(activity)
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .withMedia(image)
                            .setCallback(shareListener)
                            .share();
                } else if (share_media == SHARE_MEDIA.QZONE) {
                    new ShareAction(activity)
                            .setPlatform(SHARE_MEDIA.QZONE)
                            .withMedia(image)
                            .setCallback(shareListener)
                            .share();
                }

            }
        }).open();

    }

    /**
     * Skips the board and shares straight to the given platform with the same image and listener.
     */
    public static void share(Activity activity, SHARE_MEDIA type, Bitmap bitmap) {
        UMImage image = new UMImage(Utils.getApp(), bitmap);
                new ShareAction(activity)
                        .setPlatform(type)
                        .withMedia(image)
                        .setCallback(shareListener)
                        .share();


    }
}
