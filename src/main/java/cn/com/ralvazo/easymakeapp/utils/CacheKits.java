/*
 * Chooses a cache directory. It prefers the external cache and falls back to the internal one when
 * getExternalCacheDir returns null, for example when external storage is unavailable.
 */
package cn.com.ralvazo.easymakeapp.utils;

import android.content.Context;

import java.io.File;

public class CacheKits {
    /** 外部缓存目录，不可用时用内部缓存目录 */
    public static File getCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        return dir != null ? dir : context.getCacheDir();
    }
}
