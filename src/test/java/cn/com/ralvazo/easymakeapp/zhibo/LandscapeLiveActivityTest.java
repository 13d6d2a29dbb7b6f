/*
 * Tests the landscape live room: loading, the playback source, collect, like and share from the
 * more menu, and the error and reload path. news finds the stored NewsRoutes item whose liveUuid
 * matches a room and parses it into UINews. open builds the live intent from that item and starts
 * the activity. The portrait tests reuse news, phone and open.
 */
package cn.com.ralvazo.easymakeapp.zhibo;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import cn.com.ralvazo.appmodel.news.bean.UINews;
import cn.com.ralvazo.easymakeapp.AppTestBase;
import cn.com.ralvazo.easymakeapp.R;
import cn.com.ralvazo.easymakeapp.ui.SimpleWebViewActivity;
import cn.com.ralvazo.stub.NewsRoutes;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LandscapeLiveActivityTest extends AppTestBase {
    static UINews news(String room) {
        // Searches every stored news object; if no room matches, the test fails with an
        // AssertionError naming the room.
        for (JsonObject n : NewsRoutes.NEWS.values()) {
            if (n.has("liveUuid") && room.equals(n.get("liveUuid").getAsString())) {
                return new Gson().fromJson(n, UINews.class);
            }
        }
        throw new AssertionError(room);
    }

    static String phone() {
        // The suffix comes from the clock reading, so calls made at different times give different
        // numbers.
        return "139" + (System.nanoTime() % 100000000);
    }

    static <A extends BaseLiveActivity> A open(Class<A> cls, UINews news) {
        // The channel name comes from the news item's parent.
        return start(cls, BaseLiveActivity.createIntent(RuntimeEnvironment.getApplication(), cls,
                news.getParent().getChannelName(), news));
    }

    private static void more(LandscapeLiveActivity a, int item) {
        // Child 1 of the video view is clicked as the more button. It shows a list dialog, and the
        // item is then clicked by index.
        a.mLvvVideoView.getChildAt(1).performClick();
        idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        idle();
    }

    @Test
    public void landscapeRoomPlaysCollectsLikesAndScoresShares() {
        signIn(phone());
        LandscapeLiveActivity a = open(LandscapeLiveActivity.class, news("room1"));
        waitFor("the room", () -> a.mTvLiveNewsTitle.length() > 0);
        assertEquals("新春文艺晚会直播", a.mTvLiveNewsTitle.getText().toString());
        assertTrue(a.mTvViewingNumber.getText().toString().matches("\\d+人观看"));
        assertTrue(shadowOf((VideoView) a.mLvvVideoView.getChildAt(0)).getVideoURIString().endsWith("/video/room1.mp4"));
        TextView comment = a.findViewById(R.id.tv_edit_comment);
        assertTrue(comment.isShown() && comment.getHint().equals(a.getString(R.string.chat_hint)));
        // Item 1 collects and item 2 likes; a like disables the like icon.
        more(a, 1);
        waitFor("collected", () -> a.findViewById(R.id.iv_collection).isSelected());
        more(a, 2);
        waitFor("liked", () -> !a.findViewById(R.id.iv_like).isEnabled());
        // Registers an activity with a default-category ACTION_SEND text/plain filter so the share
        // list has a target. Item 0 of more opens sharing, and item 0 of the next dialog picks
        // that target.
        ComponentName wx = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
        IntentFilter filter = IntentFilter.create(Intent.ACTION_SEND, "text/plain");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(a.getPackageManager()).addActivityIfNotPresent(wx);
        shadowOf(a.getPackageManager()).addIntentFilterForActivity(wx, filter);
        more(a, 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        String web = SimpleWebViewActivity.class.getName();
        // Sharing first opens a web page carrying the score URL, then starts the share target, so
        // both are read off the queue in that order.
        waitFor("the score page", () -> shadowOf(a).peekNextStartedActivity().getComponent().getClassName().equals(web));
        String url = shadowOf(a).getNextStartedActivity().getStringExtra("url");
        assertTrue(url.contains("/score/result?user=") && url.endsWith("score=10"));
        assertEquals(wx, shadowOf(a).getNextStartedActivity().getComponent());
    }

    @Test
    public void failedNewsShowsTheErrorAndReloads() {
        // Copies room1's news under a new id that is not in NEWS yet, so the first load fails.
        JsonObject late = NewsRoutes.NEWS.get(news("room1").getId()).deepCopy();
        late.addProperty("id", "late" + System.nanoTime());
        LandscapeLiveActivity a = open(LandscapeLiveActivity.class, new Gson().fromJson(late, UINews.class));
        waitFor("the error", () -> a.mLoading.getText().toString().equals(a.getString(R.string.load_error_click_reload)));
        assertEquals(View.INVISIBLE, a.mRelaContent.getVisibility());
        // Adding the copy lets the reload succeed; the finally removes it so later tests see NEWS
        // as before.
        NewsRoutes.NEWS.put(late.get("id").getAsString(), late);
        try {
            a.mLoading.performClick();
            waitFor("the room", () -> a.mTvLiveNewsTitle.length() > 0);
        } finally {
            NewsRoutes.NEWS.remove(late.get("id").getAsString());
        }
        assertEquals(View.VISIBLE, a.mRelaContent.getVisibility());
        assertEquals(View.GONE, a.mLoading.getVisibility());
    }
}
