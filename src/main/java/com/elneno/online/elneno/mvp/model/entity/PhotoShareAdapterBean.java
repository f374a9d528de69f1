/*
 * Holds one photo record's metadata: ids, tag and score, date and time strings, coordinates, media
 * kind and several int flags. It is Serializable, so a whole record can be passed at once, for
 * example as an Android Intent extra or Bundle value. Beyond getters, setters and toString there
 * is no logic, and every value is stored as given, with no range or format checks.
 */
package com.elneno.online.elneno.mvp.model.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes that value, and copies serialized before the change then fail to
 * deserialize.
 */
public class PhotoShareAdapterBean implements Serializable {

    /**
     * A boxed Long, so id may be null. Unboxing an unset id, as in long x = bean.getId(), throws
     * NullPointerException.
     */
    private Long id;
    private String tag;
    private String local_identifier;
    private int year;
    private String date;
    private String picture_time;
    private String group_date;
    private String mood;
    /**
     * Stored as single-precision floats. Near a longitude of 100, adjacent float values are about
     * 0.0000076 degrees apart, so finer input is rounded to the nearest of them.
     */
    private float latitude;
    private float longitude;
    /**
     * Flags and media kinds are plain ints with no enforced range. What each value means is left
     * to the code that sets and reads them.
     */
    private int has_geo;
    private int media_subtype;
    private int media_type;
    private int is_favorite;
    private int tag_score;
    private int tagId;
    private int isLocation;
    private int isBrowse;
    private int isUntaggable;
    /**
     * Boxed like id, so it may be null, and unboxing an unset value throws. Its unit is not fixed
     * here.
     */
    private Long picture_timestamp;


    public Long getPicture_timestamp() {
        return picture_timestamp;
    }

    public void setPicture_timestamp(Long picture_timestamp) {
        this.picture_timestamp = picture_timestamp;
    }

    public int getIsUntaggable() {
        return isUntaggable;
    }

    public void setIsUntaggable(int isUntaggable) {
        this.isUntaggable = isUntaggable;
    }

    public int getIsLocation() {
        return isLocation;
    }

    public void setIsLocation(int isLocation) {
        this.isLocation = isLocation;
    }

    public int getIsBrowse() {
        return isBrowse;
    }

    public void setIsBrowse(int isBrowse) {
        this.isBrowse = isBrowse;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getLocal_identifier() {
        return local_identifier;
    }

    public void setLocal_identifier(String local_identifier) {
        this.local_identifier = local_identifier;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPicture_time() {
        return picture_time;
    }

    public void setPicture_time(String picture_time) {
        this.picture_time = picture_time;
    }

    public String getGroup_date() {
        return group_date;
    }

    public void setGroup_date(String group_date) {
        this.group_date = group_date;
    }

    public String getMood() {
        return mood;
    }

    public void setMood(String mood) {
        this.mood = mood;
    }

    public float getLatitude() {
        return latitude;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public int getHas_geo() {
        return has_geo;
    }

    public void setHas_geo(int has_geo) {
        this.has_geo = has_geo;
    }

    public int getMedia_subtype() {
        return media_subtype;
    }

    public void setMedia_subtype(int media_subtype) {
        this.media_subtype = media_subtype;
    }

    public int getMedia_type() {
        return media_type;
    }

    public void setMedia_type(int media_type) {
        this.media_type = media_type;
    }

    public int getIs_favorite() {
        return is_favorite;
    }

    public void setIs_favorite(int is_favorite) {
        this.is_favorite = is_favorite;
    }

    public int getTag_score() {
        return tag_score;
    }

    public void setTag_score(int tag_score) {
        this.tag_score = tag_score;
    }

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    /**
     * Builds a field-by-field string for logging. Null strings and a null id print as the text
     * null.
     */
    @Override
    public String toString() {
        return "PhotoShareAdapterBean{" +
                "id=" + id +
                ", tag='" + tag + '\'' +
                ", local_identifier='" + local_identifier + '\'' +
                ", year=" + year +
                ", date='" + date + '\'' +
                ", picture_time='" + picture_time + '\'' +
                ", group_date='" + group_date + '\'' +
                ", mood='" + mood + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", has_geo=" + has_geo +
                ", media_subtype=" + media_subtype +
                ", media_type=" + media_type +
                ", is_favorite=" + is_favorite +
                ", tag_score=" + tag_score +
                ", tagId=" + tagId +
                ", isLocation=" + isLocation +
                ", isBrowse=" + isBrowse +
                '}';
    }
}
