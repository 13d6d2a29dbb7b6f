/*
 * Reads a build-time constant to choose the home layout style; any non-zero HOME_CENTER value
 * means true.
 */
package cn.com.ralvazo.easymakeapp.app;

import cn.com.ralvazo.easymakeapp.BuildConfig;

/**
 * 按构建配置区分的界面样式
 */
public class AppStyle {
    /** 首页是否为中间凸起的样式（BuildConfig.HOME_CENTER 非 0） */
    public static boolean homeCenter() {
        return BuildConfig.HOME_CENTER != 0;
    }
}
