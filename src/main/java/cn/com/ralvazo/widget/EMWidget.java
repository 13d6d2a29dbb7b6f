/*
 * Keeps the application context, not the one passed in, and a debug flag in static fields.
 * getContext returns null and isDebug returns false until init runs.
 */
package cn.com.ralvazo.widget;

import android.content.Context;

/**
 * 控件库入口：保存应用上下文与调试开关
 */
public class EMWidget {
    private static Context context;
    private static boolean debug;

    public static void init(Context ctx, boolean isDebug) {
        context = ctx.getApplicationContext();
        debug = isDebug;
    }

    public static Context getContext() {
        return context;
    }

    public static boolean isDebug() {
        return debug;
    }
}
