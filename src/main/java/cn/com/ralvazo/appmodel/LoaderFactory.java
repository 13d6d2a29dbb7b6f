/*
 * Declares the server calls that the models delegate to. Each takes a Callback for the result and
 * returns an ENCancelable for the request in flight.
 */
package cn.com.ralvazo.appmodel;

import cn.com.ralvazo.appmodel.channel.bean.UIChannel;
import cn.com.ralvazo.appmodel.news.bean.UINews;
import cn.com.ralvazo.easymakelibrary.Callback;
import cn.com.ralvazo.easymakelibrary.network.ENCancelable;

import java.util.List;

/**
 * 模型从服务器取数据所用的加载器，由具体的后台（如 EC3LoaderFactory）实现
 */
public interface LoaderFactory {
    /** 我的频道（未登录时为默认频道） */
    ENCancelable loadMyChannels(Callback<List<UIChannel>> callback);

    /**
     * Loads the default list of cloud channels; CloudUpModel keeps it when the load succeeds.
     */
    ENCancelable loadDefaultCloud(Callback<List<UIChannel>> callback);

    /** 频道的一页新闻，page 从 1 开始 */
    ENCancelable loadChannelNews(String channelId, int page, int pageSize, Callback<List<UINews>> callback);

    ENCancelable loadNewsDetail(String newsId, String channelId, Callback<UINews> callback);

    /**
     * When isCancel is true, the collect is undone instead of added; praiseNews uses the same flag
     * the same way.
     */
    ENCancelable collectNews(String newsId, boolean isCancel, Callback<Void> callback);

    ENCancelable praiseNews(String newsId, boolean isCancel, Callback<Void> callback);

    ENCancelable loadAINews(Callback<List<UINews>> callback);

    ENCancelable loadHotKeywords(Callback<List<String>> callback);

    ENCancelable searchNews(String keyword, int page, int pageSize, Callback<List<UINews>> callback);
}
