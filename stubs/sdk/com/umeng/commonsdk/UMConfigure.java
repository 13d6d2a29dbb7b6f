/*
 * Stand-in for Umeng's common SDK (not served by any registry): keeps the configuration it is
 * given. Analytics stays off in this build (UM_APP_ID is null), so the app never calls it.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static String appKey;
    private static String channel;

    public static void init(Context context, String key, String channelName, int deviceType, String pushSecret) {
        appKey = key;
        channel = channelName;
    }
}
