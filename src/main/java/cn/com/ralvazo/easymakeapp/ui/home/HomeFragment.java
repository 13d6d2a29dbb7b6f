/*
 * Shows the user's channels as swipeable pages under a tab indicator, with a search box that hints
 * the top hot keyword and an avatar that opens the personal page. Channel data comes from
 * ChannelModel: loadMyChannel applies the list it returns, and the model's change notifications
 * feed onMyChannelChange too. onMyChannelChange replaces the shared channels list that HomeAdapter
 * and the click handlers read, rebuilds the pages, and moves back to the channel that was showing,
 * matched by id. Listeners registered in setupLayout are removed in onDestroyView. The channel
 * editor is opened with request code 4096, and onActivityResult uses that code to jump to the
 * channel it returns.
 */
package cn.com.ralvazo.easymakeapp.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ralvazo.appmodel.channel.ChannelModel;
import cn.com.ralvazo.appmodel.channel.bean.UIChannel;
import cn.com.ralvazo.appmodel.maintab.UITab;
import cn.com.ralvazo.appmodel.search.SearchModel;
import cn.com.ralvazo.appmodel.user.UIUserChangeListener;
import cn.com.ralvazo.appmodel.user.UserModel;
import cn.com.ralvazo.appmodel.user.bean.UIUser;
import cn.com.ralvazo.easymakeapp.R;
import cn.com.ralvazo.easymakeapp.analytics.AnalyticsKits;
import cn.com.ralvazo.easymakeapp.ui.MainTabFragment;
import cn.com.ralvazo.easymakeapp.ui.mine.MineActivity;
import cn.com.ralvazo.easymakeapp.ui.search.SearchActivity;
import cn.com.ralvazo.easymakeapp.utils.imageloader.ImageLoadKits;
import cn.com.ralvazo.easymakeapp.view.LoadingImageView;
import cn.com.ralvazo.easymakelibrary.Callback;
import cn.com.ralvazo.easymakelibrary.IError;
import cn.com.ralvazo.widget.indicator.ColorIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description 主页
 */
public class HomeFragment extends MainTabFragment implements ChannelModel.OnMyChannelsListener, UIUserChangeListener {

    @BindView(R.id.viewpager) public ViewPager mViewPager;
    @BindView(R.id.tv_search) public TextView mTvSearch;
    @BindView(R.id.iv_avatar) public ImageView mIvAvatar;
    @BindView(R.id.indicator) public ColorIndicator mIndicator;
    @BindView(R.id.iv_loading) public LoadingImageView mLoading;
    private HomeAdapter mAdapter;
    /**
     * Null until the first onMyChannelChange. After that it is always replaced with a new list,
     * never changed in place, and it is the single source for page count, titles and page
     * fragments.
     */
    private List<UIChannel> channels;     //频道列表

    @Override
    protected int contentViewId() {
        return R.layout.fragment_home;
    }

    @OnClick(R.id.tv_search) public void openSearch(View v){
        SearchActivity.openSearch(getContext(), null);
    }

    @OnClick(R.id.iv_avatar) public void openMine(View v){
        MineActivity.start(getContext());
    }

    /**
     * Passes the id of the channel on screen so the editor knows which one is current. Nothing
     * opens when getPageItem returns null. Request code 4096 must match the check in
     * onActivityResult.
     */
    @OnClick(R.id.btn_channel) public void editChannel(View v) {
        String currentId = null;
        // The pager can report item 0 while the list is still empty, so the index is checked
        // against the size before it is used.
        if (channels != null && mViewPager.getCurrentItem() < channels.size()) {
            currentId = channels.get(mViewPager.getCurrentItem()).getId();
        }
        UITab pageItem = getPageItem();
        if (pageItem != null) {
            EditChannelActivity.startMe(this, pageItem.getId(), currentId, 4096);
        }
    }

    @Override
    protected void setupLayout(View rootView, Bundle savedInstanceState) {
        mAdapter = new HomeAdapter();

        mViewPager.setAdapter(mAdapter);
        mIndicator.attachViewPager(mViewPager);
        mLoading.setClickReloadListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                loadMyChannel();
            }
        });

        // Registered before the first load so that later channel changes from ChannelModel reach
        // onMyChannelChange; onDestroyView removes it.
        ChannelModel.get().registerChangeMyChannelListener(this); //订阅频道改变
        loadMyChannel();

        //加载搜索热词
        SearchModel.get().loadHotKeywords(new Callback<List<String>>() {
            @Override
            public void onComplete(List<String> data, IError error) {
                onLoadHotKeywords(data);
            }
        });

        // User changes go to onUserChange, which reloads the avatar.
        UserModel.get().registerUserChangeCallback(this);

        // A tab click only records an analytics event, and only for the two channel styles tested
        // here; other styles record nothing.
        mIndicator.setOnClickTabListener(new ColorIndicator.OnClickTabListener() {
            @Override public void onClickTab(int position) {
                if (channels != null && position < channels.size()) {
                    UIChannel channel = channels.get(position);
                    if(ChannelModel.get().getChannelType().isGongzuoshi(channel.getStyle())){
                        AnalyticsKits.onEvent(getContext(), AnalyticsKits.WORK_CHANNEL);
                    }else if(ChannelModel.get().getChannelType().isJYHome(channel.getStyle())){
                        AnalyticsKits.onEvent(getContext(), AnalyticsKits.JY_CHANNEL);
                    }
                }
            }
        });
    }

    /**
     * The error view is shown only when no pages exist. If channels are already shown, the error
     * is ignored and the old pages stay.
     */
    @Override
    public void onLoadMyChannelError(IError error) {
        if (mAdapter.getCount() == 0) {
            mLoading.loadError();
        }
    }

    @Override
    public void onMyChannelChange(List<UIChannel> data) {
        // The id of the current channel is read before the list is replaced, because the same
        // index may hold a different channel afterwards. For example, on [A, B, C] showing B
        // (index 1), a new list [B, C] puts B at index 0, and the loop below selects 0.
        int currentItem = mViewPager.getCurrentItem();
        String id = null;
        if (channels != null && currentItem < channels.size()) {
            id = channels.get(currentItem).getId();
        }
        // Copies into a new list so the adapter does not share the caller's list. A null data
        // gives an empty list and zero pages.
        channels = new ArrayList<>();
        if (data != null) {
            channels.addAll(data);
        }
        // Setting the adapter again makes the pager rebuild its pages for the new list.
        // Re-attaching the indicator picks up the new titles.
        mViewPager.setAdapter(mAdapter);
        mIndicator.attachViewPager(mViewPager);

        // With zero channels the loading view is left as it is and the pager is not made visible.
        if (mAdapter.getCount() > 0) {
            mLoading.loadComplete();
            mViewPager.setVisibility(View.VISIBLE);
        }

        // If the old id is null or no longer in the list, no match is found and the pager keeps
        // the position that setAdapter left it at.
        for (int i = 0; i < channels.size(); i++) {
            if (TextUtils.equals(id, channels.get(i).getId())) {
                mViewPager.setCurrentItem(i, false);
                break;
            }
        }
    }

    /**
     * Builds one HomePageFragment per channel on demand. FragmentPagerAdapter looks up existing
     * fragments by getItemId, so a stable id per channel lets a channel's page be found again
     * after the list is reordered.
     */
    class HomeAdapter extends FragmentPagerAdapter {

        /**
         * Maps a channel id to the item id given to it. It lives as long as the adapter, so a
         * channel keeps the same item id across list changes.
         */
        Map<String, Long> itemIdPools = new HashMap<>();

        public HomeAdapter() {
            super(getChildFragmentManager());
        }

        /**
         * Only called when no fragment is cached under getItemId for this position.
         */
        @Override public Fragment getItem(int position) {
            UIChannel channel = channels.get(position);
            return HomePageFragment.createFragment(channel);
        }

        @Override public int getCount() {
            return channels == null? 0 : channels.size();
        }

        @Override public boolean isViewFromObject(View view, Object o) {
            return super.isViewFromObject(view, o);
        }

        @Override public CharSequence getPageTitle(int position) {
            return channels.get(position).getName();
        }

        /**
         * The first request for a channel uses its id's String hashCode, raised by one until no
         * other channel in the pool holds that value, and then stores it. For example, if the hash
         * is 100 and another channel already has 100, this channel gets 101. A position outside
         * the list returns 0.
         */
        @Override
        public long getItemId(int position) {
            long value = 0;
            if (channels != null && position < channels.size()) {
                UIChannel channel = channels.get(position);
                if (itemIdPools.containsKey(channel.getId())) {
                    value = itemIdPools.get(channel.getId());
                } else {
                    value = channel.getId().hashCode();
                    while (itemIdPools.containsValue(value)) {
                        value++;
                    }
                    itemIdPools.put(channel.getId(), value);
                }
            }
            return value;
        }
    }
    /**
     * Shows the loading state, then applies whatever list ChannelModel returns now; a null result
     * becomes an empty list.
     */
    void loadMyChannel() {
        mLoading.startLoading();
        List<UIChannel> data = ChannelModel.get().getMyChannelAutoLoad();
        onMyChannelChange(data);
    }
    /**
     * The first keyword is put into the format string, with a leading space. A null or empty list
     * clears the hint.
     */
    public void onLoadHotKeywords(List<String> data) {
        if(data != null && !data.isEmpty()) {
            mTvSearch.setText(" " + String.format(getString(R.string.format_people_all_search), data.get(0)));
        } else{
            mTvSearch.setText("");
        }
    }

    /**
     * Runs on every resume, so keywords loaded, or a user change made, while the page was hidden
     * show up here.
     */
    @Override public void onResume() {
        super.onResume();
        onLoadHotKeywords(SearchModel.get().getHotKeywords());
        loadAvatar();
    }

    /**
     * With no user the default drawable is shown; otherwise the avatar address is loaded, with the
     * same drawable as fallback.
     */
    void loadAvatar() {
        UIUser user = UserModel.get().getUser();
        if (user == null) {
            ImageLoadKits.loadImage(getContext(), R.drawable.personal_center, mIvAvatar);
        } else {
            ImageLoadKits.loadImage(getContext(), user.getAvatar(),
                    mIvAvatar, R.drawable.personal_center, true);
        }
    }

    @Override public void onUserChange(UIUser user) {
        loadAvatar();
    }

    @Override public void onUserRefresh(UIUser user) {
    }

    /**
     * Listeners are removed before super so the models stop calling into views that are being
     * destroyed.
     */
    @Override
    public void onDestroyView() {
        ChannelModel.get().unregisterChangeMyChannelListener(this);
        UserModel.get().unregisterUserChangeCallback(this);
        super.onDestroyView();
    }

    /**
     * After the editor returns OK, moves to the channel whose id is in "selected_id". If channels
     * is null, or the id is not found, the position is left unchanged.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4096 && Activity.RESULT_OK == resultCode) {
            String selectedId = data.getStringExtra("selected_id");
            if (channels == null) {
                return;
            }
            for (int i = 0; i < channels.size(); i++) {
                if (TextUtils.equals(selectedId, channels.get(i).getId())) {
                    mViewPager.setCurrentItem(i, false);
                    break;
                }
            }
        }
    }


}
