/*
 * Plain data holder in which every field is a String, even flags, numbers, coordinates and dates.
 * Values therefore arrive and leave as text, and callers parse them themselves. The sample in the
 * class comment shows the shapes: tags and type_id are comma-separated lists, and ids_tags pairs
 * ids with names separated by colons. There is no logic beyond getters and setters.
 */
package com.elneno.online.elneno.mvp.model.entity;

public class MapWebBean {
    /**
     * media_type : 1
     * media_subtype : 1
     * has_geo : true
     * date : 2012-04-23
     * img_id : fff00ea1-dcc3-4e87-8651-06115a8c389f
     * local_identifier : asset-library://B24BFF77-0957-4680-AA73-249D2948098D?id=16&ext=JPG
     * latitude : 39.896
     * longitude : 116.485
     * tags : 普通, 故宫
     * type_id : 104,2000
     * ids_tags : 100:普通, 1005:100:故宫博物院景区
     */

    private String media_type;  //媒体类型：0图片、1视频
    private String playback_style;  //播放类型 0：静止图，1：gif 2：短视频
    /**
     * Given as year-month-day text in the sample above, kept apart from picture_timestamp.
     */
    private String date;
    /**
     * Held as text such as "true", so a check must compare strings rather than test a boolean.
     */
    private String has_geo;
    /**
     * This is text here, while DBFootPointBean keeps picture_timestamp as a long, so moving a
     * value between them needs parsing.
     */
    private String picture_timestamp;
    private String media_subtype; //媒体子类型：0视频、1实况
    private String img_id;
    private String local_identifier;
    private String latitude;
    private String longitude;
    private String tags;
    /**
     * A comma-separated id list. In the sample there is one id for each name in tags: two ids and
     * two names.
     */
    private String type_id;
    /**
     * Each comma-separated entry holds colon-separated ids followed by a tag name, so an entry may
     * carry more than one id.
     */
    private String ids_tags;
    private String is_untaggable;

    public String getMedia_type() {
        return media_type;
    }

    public void setMedia_type(String media_type) {
        this.media_type = media_type;
    }

    public String getPlayback_style() {
        return playback_style;
    }

    public void setPlayback_style(String playback_style) {
        this.playback_style = playback_style;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getHas_geo() {
        return has_geo;
    }

    public void setHas_geo(String has_geo) {
        this.has_geo = has_geo;
    }

    public String getPicture_timestamp() {
        return picture_timestamp;
    }

    public void setPicture_timestamp(String picture_timestamp) {
        this.picture_timestamp = picture_timestamp;
    }

    public String getMedia_subtype() {
        return media_subtype;
    }

    public void setMedia_subtype(String media_subtype) {
        this.media_subtype = media_subtype;
    }

    public String getImg_id() {
        return img_id;
    }

    public void setImg_id(String img_id) {
        this.img_id = img_id;
    }

    public String getLocal_identifier() {
        return local_identifier;
    }

    public void setLocal_identifier(String local_identifier) {
        this.local_identifier = local_identifier;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getIds_tags() {
        return ids_tags;
    }

    public void setIds_tags(String ids_tags) {
        this.ids_tags = ids_tags;
    }

    public String getIs_untaggable() {
        return is_untaggable;
    }

    public void setIs_untaggable(String is_untaggable) {
        this.is_untaggable = is_untaggable;
    }
}
