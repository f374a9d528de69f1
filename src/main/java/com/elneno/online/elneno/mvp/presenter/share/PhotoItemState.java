/*
 * Holds the user's choices for one photo share as a plain serializable bean, which
 * PhotoIitePresenter reads to build its upload request. String fields carry the values and boolean
 * fields carry on/off flags. The getters and setters only read and write fields, with no
 * validation. Navigation starts enabled; every other flag starts false, the numbers start at zero
 * and the references start at null until set.
 */
package com.elneno.online.elneno.mvp.presenter.share;

import java.io.Serializable;
import java.util.UUID;

/*该类实现Serializable接口，可实现对象数据序列化。*/
public class PhotoItemState implements Serializable {
    private String tag;
    private boolean isTag;
    private String title;   //标题
    private boolean isTitle;
    private String mood;
    private boolean isMoodl;
    /**
     * Starts true, so the presenter adds encrypted coordinates unless setNavigation(false) is
     * called.
     */
    private boolean isNavigation = true;

    /**
     * When true, the presenter also uploads the file at RecordingPath and may add a voiceUrl.
     */
    private boolean isRecording;

    private String RecordingPath;


    private int isUntaggable;
    /**
     * Kept as a float; the presenter turns it into a decimal string before encrypting it, so only
     * float precision reaches the request.
     */
    private float latitude;  //纬度
    private float longitude; //经度
    private String time;
    /**
     * Must be set before the presenter's send, which calls toString on it for shareId.
     */
    private UUID uuid;

    private String sendStr;

    /**
     * Local file path, sent as localIdentifier and also used as the source of the image upload.
     */
    private String imgPath;

    public String getSendStr() {
        return sendStr;
    }

    public void setSendStr(String sendStr) {
        this.sendStr = sendStr;
    }

    public UUID getUuid() {
        return uuid;
    }

    public void setUuid(UUID uuid) {
        this.uuid = uuid;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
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

    public int getIsUntaggable() {
        return isUntaggable;
    }

    public void setIsUntaggable(int isUntaggable) {
        this.isUntaggable = isUntaggable;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isTag() {
        return isTag;
    }

    /**
     * Overloads setTag(String): a boolean argument sets only the flag and a String sets only the
     * text; a null argument resolves to the String version because a primitive boolean cannot take
     * null.
     */
    public void setTag(boolean tag) {
        isTag = tag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isTitle() {
        return isTitle;
    }

    /**
     * Same overload pattern as setTag: the boolean form changes only isTitle, not the title text.
     */
    public void setTitle(boolean title) {
        isTitle = title;
    }

    public String getMood() {
        return mood;
    }

    public void setMood(String mood) {
        this.mood = mood;
    }

    public boolean isMoodl() {
        return isMoodl;
    }

    public void setMoodl(boolean moodl) {
        isMoodl = moodl;
    }

    public boolean isNavigation() {
        return isNavigation;
    }

    public void setNavigation(boolean navigation) {
        isNavigation = navigation;
    }

    public boolean isRecording() {
        return isRecording;
    }

    public void setRecording(boolean recording) {
        isRecording = recording;
    }

    public String getRecordingPath() {
        return RecordingPath;
    }

    public void setRecordingPath(String recordingPath) {
        RecordingPath = recordingPath;
    }

    @Override
    public String toString() {
        // Lists every field; string fields are wrapped in single quotes, and a null string prints
        // as null inside them.
        return "PhotoItemState{" +
                "tag='" + tag + '\'' +
                ", isTag=" + isTag +
                ", title='" + title + '\'' +
                ", isTitle=" + isTitle +
                ", mood='" + mood + '\'' +
                ", isMoodl=" + isMoodl +
                ", isNavigation=" + isNavigation +
                ", isRecording=" + isRecording +
                ", RecordingPath='" + RecordingPath + '\'' +
                ", isUntaggable=" + isUntaggable +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", time='" + time + '\'' +
                ", uuid=" + uuid +
                ", sendStr='" + sendStr + '\'' +
                ", imgPath='" + imgPath + '\'' +
                '}';
    }
}
