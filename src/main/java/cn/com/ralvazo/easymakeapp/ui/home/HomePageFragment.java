/*
 * Shows one channel's news as a paged, pull-to-refresh list and opens the tapped story.
 * createFragment stores the channel in the arguments, and setupLayout reads it back to build a
 * NewsListKits whose loadPage asks NewsModel for that channel's pages. openNews is static and
 * takes the activity and channel name as arguments, so it uses no fragment state. It picks the
 * detail screen from the news type. NewsListKits draws rows, and its subclasses supply loadPage.
 */
package cn.com.ralvazo.easymakeapp.ui.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.ralvazo.appmodel.channel.bean.UIChannel;
import cn.com.ralvazo.appmodel.news.NewsModel;
import cn.com.ralvazo.appmodel.news.bean.UINews;
import cn.com.ralvazo.easymakeapp.R;
import cn.com.ralvazo.easymakeapp.ui.BaseFragment;
import cn.com.ralvazo.easymakeapp.ui.newsdetail.NormalNewsDetailActivity;
import cn.com.ralvazo.easymakeapp.ui.newsdetail.ServiceDetailActivity;
import cn.com.ralvazo.easymakeapp.utils.imageloader.ImageLoadKits;
import cn.com.ralvazo.easymakeapp.utils.recyclerview.BaseRvListKits;
import cn.com.ralvazo.easymakeapp.view.LoadingImageView;
import cn.com.ralvazo.easymakeapp.view.ptrlayout.EMPtrFrameLayout;
import cn.com.ralvazo.easymakeapp.zhibo.LandscapeLiveActivity;
import cn.com.ralvazo.easymakeapp.zhibo.PortraitLiveActivity;
import cn.com.ralvazo.easymakelibrary.Callback;
import cn.com.ralvazo.easymakelibrary.network.ENCancelable;

import java.util.List;

/**
 * 一个频道的新闻列表
 */
public class HomePageFragment extends BaseFragment {
    static final String KEY_CHANNEL = "channel";

    @BindView(R.id.ptr) EMPtrFrameLayout mPtr;
    @BindView(R.id.rv_list) RecyclerView mRvList;
    @BindView(R.id.iv_loading) LoadingImageView mLoading;
    UIChannel channel;

    public static Fragment createFragment(UIChannel channel) {
        Bundle args = new Bundle();
        // The channel travels as a Serializable argument under KEY_CHANNEL, so setupLayout can
        // recover it with the same key.
        args.putSerializable(KEY_CHANNEL, channel);
        return create(HomePageFragment.class, args);
    }

    @Override
    protected int contentViewId() {
        return R.layout.fragment_home_page;
    }

    @Override
    protected void setupLayout(View rootView, Bundle savedInstanceState) {
        channel = (UIChannel) getArguments().getSerializable(KEY_CHANNEL);
        NewsListKits kits = new NewsListKits(getActivity(), mPtr, mRvList, mLoading) {
            @Override
            protected ENCancelable loadPage(int page, Callback<List<UINews>> callback) {
                // Each page request sends this channel's id, the requested page number and
                // pageSize().
                return NewsModel.get().loadChannelNews(channel.getId(), page, pageSize(), createCallback(callback));
            }
        };
        kits.setRvListItemClickListener(new BaseRvListKits.RvListItemClickListener() {
            @Override
            public void onItemClick(View view, BaseRvListKits.AdapterItem item) {
                // Items are cast to UINews, the type this kit is declared over. The channel name
                // is passed along for the live screens.
                openNews(getActivity(), channel.getName(), (UINews) item.item());
            }
        });
        // init runs after the click listener is set, so the listener is in place before the list
        // starts.
        kits.init();
    }

    /**
     * 按新闻类型打开：直播（横屏/竖屏）、有目标地址的服务、其他为普通详情
     */
    public static void openNews(Activity activity, String channelName, UINews news) {
        // Order matters: the live type is checked first, then the service type, which counts only
        // with a non-empty target URL. A service item with a null or empty URL falls through to
        // the normal detail screen like any other type.
        if (news.getUIType() == UINews.UI_TYPE_LIVE) {
            if (news.isPortraitLive()) {
                PortraitLiveActivity.startMe(activity, channelName, news);
            } else {
                LandscapeLiveActivity.startMe(activity, channelName, news);
            }
        } else if (news.getUIType() == UINews.UI_TYPE_SERVICE && !TextUtils.isEmpty(news.getTargetUrl())) {
            ServiceDetailActivity.startMe(activity, news);
        } else {
            NormalNewsDetailActivity.startMe(activity, news);
        }
    }

    /** 新闻列表：小图 + 标题 */
    public abstract static class NewsListKits extends BaseRvListKits<UINews> {
        public NewsListKits(Activity activity, EMPtrFrameLayout ptr, RecyclerView rv, LoadingImageView loading) {
            super(activity, null, ptr, rv, loading);
        }

        @Override
        protected int itemLayout() {
            return R.layout.item_news;
        }

        @Override
        protected void bindItem(View itemView, UINews item) {
            ((TextView) itemView.findViewById(R.id.tv_title)).setText(item.getTitle());
            ImageView pic = itemView.findViewById(R.id.iv_pic);
            // Example: with no medias object, or with a small picture that is null or empty, url
            // ends up empty and the image is hidden.
            String url = item.getMedias() == null ? null : item.getMedias().getSmallPic();
            // Visibility is set on every bind because row views are reused, so a row that showed a
            // picture is hidden again for an item without one.
            pic.setVisibility(TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(url)) {
                ImageLoadKits.loadImage(activity, url, pic, 0, false);
            }
        }
    }
}
