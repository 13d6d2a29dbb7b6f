/*
 * Thin wrapper over android.util.Log that prints only after LogRecord.init has been called.
 */
package cn.com.ralvazo.easymakelibrary.tools;

import android.util.Log;

import cn.com.ralvazo.easymakelibrary.record.LogRecord;

/**
 * tag 可以是字符串或任意对象（取其类名）；LogRecord.init 之前不输出
 */
public class ENLog {
    private static String tag(Object tag) {
        // A String is used as it is, null becomes ENLog, and any other object gives its class's
        // simple name; for example, passing an ArrayList instance gives ArrayList.
        return tag instanceof String ? (String) tag : tag == null ? "ENLog" : tag.getClass().getSimpleName();
    }

    public static void d(Object tag, String msg) {
        if (LogRecord.isOn()) Log.d(tag(tag), String.valueOf(msg));
    }

    public static void e(Object tag, String msg) {
        if (LogRecord.isOn()) Log.e(tag(tag), String.valueOf(msg));
    }

    public static void e(Object tag, String msg, Throwable e) {
        if (LogRecord.isOn()) Log.e(tag(tag), String.valueOf(msg), e);
    }
}
