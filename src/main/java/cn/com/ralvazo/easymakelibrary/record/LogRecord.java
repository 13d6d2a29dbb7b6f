/*
 * Process-wide switch read by ENLog; init turns it on, and nothing here turns it off.
 */
package cn.com.ralvazo.easymakelibrary.record;

/**
 * 日志记录开关：init 之后 ENLog 才输出
 */
public class LogRecord {
    private static volatile boolean on;

    public static void init() {
        on = true;
    }

    public static boolean isOn() {
        return on;
    }
}
