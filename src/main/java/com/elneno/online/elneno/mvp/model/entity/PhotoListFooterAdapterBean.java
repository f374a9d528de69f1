/*
 * Represents one entry in a photo list shown by an expandable multi-type adapter. itemType is set
 * from outside and chooses the row kind, and ITEM_T and ITEM_I are the two constants declared for
 * it. The same itemType is returned both as the item type and as the expansion level. Equality and
 * hash depend only on id, so two beans with the same id count as duplicates in sets and list
 * lookups even if other fields differ. getBean copies the shared data into a
 * PhotoShareAdapterBean.
 */
package com.elneno.online.elneno.mvp.model.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.Objects;

/**
 * @Description :1.本地图片列表
 * 2.好友图片列表
 */
public class PhotoListFooterAdapterBean extends AbstractExpandableItem<PhotoListFooterAdapterBean> implements MultiItemEntity {
    /**
     * These are the two declared values for itemType, but setItemType stores any int, so nothing
     * here limits itemType to them.
     */
    public static final int ITEM_T = 0;
    public static final int ITEM_I = 1;
    private Long id;
    private String tag;
    private String local_identifier;
    private int year;
    private String date;
    private String picture_time;
    private String group_date;
    private String mood;
    /**
     * Float keeps about seven significant digits, so a longitude like 116.xxxxx retains only about
     * four decimal places.
     */
    private float latitude;
    private float longitude;
    private int has_geo;
    private int media_subtype;
    private int media_type;
    private int is_favorite;
    private int tag_score;
    private int tagId;
    private int typeNum;//为 footer 里标题的标签数量
    private int stateFlag;  //今日待标签-1操作0待标签标签1-加载中2-跳过3-加载失败

    private boolean isPlaceholder; //true将显示占位图
    private int itemType;//分类

    /**
     * A boxed Long, so it may be null, and getBean passes it on unchanged.
     */
    private Long picture_timestamp; //图片时间时间戳

    public int getIsUntaggable() {
        return isUntaggable;
    }

    public void setIsUntaggable(int isUntaggable) {
        this.isUntaggable = isUntaggable;
    }

    public Long getPicture_timestamp() {
        return picture_timestamp;
    }

    public void setPicture_timestamp(Long picture_timestamp) {
        this.picture_timestamp = picture_timestamp;
    }

    /**
     * Declared after its accessors. getBean passes it on, but toString leaves it out.
     */
    private int isUntaggable;

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public int getStateFlag() {
        return stateFlag;
    }

    public void setStateFlag(int stateFlag) {
        this.stateFlag = stateFlag;
    }

    public int getTypeNum() {
        return typeNum;
    }

    public void setTypeNum(int typeNum) {
        this.typeNum = typeNum;
    }

    public boolean isPlaceholder() {
        return isPlaceholder;
    }

    public void setPlaceholder(boolean placeholder) {
        isPlaceholder = placeholder;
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

    /**
     * Leaves out picture_timestamp and isUntaggable, so log output does not show them.
     */
    @Override
    public String toString() {
        return "PhotoListFooterAdapterBean{" +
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
                ", typeNum=" + typeNum +
                ", stateFlag=" + stateFlag +
                ", isPlaceholder=" + isPlaceholder +
                ", itemType=" + itemType +
                '}';
    }


    /**
     * Until this is called, itemType is 0, the value of ITEM_T.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Returns itemType as the expansion level too, so an item's level equals its type number; for
     * example, ITEM_I gives level 1.
     */
    @Override
    public int getLevel() {
        return itemType;
    }


    @Override
    public int getItemType() {
        return itemType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is used rather than instanceof, so a subclass instance never equals an instance
        // of this class.
        if (o == null || getClass() != o.getClass()) return false;

        PhotoListFooterAdapterBean bean = (PhotoListFooterAdapterBean) o;

        // Objects.equals treats two null ids as equal, so every bean without an id matches every
        // other bean without one.
        return Objects.equals(id, bean.id);
    }

    /**
     * Hashes the same single field that equals compares, so equal beans land in the same bucket,
     * and a null id hashes to 0.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }


    /**
     * Builds a new PhotoShareAdapterBean from this bean's data fields, including picture_timestamp
     * and isUntaggable. typeNum, stateFlag, isPlaceholder and itemType are not passed on.
     */
    public PhotoShareAdapterBean getBean() {
        PhotoShareAdapterBean bean = new PhotoShareAdapterBean();
        bean.setId(id);
        bean.setTag(tag);
        bean.setLocal_identifier(local_identifier);
        bean.setYear(year);
        bean.setDate(date);
        bean.setPicture_time(picture_time);
        bean.setGroup_date(group_date);
        bean.setMood(mood);
        bean.setLatitude(latitude);
        bean.setLongitude(longitude);
        bean.setHas_geo(has_geo);
        bean.setMedia_subtype(media_subtype);
        bean.setMedia_type(media_type);
        bean.setIs_favorite(is_favorite);
        bean.setTag_score(tag_score);
        bean.setTagId(tagId);
        bean.setPicture_timestamp(picture_timestamp);
        bean.setIsUntaggable(isUntaggable);
        return bean;
    }


}
