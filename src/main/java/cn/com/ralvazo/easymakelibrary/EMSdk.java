/*
 * Reports whether the library was built in debug mode, using BuildConfig.DEBUG.
 */
package cn.com.ralvazo.easymakelibrary;

public class EMSdk {
    public static boolean isDebug() {
        return BuildConfig.DEBUG;
    }
}
