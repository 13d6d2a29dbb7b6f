/*
 * Lifecycle listener that reports each activity's resume and pause to AnalyticsKits and ignores
 * the other lifecycle events.
 */
package cn.com.ralvazo.easymakeapp;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import cn.com.ralvazo.easymakeapp.analytics.AnalyticsKits;

/**
 * 每个页面的显示与离开交给统计
 */
public class MyActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override public void onActivityStarted(Activity activity) {
    }

    @Override public void onActivityResumed(Activity activity) {
        // Resume and pause come as a pair for each period an activity is in the foreground, so
        // each shown page produces one start report and one end report.
        AnalyticsKits.onResume(activity);
    }

    @Override public void onActivityPaused(Activity activity) {
        AnalyticsKits.onPause(activity);
    }

    @Override public void onActivityStopped(Activity activity) {
    }

    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override public void onActivityDestroyed(Activity activity) {
    }
}
