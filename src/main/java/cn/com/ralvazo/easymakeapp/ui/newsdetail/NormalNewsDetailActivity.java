/*
 * Shows a news story. The title from the list item appears at once, then loadDetail fetches the
 * full story and fills in the title and HTML body. The loading view's reload click listener calls
 * loadDetail again after a failure. news starts as the passed item and is replaced by the loaded
 * detail.
 */
package cn.com.ralvazo.easymakeapp.ui.newsdetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.ralvazo.appmodel.news.NewsModel;
import cn.com.ralvazo.appmodel.news.bean.UINews;
import cn.com.ralvazo.easymakeapp.R;
import cn.com.ralvazo.easymakeapp.ui.BaseActivity;
import cn.com.ralvazo.easymakeapp.view.LoadingImageView;
import cn.com.ralvazo.easymakelibrary.Callback;
import cn.com.ralvazo.easymakelibrary.IError;

/**
 * 普通新闻详情：标题、正文，底部为操作栏（返回、收藏、点赞、分享）
 */
public class NormalNewsDetailActivity extends BaseActivity {
    static final String EXTRA_NEWS = "news";

    @BindView(R.id.tv_title) TextView mTvTitle;
    @BindView(R.id.tv_content) TextView mTvContent;
    @BindView(R.id.iv_loading) LoadingImageView mLoading;
    OperationBar operationBar;
    UINews news;

    public static void startMe(Activity activity, UINews news) {
        activity.startActivity(new Intent(activity, NormalNewsDetailActivity.class).putExtra(EXTRA_NEWS, news));
    }

    @Override
    protected int contentLayoutId() {
        return R.layout.activity_news_detail;
    }

    @Override
    protected void setupLayout(Bundle savedInstanceState) {
        // The news extra must be present, because news is dereferenced on the next line.
        news = (UINews) getIntent().getSerializableExtra(EXTRA_NEWS);
        mTvTitle.setText(news.getTitle());
        operationBar = new OperationBar(this);
        mLoading.setClickReloadListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDetail();
            }
        });
        loadDetail();
    }

    /** 详情加载完成后操作栏才可用 */
    void loadDetail() {
        mLoading.startLoading();
        // News without a parent sends a null channel id.
        String channelId = news.getParent() == null ? null : news.getParent().getChannelId();
        NewsModel.get().loadNewsDetail(news.getId(), channelId, createCallback(new Callback<UINews>() {
            @Override
            public void onComplete(UINews data, IError error) {
                // A null result without an error also counts as a failure.
                if (error != null || data == null) {
                    mLoading.loadError();
                    return;
                }
                news = data;
                mTvTitle.setText(data.getTitle());
                // A null body shows empty text instead of passing null to Html.fromHtml.
                mTvContent.setText(data.getContent() == null ? "" : Html.fromHtml(data.getContent()));
                mLoading.loadComplete();
                // The bar gets the loaded detail last, after the loading view is marked complete.
                operationBar.setNews(data);
            }
        }));
    }
}
