/*
 * Checks the plain news detail screen: collecting and uncollecting, liking, opening the share
 * dialog, refusing to send a collect request offline, and ignoring taps while a collect request is
 * pending. open builds a UINews from the stub news JSON, passes it as EXTRA_NEWS and waits until
 * the loading view is gone. The operation bar's collectRequest holds the pending request and is
 * null when none is in flight, which lets the tests see what was sent.
 */
package cn.com.ralvazo.easymakeapp.ui.newsdetail;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import cn.com.ralvazo.appmodel.news.bean.UINews;
import cn.com.ralvazo.easymakeapp.AppTestBase;
import cn.com.ralvazo.easymakeapp.R;
import cn.com.ralvazo.easymakelibrary.network.ENCancelable;
import cn.com.ralvazo.stub.NewsRoutes;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class NormalNewsDetailActivityTest extends AppTestBase {
    static NormalNewsDetailActivity open(String newsId) {
        UINews news = new Gson().fromJson(NewsRoutes.NEWS.get(newsId), UINews.class);
        NormalNewsDetailActivity a = start(NormalNewsDetailActivity.class,
                new Intent().putExtra(NormalNewsDetailActivity.EXTRA_NEWS, news));
        waitFor("detail", () -> a.mLoading.getVisibility() == View.GONE);
        return a;
    }

    @Test
    public void collectCancelLikeShareAndNothingSentOffline() {
        NormalNewsDetailActivity a = open("n_home_2");
        assertEquals("本周末天气晴好适宜出行", a.mTvTitle.getText().toString());
        assertEquals("气象台预计本周末以晴为主。", a.mTvContent.getText().toString().trim());
        View collect = a.findViewById(R.id.iv_collection);
        // The starting state is saved because two taps must return to it.
        boolean was = collect.isSelected();
        for (int i = 0; i < 2; i++) {
            boolean before = collect.isSelected();
            collect.performClick();
            waitFor("collect", () -> collect.isSelected() != before);
            // The toast follows the state before the tap: selected gives 已取消收藏, unselected gives
            // 收藏成功.
            assertEquals(before ? "已取消收藏" : "收藏成功", ShadowToast.getTextOfLatestToast());
        }
        assertEquals(was, collect.isSelected());

        View like = a.findViewById(R.id.iv_like);
        TextView count = a.findViewById(R.id.tv_like_count);
        assertTrue(like.isEnabled());
        like.performClick();
        // After a successful like the button disables itself, the count reads 1 and the stub
        // records one liking user.
        waitFor("like", () -> !like.isEnabled());
        assertEquals("1", count.getText().toString());
        assertEquals(1, NewsRoutes.usersOf("n_home_2", true).size());

        a.findViewById(R.id.iv_share).performClick();
        idle();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        ConnectivityManager cm = (ConnectivityManager) getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        collect.performClick();
        idle();
        shadowOf(cm).setActiveNetworkInfo(online);
        // Offline, no request is kept and the no-network toast is shown.
        assertNull(a.operationBar.collectRequest);
        assertEquals(a.getString(R.string.err_not_network), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tapsWhileACollectRequestIsInFlightAreIgnored() {
        NormalNewsDetailActivity a = open("n_home_3");
        View collect = a.findViewById(R.id.iv_collection);
        boolean was = collect.isSelected();
        // collection is called directly so the second call happens before the first answer
        // arrives.
        a.operationBar.collection(collect);
        ENCancelable first = a.operationBar.collectRequest;
        assertNotNull(first);
        a.operationBar.collection(collect);
        // The second call keeps the first request instead of making another one.
        assertSame(first, a.operationBar.collectRequest);
        waitFor("answer", () -> a.operationBar.collectRequest == null);
        assertEquals(!was, collect.isSelected());
        // The two calls bring a single state flip and a single toast.
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
