/*
 * Gives Dagger the RxJava call adapter, Gson converter and OkHttp client, which getService joins
 * into the Retrofit implementation of ConnectService, plus an SpfManager. Each method is marked
 * @Singleton, so a component of that scope keeps one of each. The Application passed in is held
 * for the module's whole life and is what getService and provideSpfManager read.
 */
package com.brilanix.mobile.drummond_doctor.dagger;

import android.app.Application;

import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.dagger.dataManager.SpfManager;
import com.brilanix.mobile.drummond_doctor.dagger.dataManager.api.ConnectService;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 全局依赖：网络请求（Retrofit + OkHttp）和本地偏好设置。
 * The server address is the string resource server_url.
 */
@Module
public class BaseModules {

    private Application application;

    public BaseModules(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    RxJavaCallAdapterFactory getCallAdapterFactory() {
        // create() yields calls that run synchronously on whatever thread subscribes, so callers
        // choose the thread with subscribeOn.
        return RxJavaCallAdapterFactory.create();
    }

    @Provides
    @Singleton
    GsonConverterFactory getGsonConvertFactory() {
        return GsonConverterFactory.create();
    }

    @Provides
    @Singleton
    OkHttpClient getClient() {
        return new OkHttpClient();
    }

    @Provides
    @Singleton
    ConnectService getService(RxJavaCallAdapterFactory callAdapterFactory, GsonConverterFactory gsonConverterFactory, OkHttpClient client) {
        // Retrofit rejects a base URL whose path does not end in a slash; the relative paths in
        // ConnectService replace whatever follows its last slash.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(application.getString(R.string.server_url))
                .client(client)
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(callAdapterFactory)
                .build();
        return retrofit.create(ConnectService.class);
    }

    @Provides
    @Singleton
    SpfManager provideSpfManager() {
        return new SpfManager(application);
    }
}
