/*
 * Checks the service detail web screen: the intent that news opened from a page produces, the
 * loaded address, back stepping through web history before closing, the close button, and links in
 * service pages that open app screens. The first test uses SearchActivity only as a host for
 * HomePageFragment.openNews and then starts the recorded intent itself. The second builds the
 * intent from title and url extras, fetches the stub page and hands its first href to the web view
 * client.
 */
package cn.com.ralvazo.easymakeapp.ui.newsdetail;

import android.content.Intent;
import android.webkit.WebView;

import com.google.gson.Gson;

import cn.com.ralvazo.appmodel.news.bean.UINews;
import cn.com.ralvazo.easymakeapp.AppTestBase;
import cn.com.ralvazo.easymakeapp.R;
import cn.com.ralvazo.easymakeapp.ui.home.HomePageFragment;
import cn.com.ralvazo.easymakeapp.ui.search.SearchActivity;
import cn.com.ralvazo.stub.NewsRoutes;

import cn.com.ralvazo.easymakeapp.ui.service.IllegalFundRaisingActivity;
import cn.com.ralvazo.easymakeapp.ui.volunteer.AuthActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class ServiceDetailActivityTest extends AppTestBase {
    @Test
    public void showsTheNewsPageBackWalksHistoryCloseLeaves() {
        UINews news = new Gson().fromJson(NewsRoutes.NEWS.get("n_service_1"), UINews.class);
        SearchActivity host = start(SearchActivity.class, new Intent());
        HomePageFragment.openNews(host, "服务", news);
        Intent intent = shadowOf(host).getNextStartedActivity();
        ServiceDetailActivity s = start(ServiceDetailActivity.class, intent);
        assertEquals("水电气缴费服务上线", s.mTvTitle.getText().toString());
        ShadowWebView web = shadowOf(s.webView);
        // A query starting with platform=android is appended to the target address; only that
        // prefix is fixed.
        assertTrue(web.getLastLoadedUrl().startsWith(news.getTargetUrl() + "?platform=android"));

        // Two shadow history entries leave the web view one step to go back.
        web.pushEntryToHistory(web.getLastLoadedUrl());
        web.pushEntryToHistory(news.getTargetUrl() + "#bill");
        // Reporting 100 percent progress makes the close button appear.
        web.getWebChromeClient().onProgressChanged(s.webView, 100);
        assertEquals(WebView.VISIBLE, s.mClose.getVisibility());
        s.findViewById(R.id.iv_ab_back).performClick();
        idle();
        // The first back tap goes back in the web view instead of finishing.
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(s.isFinishing());
        s.findViewById(R.id.iv_ab_back).performClick();
        idle();
        // With no history left, the second back tap finishes the activity.
        assertTrue(s.isFinishing());

        ServiceDetailActivity again = start(ServiceDetailActivity.class, intent);
        again.findViewById(R.id.iv_ab_close).performClick();
        idle();
        assertTrue(again.isFinishing());
    }

    /** 服务页面里的 easymake:// 链接打开应用内的志愿授权与举报界面 */
    @Test
    public void servicePageLinksOpenTheAppScreens() throws Exception {
        String[] ids = {"n_service_2", "n_service_3"};
        Class<?>[] screens = {AuthActivity.class, IllegalFundRaisingActivity.class};
        for (int i = 0; i < 2; i++) {
            UINews news = new Gson().fromJson(NewsRoutes.NEWS.get(ids[i]), UINews.class);
            Intent intent = new Intent().putExtra("title", news.getTitle()).putExtra("url", news.getTargetUrl());
            ServiceDetailActivity s = start(ServiceDetailActivity.class, intent);
            // Reads the stub page that the news points at; its first href is the in-app link.
            String page = new String(new URL(news.getTargetUrl()).openStream().readAllBytes(), "UTF-8");
            Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(page);
            assertTrue(link.find());
            // true means the client handled the link itself, so the web view does not load it.
            assertTrue(s.jumpActivityWebViewClient.shouldOverrideUrlLoading(s.webView, link.group(1)));
            Intent started = shadowOf(s).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // Only the authorization screen is checked for the extras taken from the link.
            if (i == 0) {
                assertEquals("天津志愿", started.getStringExtra("authName"));
                assertEquals("100006120", started.getStringExtra("serviceId"));
            }
        }
    }
}
