/*
 * Wraps one URL. build() appends platform=android and appVersion=VERSION_NAME through Uri's
 * builder, keeping any query parameters the URL already has.
 */
package cn.com.ralvazo.easymakeapp.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import cn.com.ralvazo.easymakeapp.BuildConfig;

/**
 * 打开网页前给地址加上应用的参数（来源平台与应用版本）
 */
public class UrlBuilder {
    private final String url;

    private UrlBuilder(String url) {
        this.url = url;
    }

    public static UrlBuilder defaultBuilder(Context context, String url) {
        return new UrlBuilder(url);
    }

    /** 地址为空时返回空串 */
    public String build() {
        return TextUtils.isEmpty(url) ? "" : Uri.parse(url).buildUpon().appendQueryParameter("platform", "android")
                .appendQueryParameter("appVersion", BuildConfig.VERSION_NAME).build().toString();
    }
}
