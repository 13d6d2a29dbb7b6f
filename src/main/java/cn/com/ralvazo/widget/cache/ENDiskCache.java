/*
 * Resolves each named cache to a file in one shared directory. init must run first, because the
 * constructor resolves against cacheDir; a null dir means the context's cache directory.
 */
package cn.com.ralvazo.widget.cache;

import android.content.Context;

import java.io.File;

/**
 * 磁盘缓存：每个缓存在缓存目录下占一个以 name 命名的文件
 */
public class ENDiskCache<T> {
    private static File cacheDir;

    private final File file;
    private final Class<T> cls;

    public static void init(Context context, File dir) {
        cacheDir = dir != null ? dir : context.getCacheDir();
        cacheDir.mkdirs();
    }

    public ENDiskCache(String name, Class<T> cls) {
        this.file = new File(cacheDir, name);
        this.cls = cls;
    }
}
