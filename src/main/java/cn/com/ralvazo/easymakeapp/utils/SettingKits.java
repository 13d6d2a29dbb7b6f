/*
 * Records app launches in the private "settings" preferences. Each openApp call raises open_count
 * by one (from 0 on first run) and stores the current time in milliseconds as last_open_time.
 */
package cn.com.ralvazo.easymakeapp.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用设置
 */
public class SettingKits {
    private static final String PREFS = "settings";

    /** 记录一次打开应用：次数与时间 */
    public static void openApp(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the caller is not blocked on I/O.
        sp.edit().putInt("open_count", sp.getInt("open_count", 0) + 1)
                .putLong("last_open_time", System.currentTimeMillis()).apply();
    }
}
