/*
 * Holds static state shared by the model layer: the application context from init and the
 * LoaderFactory that the models call. Both stay null until they are set.
 */
package cn.com.ralvazo.appmodel;

import android.content.Context;

/**
 * 数据模型的入口：应用上下文与取数据用的加载器工厂
 */
public class AppModel {
    private static Context context;
    private static LoaderFactory loaderFactory;

    public static void setLoaderFactory(LoaderFactory factory) {
        loaderFactory = factory;
    }

    public static LoaderFactory getLoaderFactory() {
        return loaderFactory;
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
