// Stand-in for MVPArms (com.jess.arms): tracks the app's activities through
// Application.ActivityLifecycleCallbacks and starts activities from the current one.
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class AppManager {
    private static final AppManager sInstance = new AppManager();
    private Application mApplication;
    private final List<Activity> mActivities = new ArrayList<>();
    private Activity mCurrentActivity;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return sInstance;
    }

    /** Called once by the application: from then on every activity is tracked. */
    public synchronized AppManager init(Application application) {
        mApplication = application;
        mActivities.clear();
        mCurrentActivity = null;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                synchronized (AppManager.this) {
                    mActivities.add(activity);
                    mCurrentActivity = activity;
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                synchronized (AppManager.this) {
                    mCurrentActivity = activity;
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            // Stopping leaves the current activity set, so it can name a stopped activity; MVPArms
            // clears it when the current activity stops.
            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                synchronized (AppManager.this) {
                    mActivities.remove(activity);
                    if (mCurrentActivity == activity) {
                        // Falls back to the last tracked activity: with A then B created and B
                        // destroyed, A becomes current even if not resumed; MVPArms only removes
                        // it from the list.
                        mCurrentActivity = mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
                    }
                }
            }
        });
        return this;
    }

    /** The last resumed (or, before any resume, the last created) activity still alive; null if none. */
    public synchronized Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    /** Finishes every tracked activity except those of the given classes. */
    public void killAll(Class<?>... excludeActivityClasses) {
        List<Class<?>> excluded = Arrays.asList(excludeActivityClasses);
        List<Activity> activities;
        synchronized (this) {
            activities = new ArrayList<>(mActivities);
        }
        for (Activity activity : activities) {
            if (!excluded.contains(activity.getClass())) {
                activity.finish();
            }
        }
    }

    public void startActivity(Intent intent) {
        Activity current = getCurrentActivity();
        if (current != null) {
            current.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mApplication.startActivity(intent);
        }
    }

    public void startActivity(Class<?> activityClass) {
        Context context = getCurrentActivity() != null ? getCurrentActivity() : mApplication;
        startActivity(new Intent(context, activityClass));
    }
}
