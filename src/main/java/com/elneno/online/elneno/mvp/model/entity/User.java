package com.elneno.online.elneno.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * One user of the demo list, as GET /users answers it.
 */
public class User {
    private int id;
    private String login;
    @SerializedName("avatar_url")
    private String avatarUrl;

    public int getId() {
        return id;
    }

    public String getLogin() {
        return login;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
