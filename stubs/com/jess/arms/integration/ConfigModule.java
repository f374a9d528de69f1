// Stand-in for MVPArms (com.jess.arms): the hook through which the app configures the framework.
// The application finds each implementation through a manifest <meta-data> whose name is the class
// and whose value is "ConfigModule".
package com.jess.arms.integration;

import android.app.Application;
import android.content.Context;

import com.jess.arms.di.module.GlobalConfigModule;

public interface ConfigModule {
    /** Sets the base URL, Gson, error listener and HTTP interceptors. */
    void applyOptions(Context context, GlobalConfigModule.Builder builder);

    /** Start-up work, run once the application component exists. */
    void onAppCreate(Application application);
}
