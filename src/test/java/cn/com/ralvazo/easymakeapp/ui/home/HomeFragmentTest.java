/*
 * Checks the home tab (main tab 0): the channel strip, the first channel's news list, the hot
 * search keyword and the avatar, the offline reload, switching pages, choosing a channel in the
 * edit screen, and keeping the shown channel by id when signing in changes the list. Before each
 * test the user is signed out and the ChannelModel singleton is cleared by reflection, so channel
 * loading starts afresh. tabs renders the strip as its tab texts with a star after the selected
 * one, so one string comparison checks names, order and selection together.
 */
package cn.com.ralvazo.easymakeapp.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.ralvazo.appmodel.channel.ChannelModel;
import cn.com.ralvazo.easymakeapp.AppTestBase;
import cn.com.ralvazo.easymakeapp.R;
import cn.com.ralvazo.easymakeapp.ui.MainActivity;
import cn.com.ralvazo.easymakeapp.ui.search.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;

import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class HomeFragmentTest extends AppTestBase {
    /** 每个测试从未登录、频道未加载开始 */
    @Before
    public void freshChannels() throws Exception {
        signOut();
        // Clears ChannelModel's static instance field so channels loaded by an earlier test do not
        // carry over.
        Field f = ChannelModel.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
    }

    static HomeFragment openHome() {
        MainActivity a = start(MainActivity.class, null);
        // The home fragment may be attached after start returns, so the test waits for the
        // main_tab_0 tag.
        waitFor("home tab", () -> a.getSupportFragmentManager().findFragmentByTag("main_tab_0") != null);
        return (HomeFragment) a.getSupportFragmentManager().findFragmentByTag("main_tab_0");
    }

    static String tabs(HomeFragment home) {
        // The indicator's first child is the strip, which holds one TextView per channel.
        ViewGroup strip = (ViewGroup) home.mIndicator.getChildAt(0);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < strip.getChildCount(); i++) {
            // Example: four tabs with the first selected give 推荐* 本地 直播 工作室; trim drops the
            // trailing space.
            names.append(((TextView) strip.getChildAt(i)).getText()).append(strip.getChildAt(i).isSelected() ? "*" : "").append(' ');
        }
        return names.toString().trim();
    }

    static HomePageFragment page(HomeFragment home, String channelId) {
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            // Pages are matched by the id of the channel each one holds; null is returned when
            // none matches.
            if (f instanceof HomePageFragment && ((HomePageFragment) f).channel.getId().equals(channelId)) {
                return (HomePageFragment) f;
            }
        }
        return null;
    }

    @Test
    public void homeShowsChannelsNewsHotKeywordAndAvatar() {
        HomeFragment home = openHome();
        waitFor("channels", () -> tabs(home).equals("推荐* 本地 直播 工作室"));
        HomePageFragment first = page(home, "c_home");
        // The stub feed for c_home holds three items; the first is checked by its title.
        waitFor("news", () -> first.mRvList.getChildCount() == 3);
        assertEquals("地铁新线今日开通试运营",
                ((TextView) first.mRvList.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        waitFor("hot keyword", () -> home.mTvSearch.getText().toString().equals(" 大家都在搜：地铁"));
        waitFor("avatar placeholder", () -> home.mIvAvatar.getDrawable() != null);
        home.mTvSearch.performClick();
        idle();
        assertEquals(SearchActivity.class.getName(),
                shadowOf(home.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedLoadOfflineReloadsOnTap() {
        ConnectivityManager cm = (ConnectivityManager) getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        HomeFragment home = openHome();
        // Offline, the loading view turns into the tap-to-reload message.
        waitFor("error", () -> home.mLoading.getText().toString().equals(home.getString(R.string.load_error_click_reload)));
        shadowOf(cm).setActiveNetworkInfo(online);
        home.mLoading.performClick();
        waitFor("channels", () -> tabs(home).startsWith("推荐*"));
    }

    @Test
    public void tappingATabSwitchesThePage() {
        HomeFragment home = openHome();
        waitFor("channels", () -> !tabs(home).isEmpty());
        ((ViewGroup) home.mIndicator.getChildAt(0)).getChildAt(1).performClick();
        idle();
        assertEquals(1, home.mViewPager.getCurrentItem());
        assertEquals("推荐 本地* 直播 工作室", tabs(home));
    }

    @Test
    public void editChannelsSelectsTheChosenChannelById() {
        HomeFragment home = openHome();
        waitFor("channels", () -> !tabs(home).isEmpty());
        home.getView().findViewById(R.id.btn_channel).performClick();
        idle();
        ShadowActivity main = shadowOf(home.getActivity());
        // The edit screen is started for a result; the test starts it from the recorded intent and
        // later feeds its result back to the main activity.
        Intent started = main.getNextStartedActivityForResult().intent;
        EditChannelActivity edit = start(EditChannelActivity.class, started);
        assertEquals("首页 · 我的频道", edit.mTvTitle.getText().toString());
        // The channel currently shown, at position 0, is marked selected in the edit list.
        assertTrue(edit.mLlChannels.getChildAt(0).isSelected());
        // A tap on a channel ends the edit screen with RESULT_OK straight away, carrying the
        // chosen channel.
        edit.mLlChannels.getChildAt(2).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        main.receiveResult(started, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        idle();
        assertEquals("推荐 本地 直播* 工作室", tabs(home));
        // 未知的 id：停在原处
        main.receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("selected_id", "gone"));
        // The id gone matches no channel, so the pager stays on item 2 from the previous choice.
        assertEquals(2, home.mViewPager.getCurrentItem());
    }

    @Test
    public void theVisibleChannelIsKeptByIdWhenTheListChanges() {
        HomeFragment home = openHome();
        waitFor("channels", () -> !tabs(home).isEmpty());
        // Item 2 is 直播 in the signed-out list.
        home.mViewPager.setCurrentItem(2);
        signIn("13800000001");
        // The user's list adds 服务 before 本地, so 直播 moves from index 2 to 3 and stays selected.
        waitFor("the user's channels", () -> tabs(home).equals("推荐 服务 本地 直播* 工作室 晋云号"));
        assertEquals(3, home.mViewPager.getCurrentItem());
    }
}
