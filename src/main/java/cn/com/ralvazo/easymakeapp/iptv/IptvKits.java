/*
 * Keeps the application context in a static field once init is called.
 */
package cn.com.ralvazo.easymakeapp.iptv;

import android.content.Context;

/**
 * 播控组件入口：保存应用上下文
 */
public class IptvKits {
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
