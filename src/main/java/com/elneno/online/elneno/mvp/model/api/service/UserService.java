package com.elneno.online.elneno.mvp.model.api.service;

import com.elneno.online.elneno.mvp.model.entity.User;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * 展示 {@link retrofit2.Retrofit#create(Class)} 中需要传入的 ApiService 及 Retrofit 的使用方法
 */
public interface UserService {
    public static final String HEADER_API_VERSION = "Accept: application/vnd.github.v3+json";

    /**
     * @param since
     * @param pageSize
     * @return
     */
    @Headers(HEADER_API_VERSION)
    @GET("/users")
    Observable<List<User>> getUsers(@Query("since") int since, @Query("per_page") int pageSize);

}
