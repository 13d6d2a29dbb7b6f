package cn.com.ralvazo.easymakeapp.ui.fusion_media;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import cn.com.ralvazo.easymakeapp.AppTestBase;
import cn.com.ralvazo.easymakeapp.R;
import cn.com.ralvazo.stub.NewsRoutes;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class QXRadioFragmentTest extends AppTestBase {
    static JsonObject medias() {
        return NewsRoutes.NEWS.get("037060438").getAsJsonObject("medias");
    }

    static QXRadioFragment open() {
        QXRadioFragment f = (QXRadioFragment) FusionMediaFragmentTest.openTab(2);
        waitFor("radio news", () -> f.contentView.getVisibility() == View.VISIBLE);
        return f;
    }

    static int icon(QXRadioFragment f) {
        return shadowOf(f.ivPlay.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void playStartsTheNewsAudioAndASecondTapStopsIt() {
        String url = medias().getAsJsonArray("audios").get(0).getAsJsonObject().get("url").getAsString();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, 0));
        QXRadioFragment f = open();
        assertEquals(NewsRoutes.NEWS.get("037060438").get("title").getAsString(), f.tvTitle.getText().toString());
        waitFor("pictures", () -> f.ivPic.getDrawable() != null && f.ivMenu.getDrawable() != null);

        f.ivPlay.performClick();
        assertEquals(View.VISIBLE, f.progress.getVisibility());
        assertEquals(0xb2000000, ((ColorDrawable) f.ivPlay.getBackground()).getColor());
        // create() posts the prepared event to the main looper before the worker thread sets the
        // listener, so the looper runs only once the listener is in place, as on a busy main thread.
        long end = System.currentTimeMillis() + 10000;
        while (f.audioPlayer.mediaPlayer == null || shadowOf(f.audioPlayer.mediaPlayer).getOnPreparedListener() == null) {
            assertTrue("timed out waiting for the player", System.currentTimeMillis() < end);
            Thread.yield();
        }
        waitFor("playback", () -> f.audioPlayer.mediaPlayer.isPlaying());
        assertEquals(R.drawable.icon_xq_radio_pause, icon(f));
        assertEquals(View.GONE, f.progress.getVisibility());

        f.ivPlay.performClick();
        assertNull(f.audioPlayer);
        assertEquals(R.drawable.icon_xq_radio_play, icon(f));
    }

    @Test
    public void aNewsWithoutAudioToastsInsteadOfPlaying() {
        JsonElement audios = medias().remove("audios");
        try {
            QXRadioFragment f = open();
            f.ivPlay.performClick();
            assertEquals("没有可播放音频", ShadowToast.getTextOfLatestToast());
            assertNull(f.audioPlayer);
        } finally {
            medias().add("audios", audios);
        }
    }

    @Test
    public void offlineShowsTheErrorAndATapReloads() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        QXRadioFragment f = (QXRadioFragment) FusionMediaFragmentTest.openTab(2);
        assertEquals(f.getString(R.string.load_error_click_reload), f.mLoading.getText().toString());
        assertEquals(View.GONE, f.contentView.getVisibility());
        shadowOf(cm).setActiveNetworkInfo(online);
        f.mLoading.performClick();
        waitFor("radio news", () -> f.contentView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, f.mLoading.getVisibility());
    }
}
