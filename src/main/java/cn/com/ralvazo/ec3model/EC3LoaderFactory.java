/*
 * Implements LoaderFactory against the content platform. Each method names a path, a type code and
 * the expected data type. call packs the alternating name-value arguments into a map and sends it
 * as GET or POST to the host Config gives at that moment. The type codes are what ENHttp hands to
 * Config.getApiVersion, and results reach the callbacks on the main thread.
 */
package cn.com.ralvazo.ec3model;

import com.google.gson.reflect.TypeToken;

import cn.com.ralvazo.appmodel.LoaderFactory;
import cn.com.ralvazo.appmodel.channel.bean.UIChannel;
import cn.com.ralvazo.appmodel.news.bean.UINews;
import cn.com.ralvazo.easymakelibrary.Callback;
import cn.com.ralvazo.easymakelibrary.network.ENCancelable;
import cn.com.ralvazo.easymakelibrary.network.ENHttp;
import cn.com.ralvazo.easymakelibrary.tools.Config;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 内容平台（EC3）的加载器
 */
public class EC3LoaderFactory implements LoaderFactory {
    /**
     * Built once and reused, because each TypeToken creates an anonymous subclass to capture the
     * generic type.
     */
    private static final Type CHANNELS = new TypeToken<List<UIChannel>>() {}.getType();
    private static final Type NEWS_LIST = new TypeToken<List<UINews>>() {}.getType();

    /** kv 为参数名、值交替 */
    private static <T> ENCancelable call(boolean post, String path, String type, Type dataType, Callback<T> callback,
                                         String... kv) {
        Map<String, String> params = new HashMap<>();
        // Pairs are read two at a time and an odd trailing element is ignored, so five arguments
        // give two parameters; a repeated name keeps its last value, and ENHttp later drops null
        // values.
        for (int i = 0; i + 1 < kv.length; i += 2) {
            params.put(kv[i], kv[i + 1]);
        }
        String host = Config.curConfig().getEc3Host();
        return post ? ENHttp.post(host, path, type, params, dataType, callback)
                : ENHttp.get(host, path, type, params, dataType, callback);
    }

    @Override
    public ENCancelable loadMyChannels(Callback<List<UIChannel>> callback) {
        return call(false, "/channel/my", "1", CHANNELS, callback);
    }

    @Override
    public ENCancelable loadDefaultCloud(Callback<List<UIChannel>> callback) {
        return call(false, "/channel/cloud", "5", CHANNELS, callback);
    }

    @Override
    public ENCancelable loadChannelNews(String channelId, int page, int pageSize, Callback<List<UINews>> callback) {
        return call(false, "/channel/news", "6", NEWS_LIST, callback, "channelId", channelId,
                "page", String.valueOf(page), "pageSize", String.valueOf(pageSize));
    }

    @Override
    public ENCancelable loadNewsDetail(String newsId, String channelId, Callback<UINews> callback) {
        return call(false, "/news/detail", "7", UINews.class, callback, "newsId", newsId, "channelId", channelId);
    }

    @Override
    public ENCancelable collectNews(String newsId, boolean isCancel, Callback<Void> callback) {
        // isCancel is sent as the text true or false under cancel; with Void as the data type,
        // success is reported with a null value when the server sends no data.
        return call(true, "/news/collect", "14", Void.class, callback, "newsId", newsId,
                "cancel", String.valueOf(isCancel));
    }

    @Override
    public ENCancelable praiseNews(String newsId, boolean isCancel, Callback<Void> callback) {
        return call(true, "/news/praise", "16", Void.class, callback, "newsId", newsId,
                "cancel", String.valueOf(isCancel));
    }

    @Override
    public ENCancelable loadAINews(Callback<List<UINews>> callback) {
        return call(false, "/news/ai", "19", NEWS_LIST, callback);
    }

    @Override
    public ENCancelable loadHotKeywords(Callback<List<String>> callback) {
        // Unlike the list types above, this TypeToken is created anew on each call.
        return call(false, "/search/hot", "20", new TypeToken<List<String>>() {}.getType(), callback);
    }

    @Override
    public ENCancelable searchNews(String keyword, int page, int pageSize, Callback<List<UINews>> callback) {
        return call(false, "/search/news", "25", NEWS_LIST, callback, "keyword", keyword,
                "page", String.valueOf(page), "pageSize", String.valueOf(pageSize));
    }
}
