/*
 * Singleton front for news requests. The list, detail, collect and praise calls pass straight to
 * the LoaderFactory and return its ENCancelable. The AI recommendation list is cached after its
 * first successful load.
 */
package cn.com.ralvazo.appmodel.news;

import cn.com.ralvazo.appmodel.AppModel;
import cn.com.ralvazo.appmodel.news.bean.UINews;
import cn.com.ralvazo.easymakelibrary.Callback;
import cn.com.ralvazo.easymakelibrary.IError;
import cn.com.ralvazo.easymakelibrary.network.ENCancelable;

import java.util.List;

/**
 * 新闻：列表、详情、收藏、点赞、AI 推荐
 */
public class NewsModel {
    private static NewsModel instance;
    /**
     * Stays null until a load succeeds; once set, it is returned for every later call and is never
     * refreshed here.
     */
    private List<UINews> aiNews;

    public static synchronized NewsModel get() {
        if (instance == null) {
            instance = new NewsModel();
        }
        return instance;
    }

    public ENCancelable loadChannelNews(String channelId, int page, int pageSize, Callback<List<UINews>> callback) {
        return AppModel.getLoaderFactory().loadChannelNews(channelId, page, pageSize, callback);
    }

    public ENCancelable loadNewsDetail(String newsId, String channelId, Callback<UINews> callback) {
        return AppModel.getLoaderFactory().loadNewsDetail(newsId, channelId, callback);
    }

    /** 收藏，isCancel 为真时取消收藏 */
    public ENCancelable collectionNews(String newsId, boolean isCancel, Callback<Void> callback) {
        return AppModel.getLoaderFactory().collectNews(newsId, isCancel, callback);
    }

    /**
     * When isCancel is true, the praise is withdrawn.
     */
    public ENCancelable praiseNews(String newsId, boolean isCancel, Callback<Void> callback) {
        return AppModel.getLoaderFactory().praiseNews(newsId, isCancel, callback);
    }

    /**
     * AI 推荐新闻：已预加载时直接返回，callback 可为 null（仅预加载）
     */
    public void loadAITuijianNews(final Callback<List<UINews>> callback) {
        // On a cache hit, the callback runs synchronously before this method returns, with a null
        // error.
        if (aiNews != null) {
            if (callback != null) {
                callback.onComplete(aiNews, null);
            }
            return;
        }
        AppModel.getLoaderFactory().loadAINews(new Callback<List<UINews>>() {
            @Override
            public void onComplete(List<UINews> data, IError error) {
                // On error, the data still goes to the callback unchanged, but the cache stays
                // null, so the next call tries the server again.
                if (error == null) {
                    aiNews = data;
                }
                if (callback != null) {
                    callback.onComplete(data, error);
                }
            }
        });
    }
}
