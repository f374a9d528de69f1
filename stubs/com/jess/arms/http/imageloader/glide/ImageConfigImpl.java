// Stand-in for MVPArms (com.jess.arms): what ImageLoader loads, and into which view.
package com.jess.arms.http.imageloader.glide;

import android.widget.ImageView;

public class ImageConfigImpl {
    /** cacheStrategy values: Glide's automatic disk cache (the default), or no disk cache. */
    public static final int CACHE_AUTOMATIC = 0;
    /**
     * Here 0 keeps Glide's automatic disk cache; in MVPArms 0 picks DiskCacheStrategy.ALL and
     * other numbers pick further strategies.
     */
    public static final int CACHE_NONE = 1;

    private final String url;
    private final ImageView imageView;
    private final boolean isCircle;
    private final int cacheStrategy;

    private ImageConfigImpl(Builder builder) {
        this.url = builder.url;
        this.imageView = builder.imageView;
        this.isCircle = builder.isCircle;
        this.cacheStrategy = builder.cacheStrategy;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getUrl() {
        return url;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public boolean isCircle() {
        return isCircle;
    }

    public int getCacheStrategy() {
        return cacheStrategy;
    }

    public static final class Builder {
        private String url;
        private ImageView imageView;
        private boolean isCircle;
        private int cacheStrategy = CACHE_AUTOMATIC;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder imageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        public Builder isCircle(boolean isCircle) {
            this.isCircle = isCircle;
            return this;
        }

        public Builder cacheStrategy(int cacheStrategy) {
            this.cacheStrategy = cacheStrategy;
            return this;
        }

        public ImageConfigImpl build() {
            return new ImageConfigImpl(this);
        }
    }
}
