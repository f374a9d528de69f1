// Stand-in for MVPArms (com.jess.arms): the Application. It finds the app's ConfigModules (manifest
// <meta-data android:name="<class>" android:value="ConfigModule"/>), builds the AppComponent from their
// options, then lets them do their start-up work.
package com.jess.arms.base;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class BaseApplication extends Application implements App {
    private static final String MODULE_VALUE = "ConfigModule";
    private AppComponent mAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        List<ConfigModule> modules = configModules();
        GlobalConfigModule.Builder builder = GlobalConfigModule.builder();
        for (ConfigModule module : modules) {
            module.applyOptions(this, builder);
        }
        final GlobalConfigModule config = builder.build();
        final AppManager appManager = AppManager.getAppManager().init(this);
        final IRepositoryManager repositoryManager = new RepositoryManager(config);
        final RxErrorHandler errorHandler = new RxErrorHandler(this, config.responseErrorListener());
        final ImageLoader imageLoader = new ImageLoader();
        // Built by hand rather than by Dagger as in MVPArms; each getter returns one instance made
        // above.
        mAppComponent = new AppComponent() {
            @Override
            public Application application() {
                return BaseApplication.this;
            }

            @Override
            public AppManager appManager() {
                return appManager;
            }

            @Override
            public IRepositoryManager repositoryManager() {
                return repositoryManager;
            }

            @Override
            public RxErrorHandler rxErrorHandler() {
                return errorHandler;
            }

            @Override
            public ImageLoader imageLoader() {
                return imageLoader;
            }

            @Override
            public Gson gson() {
                return config.gson();
            }
        };
        // MVPArms' ConfigModule has no onAppCreate; its start-up hooks come from the AppLifecycles
        // the modules inject.
        for (ConfigModule module : modules) {
            module.onAppCreate(this);
        }
    }

    @Override
    public AppComponent getAppComponent() {
        return mAppComponent;
    }

    private List<ConfigModule> configModules() {
        List<ConfigModule> modules = new ArrayList<>();
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                for (String key : metaData.keySet()) {
                    if (MODULE_VALUE.equals(metaData.get(key))) {
                        modules.add((ConfigModule) Class.forName(key).newInstance());
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException | ReflectiveOperationException e) {
            throw new IllegalStateException("cannot load the ConfigModules", e);
        }
        return modules;
    }
}
