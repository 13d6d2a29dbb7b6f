/*
 * Searches news by keyword. The search button trims the input, rejects empty text with a toast,
 * stores the keyword and restarts the list. The list is a HomePageFragment.NewsListKits whose
 * loadPage asks SearchModel for each page of the stored keyword. Tapping a result opens that news
 * item with its parent channel name, or with null when it has no parent.
 */
package cn.com.ralvazo.easymakeapp.ui.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ralvazo.appmodel.news.bean.UINews;
import cn.com.ralvazo.appmodel.search.SearchModel;
import cn.com.ralvazo.easymakeapp.R;
import cn.com.ralvazo.easymakeapp.ui.BaseActivity;
import cn.com.ralvazo.easymakeapp.ui.home.HomePageFragment;
import cn.com.ralvazo.easymakeapp.utils.recyclerview.BaseRvListKits;
import cn.com.ralvazo.easymakeapp.view.LoadingImageView;
import cn.com.ralvazo.easymakeapp.view.dialog.DialogKits;
import cn.com.ralvazo.easymakelibrary.Callback;
import cn.com.ralvazo.easymakelibrary.network.ENCancelable;
import cn.com.ralvazo.widget.tools.ViewKits;

import java.util.List;

/**
 * 搜索新闻：输入关键词，列出结果，点击打开新闻
 */
public class SearchActivity extends BaseActivity {
    @BindView(R.id.et_keywords) EditText mEtKeywords;
    @BindView(R.id.rv_list) RecyclerView mRvList;
    @BindView(R.id.iv_loading) LoadingImageView mLoading;
    HomePageFragment.NewsListKits kits;
    /**
     * Null until the first successful search; loadPage reads it each time a page loads.
     */
    String keyword;

    /** keyword 未用（首页传 null） */
    public static void openSearch(Context context, String keyword) {
        context.startActivity(new Intent(context, SearchActivity.class));
    }

    @Override
    protected int contentLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void setupLayout(Bundle savedInstanceState) {
        kits = new HomePageFragment.NewsListKits(this, null, mRvList, mLoading) {
            @Override
            protected ENCancelable loadPage(int page, Callback<List<UINews>> callback) {
                // The keyword is read when each page loads, so pages after a new search use the
                // new keyword.
                return SearchModel.get().search(keyword, page, pageSize(), createCallback(callback));
            }
        };
        kits.setRvListItemClickListener(new BaseRvListKits.RvListItemClickListener() {
            @Override
            public void onItemClick(View view, BaseRvListKits.AdapterItem item) {
                // The item is cast to UINews because the list only holds news results.
                UINews news = (UINews) item.item();
                HomePageFragment.openNews(SearchActivity.this,
                        news.getParent() == null ? null : news.getParent().getChannelName(), news);
            }
        });
    }

    @OnClick(R.id.tv_search)
    public void search(View view) {
        String text = mEtKeywords.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            DialogKits.get(this).showToast(R.string.search_empty_hint);
            return;
        }
        // The keyword must be stored before init, because init restarts paging and the first page
        // reads it.
        keyword = text;
        ViewKits.hideSoftInput(this);
        kits.init();
    }

    @OnClick(R.id.iv_back)
    public void clickBack(View view) {
        finish();
    }
}
