/*
 * Stand-in for Mob's SDK (not served by any registry): keeps the application context it is given.
 */
package com.mob;

import android.content.Context;

public class MobSDK {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }
}
