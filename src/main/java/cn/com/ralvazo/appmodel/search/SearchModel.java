/*
 * Singleton for search. Hot keywords are cached after each successful load, and keyword searches
 * pass straight to the LoaderFactory.
 */
package cn.com.ralvazo.appmodel.search;

import cn.com.ralvazo.appmodel.AppModel;
import cn.com.ralvazo.appmodel.news.bean.UINews;
import cn.com.ralvazo.easymakelibrary.Callback;
import cn.com.ralvazo.easymakelibrary.IError;
import cn.com.ralvazo.easymakelibrary.network.ENCancelable;

import java.util.List;

/**
 * 搜索：热词（加载后保存）与按关键词搜索新闻
 */
public class SearchModel {
    private static SearchModel instance;
    private List<String> hotKeywords;

    public static synchronized SearchModel get() {
        if (instance == null) {
            instance = new SearchModel();
        }
        return instance;
    }

    /**
     * The callback must not be null, because it is called without a check.
     */
    public void loadHotKeywords(final Callback<List<String>> callback) {
        AppModel.getLoaderFactory().loadHotKeywords(new Callback<List<String>>() {
            @Override
            public void onComplete(List<String> data, IError error) {
                if (error == null) {
                    hotKeywords = data;
                }
                // Passes the cached list rather than data: on error the caller still gets the last
                // good keywords, or null if none have loaded yet, together with the error.
                callback.onComplete(hotKeywords, error);
            }
        });
    }

    public List<String> getHotKeywords() {
        return hotKeywords;
    }

    public ENCancelable search(String keyword, int page, int pageSize, Callback<List<UINews>> callback) {
        return AppModel.getLoaderFactory().searchNews(keyword, page, pageSize, callback);
    }
}
