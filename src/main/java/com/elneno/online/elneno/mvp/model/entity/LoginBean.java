package com.elneno.online.elneno.mvp.model.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user as the server answers it (login, getUserInfo, update, bindPhone), and as
 * InfoUtil keeps it in the preferences.
 */
public class LoginBean {
    private String token;
    private String headPortrait;
    private String nickname;
    private String phone;
    private List<BindInfosBean> bindInfos = new ArrayList<>();

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Never null: an answer without the list gives an empty one.
     */
    public List<BindInfosBean> getBindInfos() {
        if (bindInfos == null) {
            bindInfos = new ArrayList<>();
        }
        return bindInfos;
    }

    public void setBindInfos(List<BindInfosBean> bindInfos) {
        this.bindInfos = bindInfos;
    }

    @Override
    public String toString() {
        return "LoginBean{token='" + token + "', headPortrait='" + headPortrait + "', nickname='" + nickname
                + "', phone='" + phone + "', bindInfos=" + bindInfos + '}';
    }

    /**
     * One third-party account bound to the user.
     */
    public static class BindInfosBean {
        /**
         * "wechat", "qq" or "sina".
         */
        private String platform;
        private String nikeName;
        private String id;
        /**
         * Display name of the platform, set on the client only.
         */
        private transient String platformStr;

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public String getNikeName() {
            return nikeName;
        }

        public void setNikeName(String nikeName) {
            this.nikeName = nikeName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPlatformStr() {
            return platformStr;
        }

        public void setPlatformStr(String platformStr) {
            this.platformStr = platformStr;
        }
    }
}
