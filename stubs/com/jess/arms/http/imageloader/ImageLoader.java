// Stand-in for MVPArms (com.jess.arms): loads images into views through Glide.
package com.jess.arms.http.imageloader;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

public class ImageLoader {

    public void loadImage(Context context, ImageConfigImpl config) {
        RequestOptions options = new RequestOptions();
        if (config.isCircle()) {
            options = options.circleCrop();
        }
        if (config.getCacheStrategy() == ImageConfigImpl.CACHE_NONE) {
            options = options.diskCacheStrategy(DiskCacheStrategy.NONE);
        }
        // Glide is called directly; MVPArms routes each load through a configurable loading
        // strategy.
        Glide.with(context).load(config.getUrl()).apply(options).into(config.getImageView());
    }
}
