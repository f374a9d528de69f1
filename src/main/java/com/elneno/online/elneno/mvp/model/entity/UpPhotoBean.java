/*
 * Describes one photo point. Size, timestamp, coordinates, altitude and course angle are all kept
 * as strings exactly as set; only has_geo is a boolean. Identity rests on local_identifier alone,
 * so hash-based collections treat beans with the same identifier as one item. The nested
 * UPDataJson puts a list of these points and a secretKey string into a single payload object.
 */
package com.elneno.online.elneno.mvp.model.entity;

import java.util.List;
import java.util.Objects;

public class UpPhotoBean {

    private String altitude;
    private String course_angle;
    private boolean has_geo;
    private String height;
    private String latitude;
    private String local_identifier;
    private String longitude;
    private String picture_timestamp;
    private String width;

    public String getAltitude() {
        return altitude;
    }

    public void setAltitude(String altitude) {
        this.altitude = altitude;
    }

    public String getCourse_angle() {
        return course_angle;
    }

    public void setCourse_angle(String course_angle) {
        this.course_angle = course_angle;
    }

    public boolean isHas_geo() {
        return has_geo;
    }

    public void setHas_geo(boolean has_geo) {
        this.has_geo = has_geo;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLocal_identifier() {
        return local_identifier;
    }

    public void setLocal_identifier(String local_identifier) {
        this.local_identifier = local_identifier;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getPicture_timestamp() {
        return picture_timestamp;
    }

    public void setPicture_timestamp(String picture_timestamp) {
        this.picture_timestamp = picture_timestamp;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    @Override
    public String toString() {
        return "UpPhotoBean{" +
                "altitude='" + altitude + '\'' +
                ", course_angle='" + course_angle + '\'' +
                ", has_geo=" + has_geo +
                ", height='" + height + '\'' +
                ", latitude='" + latitude + '\'' +
                ", local_identifier='" + local_identifier + '\'' +
                ", longitude='" + longitude + '\'' +
                ", picture_timestamp='" + picture_timestamp + '\'' +
                ", width='" + width + '\'' +
                '}';
    }

    /**
     * Two beans are equal when their local_identifier values match, whatever their other fields
     * hold; two beans with null identifiers are also equal. Example: a HashSet given points with
     * identifiers a, a and b keeps two of them, and the one kept for a is the first one added.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof UpPhotoBean && Objects.equals(this.local_identifier, ((UpPhotoBean)obj).getLocal_identifier())){
            return true;
        }
        return false;
    }

    /**
     * Hashes only local_identifier, which keeps it consistent with equals; a null identifier
     * hashes to 0. If local_identifier changes while the bean is in a HashSet or is a HashMap key,
     * the bean sits in the wrong bucket and lookups miss it.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(local_identifier);
    }

    public static class UPDataJson{
        /**
         * The field is named footPoints, but its accessors are getList and setList. A field-based
         * JSON mapper such as Gson reads the field name, so the JSON key would be footPoints.
         */
        private List<UpPhotoBean> footPoints;
        private String secretKey;

        public List<UpPhotoBean> getList() {
            return footPoints;
        }

        public void setList(List<UpPhotoBean> footPoints) {
            this.footPoints = footPoints;
        }

        public String getSecretKey() {
            return secretKey;
        }

        public void setSecretKey(String secretKey) {
            this.secretKey = secretKey;
        }
    }
}
