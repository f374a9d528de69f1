package com.elneno.online.elneno.mvp.model.entity;

/**
 * One page of PhotoViewPagerAdapter: the local file and its media type (1 photo, 2 video).
 */
public class PhotoViewPagerAdapterBean {
    private String local_identifier;
    private int media_type;

    public String getLocal_identifier() {
        return local_identifier;
    }

    public void setLocal_identifier(String local_identifier) {
        this.local_identifier = local_identifier;
    }

    public int getMedia_type() {
        return media_type;
    }

    public void setMedia_type(int media_type) {
        this.media_type = media_type;
    }
}
