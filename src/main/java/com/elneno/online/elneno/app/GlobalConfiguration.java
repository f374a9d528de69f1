/*
 * Supplies the network framework's app-wide settings. Each request's base URL comes from a
 * supplier. Errors reported to the response error listener are logged and shown as a toast. An
 * interceptor adds the session token header. onAppCreate sets up the utility library and logging.
 */
package com.elneno.online.elneno.app;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.elneno.online.elneno.mvp.model.api.Api;
import com.elneno.online.util.SystemUtil.ToastyUtils;
import com.elneno.online.util.footImg.InfoUtil;
import com.google.gson.Gson;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.HttpUrl;
import okhttp3.Request;
import retrofit2.HttpException;
import timber.log.Timber;

/**
 * The app's settings for the framework, found through the manifest's meta-data (value "ConfigModule").
 * The server is Api._SERVICE unless the system property {@link #BASE_URL_PROPERTY} names another one
 * (e.g. http://127.0.0.1:8080/ for the server stand-in); it is read on every request.
 */
public final class GlobalConfiguration implements ConfigModule {
    public static final String BASE_URL_PROPERTY = "elneno.baseUrl";
    /** Header carrying the session token (InfoUtil.gettoken()) while logged in. */
    public static final String TOKEN_HEADER = "token";

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        // HttpUrl.parse returns null for text it cannot parse, so the property must hold a full
        // http or https URL.
        builder.baseurl(() -> HttpUrl.parse(System.getProperty(BASE_URL_PROPERTY, Api._SERVICE)))
                .gson(new Gson())
                .responseErrorListener((ctx, t) -> {
                    Timber.w(t);
                    ToastyUtils.showError(errorMessage(t));
                })
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    // The header is added only when the user is logged in and the token is
                    // non-empty; header() replaces any existing value of the same name.
                    if (InfoUtil.isLogin()) {
                        String token = InfoUtil.gettoken();
                        if (!token.isEmpty()) {
                            request = request.newBuilder().header(TOKEN_HEADER, token).build();
                        }
                    }
                    return chain.proceed(request);
                });
    }

    @Override
    public void onAppCreate(Application application) {
        Utils.init(application);
        // Planting only when no tree exists keeps a second call from doubling every log line.
        if (Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }
    }

    /**
     * Network failures map to fixed texts and HTTP errors to a text with the status code, e.g.
     * 500. Anything else maps to its own message, or to a fallback text.
     */
    private static String errorMessage(Throwable t) {
        if (t instanceof UnknownHostException || t instanceof ConnectException) {
            return "网络不可用";
        } else if (t instanceof SocketTimeoutException) {
            return "请求网络超时";
        } else if (t instanceof HttpException) {
            return "服务器错误(" + ((HttpException) t).code() + ")";
        }
        return t.getMessage() != null ? t.getMessage() : "未知错误";
    }
}
