package com.elneno.online.elneno.mvp.model.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import java.util.Objects;

@Entity
public class DBFootPointBean {
    @Id
    private Long id;
    private String city;
    private String scenic_area;
    private String scenic_spot;
    private String latitude;
    private String longitude;
    private double altitude;
    private double course_angle;
    private String width;
    private String height;
    private String local_identifier;
    private String picture_time;
    private long picture_timestamp;
    private boolean has_geo;
    private String tags;
    private String user_tags;
    private long tag_score;
    private int behavior_score;
    private boolean is_favorite;
    private int media_type;
    private int media_subtype;
    private String source_type;
    private String tag_time;
    private String geohash;
    private long tag_timestamp;
    @Generated(hash = 1370041652)
    public DBFootPointBean(Long id, String city, String scenic_area,
            String scenic_spot, String latitude, String longitude,
            double altitude, double course_angle, String width, String height,
            String local_identifier, String picture_time,
            long picture_timestamp, boolean has_geo, String tags,
            String user_tags, long tag_score, int behavior_score,
            boolean is_favorite, int media_type, int media_subtype,
            String source_type, String tag_time, String geohash,
            long tag_timestamp) {
        this.id = id;
        this.city = city;
        this.scenic_area = scenic_area;
        this.scenic_spot = scenic_spot;
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.course_angle = course_angle;
        this.width = width;
        this.height = height;
        this.local_identifier = local_identifier;
        this.picture_time = picture_time;
        this.picture_timestamp = picture_timestamp;
        this.has_geo = has_geo;
        this.tags = tags;
        this.user_tags = user_tags;
        this.tag_score = tag_score;
        this.behavior_score = behavior_score;
        this.is_favorite = is_favorite;
        this.media_type = media_type;
        this.media_subtype = media_subtype;
        this.source_type = source_type;
        this.tag_time = tag_time;
        this.geohash = geohash;
        this.tag_timestamp = tag_timestamp;
    }
    @Generated(hash = 157373103)
    public DBFootPointBean() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getCity() {
        return this.city;
    }
    public void setCity(String city) {
        this.city = city;
    }
    public String getScenic_area() {
        return this.scenic_area;
    }
    public void setScenic_area(String scenic_area) {
        this.scenic_area = scenic_area;
    }
    public String getScenic_spot() {
        return this.scenic_spot;
    }
    public void setScenic_spot(String scenic_spot) {
        this.scenic_spot = scenic_spot;
    }
    public String getLatitude() {
        return this.latitude;
    }
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }
    public String getLongitude() {
        return this.longitude;
    }
    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
    public double getAltitude() {
        return this.altitude;
    }
    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }
    public double getCourse_angle() {
        return this.course_angle;
    }
    public void setCourse_angle(double course_angle) {
        this.course_angle = course_angle;
    }
    public String getWidth() {
        return this.width;
    }
    public void setWidth(String width) {
        this.width = width;
    }
    public String getHeight() {
        return this.height;
    }
    public void setHeight(String height) {
        this.height = height;
    }
    public String getLocal_identifier() {
        return this.local_identifier;
    }
    public void setLocal_identifier(String local_identifier) {
        this.local_identifier = local_identifier;
    }
    public String getPicture_time() {
        return this.picture_time;
    }
    public void setPicture_time(String picture_time) {
        this.picture_time = picture_time;
    }
    public long getPicture_timestamp() {
        return this.picture_timestamp;
    }
    public void setPicture_timestamp(long picture_timestamp) {
        this.picture_timestamp = picture_timestamp;
    }
    public boolean getHas_geo() {
        return this.has_geo;
    }
    public void setHas_geo(boolean has_geo) {
        this.has_geo = has_geo;
    }
    public String getTags() {
        return this.tags;
    }
    public void setTags(String tags) {
        this.tags = tags;
    }
    public String getUser_tags() {
        return this.user_tags;
    }
    public void setUser_tags(String user_tags) {
        this.user_tags = user_tags;
    }
    public long getTag_score() {
        return this.tag_score;
    }
    public void setTag_score(long tag_score) {
        this.tag_score = tag_score;
    }
    public int getBehavior_score() {
        return this.behavior_score;
    }
    public void setBehavior_score(int behavior_score) {
        this.behavior_score = behavior_score;
    }
    public boolean getIs_favorite() {
        return this.is_favorite;
    }
    public void setIs_favorite(boolean is_favorite) {
        this.is_favorite = is_favorite;
    }
    //媒体类型：0图片、1视频
    public int getMedia_type() {
        return this.media_type;
    }
    public void setMedia_type(int media_type) {
        this.media_type = media_type;
    }
    public int getMedia_subtype() {
        return this.media_subtype;
    }
    public void setMedia_subtype(int media_subtype) {
        this.media_subtype = media_subtype;
    }
    public String getSource_type() {
        return this.source_type;
    }
    public void setSource_type(String source_type) {
        this.source_type = source_type;
    }
    public String getTag_time() {
        return this.tag_time;
    }
    public void setTag_time(String tag_time) {
        this.tag_time = tag_time;
    }
    public String getGeohash() {
        return this.geohash;
    }
    public void setGeohash(String geohash) {
        this.geohash = geohash;
    }
    public long getTag_timestamp() {
        return this.tag_timestamp;
    }
    public void setTag_timestamp(long tag_timestamp) {
        this.tag_timestamp = tag_timestamp;
    }

    @Override
    public String toString() {
        return "DBFootPointBean{" +
                "id=" + id +
                ", city='" + city + '\'' +
                ", scenic_area='" + scenic_area + '\'' +
                ", scenic_spot='" + scenic_spot + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", altitude=" + altitude +
                ", course_angle=" + course_angle +
                ", width='" + width + '\'' +
                ", height='" + height + '\'' +
                ", local_identifier='" + local_identifier + '\'' +
                ", picture_time='" + picture_time + '\'' +
                ", picture_timestamp=" + picture_timestamp +
                ", has_geo=" + has_geo +
                ", tags='" + tags + '\'' +
                ", user_tags='" + user_tags + '\'' +
                ", tag_score=" + tag_score +
                ", behavior_score=" + behavior_score +
                ", is_favorite=" + is_favorite +
                ", media_type=" + media_type +
                ", media_subtype=" + media_subtype +
                ", source_type='" + source_type + '\'' +
                ", tag_time='" + tag_time + '\'' +
                ", geohash='" + geohash + '\'' +
                ", tag_timestamp=" + tag_timestamp +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if(o instanceof DBFootPointBean && Objects.equals(this.local_identifier, ((DBFootPointBean)o).getLocal_identifier())){
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(local_identifier);
    }
}
