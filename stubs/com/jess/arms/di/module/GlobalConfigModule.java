// Stand-in for MVPArms (com.jess.arms): the options the app's ConfigModule sets.
package com.jess.arms.di.module;

import com.google.gson.Gson;
import com.jess.arms.http.BaseUrl;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import okhttp3.Interceptor;

public final class GlobalConfigModule {
    private final BaseUrl mBaseUrl;
    private final Gson mGson;
    private final ResponseErrorListener mErrorListener;
    private final List<Interceptor> mInterceptors;

    private GlobalConfigModule(Builder builder) {
        // A missing base URL stays null here, whereas MVPArms falls back to a built-in default
        // URL.
        this.mBaseUrl = builder.baseUrl;
        this.mGson = builder.gson != null ? builder.gson : new Gson();
        this.mErrorListener = builder.errorListener != null ? builder.errorListener : ResponseErrorListener.EMPTY;
        this.mInterceptors = builder.interceptors;
    }

    public static Builder builder() {
        return new Builder();
    }

    public BaseUrl baseUrl() {
        return mBaseUrl;
    }

    public Gson gson() {
        return mGson;
    }

    public ResponseErrorListener responseErrorListener() {
        return mErrorListener;
    }

    public List<Interceptor> interceptors() {
        return mInterceptors;
    }

    public static final class Builder {
        private BaseUrl baseUrl;
        private Gson gson;
        private ResponseErrorListener errorListener;
        private final List<Interceptor> interceptors = new ArrayList<>();

        public Builder baseurl(BaseUrl baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder gson(Gson gson) {
            this.gson = gson;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.errorListener = listener;
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }
}
