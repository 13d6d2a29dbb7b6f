package cn.com.ralvazo.easymakeapp.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import cn.com.ralvazo.easymakeapp.BuildConfig;

/**
 * 打开网页前给地址加上应用的参数（来源平台与应用版本）
 */
public class UrlBuilder {
    private final Uri.Builder builder;

    private UrlBuilder(String url) {
        builder = TextUtils.isEmpty(url) ? null : Uri.parse(url).buildUpon();
    }

    public static UrlBuilder defaultBuilder(Context context, String url) {
        UrlBuilder urlBuilder = new UrlBuilder(url);
        if (urlBuilder.builder != null) {
            urlBuilder.builder.appendQueryParameter("platform", "android")
                    .appendQueryParameter("appVersion", BuildConfig.VERSION_NAME);
        }
        return urlBuilder;
    }

    /** 地址为空时返回空串 */
    public String build() {
        return builder == null ? "" : builder.build().toString();
    }
}
