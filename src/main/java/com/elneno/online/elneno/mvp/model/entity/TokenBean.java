package com.elneno.online.elneno.mvp.model.entity;

/**
 * The server's answer to album/rest/data/qiniuToken: an upload token for Qiniu, the base URL the
 * uploaded files are served from, and the resource folder id used in the upload keys.
 */
public class TokenBean {
    private String token;
    private String baseUrl;
    private String resourceId;

    public String getToken() {
        return token;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getResourceId() {
        return resourceId;
    }
}
