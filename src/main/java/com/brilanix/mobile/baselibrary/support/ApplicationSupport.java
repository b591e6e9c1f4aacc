/*
 * Keeps the one application instance in a static field for code without a Context, and tracks the
 * activities that ActivitySupport registers. exit uses that list to finish every registered
 * screen.
 */
package com.brilanix.mobile.baselibrary.support;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用基类：保存应用实例，记录打开的Activity，用于退出应用
 */
public class ApplicationSupport extends Application {

    protected static ApplicationSupport mApplication;

    /**
     * 当前未销毁的Activity，由ActivitySupport登记和注销
     */
    private List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // getApplication returns null until this line has run.
        mApplication = this;
    }

    public static ApplicationSupport getApplication() {
        return mApplication;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        // Removing an activity that was never added leaves the list unchanged.
        activities.remove(activity);
    }

    /**
     * 退出应用：结束所有登记的Activity
     */
    public void exit() {
        // A copy is walked, because each finished activity unregisters itself in onDestroy.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        // This runs while the finished activities have not yet reached onDestroy, so their later
        // removals find an empty list.
        activities.clear();
    }
}
