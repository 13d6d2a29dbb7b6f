/*
 * Stand-in for the Weibo SDK 4.x entry point (the served Weibo SDK no longer has it): keeps the
 * app's AuthInfo once installed.
 */
package com.sina.weibo.sdk;

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;

public class WbSdk {
    private static AuthInfo authInfo;

    public static void install(Context context, AuthInfo info) {
        authInfo = info;
    }
}
