/*
 * Checks the radio tab (main tab 2): the news title and pictures, playing and stopping audio, a
 * tap that lands while the stream is still opening, a news item without audio, and the offline
 * reload. openWithAudio registers media info for the first audio URL of the stub news before the
 * tab opens. tapPlayHeldInCreate installs a create listener that parks the worker thread inside
 * MediaPlayer.create until the caller opens a latch, so a test can act while the player is only
 * half made.
 */
package cn.com.ralvazo.easymakeapp.ui.fusion_media;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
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

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class QXRadioFragmentTest extends AppTestBase {
    static JsonObject medias() {
        return NewsRoutes.NEWS.get("037060438").getAsJsonObject("medias");
    }

    static QXRadioFragment open() {
        QXRadioFragment f = (QXRadioFragment) FusionMediaFragmentTest.openTab(2);
        // The content view stays hidden until the news has loaded; waiting for it keeps ivPlay
        // from being tapped too early.
        waitFor("radio news", () -> f.contentView.getVisibility() == View.VISIBLE);
        return f;
    }

    static int icon(QXRadioFragment f) {
        // Reads which drawable resource the play button was built from, so the play icon and the
        // pause icon can be told apart.
        return shadowOf(f.ivPlay.getDrawable()).getCreatedFromResId();
    }

    static QXRadioFragment openWithAudio() {
        String url = medias().getAsJsonArray("audios").get(0).getAsJsonObject().get("url").getAsString();
        // The media info gives the shadow player this URL with a 1000 ms duration and no
        // preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, 0));
        return open();
    }

    /** Taps play and holds the worker thread inside MediaPlayer.create until go opens. */
    static MediaPlayer tapPlayHeldInCreate(QXRadioFragment f, CountDownLatch go) throws Exception {
        // A one-element array lets the lambda hand back the player it saw.
        MediaPlayer[] created = {null};
        CountDownLatch inCreate = new CountDownLatch(1);
        // The listener runs on the thread calling create: it reports the new player, then blocks
        // on go. An interrupt becomes an unchecked exception because the lambda cannot throw
        // checked ones.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            created[0] = player;
            inCreate.countDown();
            try {
                go.await();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        });
        f.ivPlay.performClick();
        // Waits up to 10 seconds for the worker to reach create; a timeout fails the test.
        assertTrue(inCreate.await(10, TimeUnit.SECONDS));
        return created[0];
    }

    @Test
    public void playStartsTheNewsAudioAndASecondTapStopsIt() throws Exception {
        QXRadioFragment f = openWithAudio();
        assertEquals(NewsRoutes.NEWS.get("037060438").get("title").getAsString(), f.tvTitle.getText().toString());
        waitFor("pictures", () -> f.ivPic.getDrawable() != null && f.ivMenu.getDrawable() != null);

        CountDownLatch go = new CountDownLatch(1);
        tapPlayHeldInCreate(f, go);
        // While the player is being made, the spinner shows and the button gets a background
        // colour.
        assertEquals(View.VISIBLE, f.progress.getVisibility());
        assertEquals(0xb2000000, ((ColorDrawable) f.ivPlay.getBackground()).getColor());
        // The looper runs the player's prepared event before the worker thread, held at its lock
        // after create, sets the prepared listener, as it can on a device.
        synchronized (f.audioPlayer) {
            go.countDown();
            long end = System.currentTimeMillis() + 10000;
            // mediaPlayer turns non-null once create has returned on the worker thread, which then
            // stops at the lock this test holds; the 10 second bound turns a hang into a failure.
            while (f.audioPlayer.mediaPlayer == null) {
                assertTrue("timed out waiting for the player", System.currentTimeMillis() < end);
                Thread.yield();
            }
            idle();
        }
        // Playback must still start even though the prepared event arrived before the listener was
        // set.
        waitFor("playback", () -> f.audioPlayer.mediaPlayer.isPlaying());
        assertEquals(R.drawable.icon_xq_radio_pause, icon(f));
        assertEquals(View.GONE, f.progress.getVisibility());

        f.ivPlay.performClick();
        // The second tap drops the whole player object and turns the icon back to play.
        assertNull(f.audioPlayer);
        assertEquals(R.drawable.icon_xq_radio_play, icon(f));
    }

    @Test
    public void aTapWhileTheStreamOpensReleasesThePlayerOnceCreated() throws Exception {
        QXRadioFragment f = openWithAudio();
        CountDownLatch go = new CountDownLatch(1);
        MediaPlayer player = tapPlayHeldInCreate(f, go);
        // This tap lands while create is still blocked, so the fragment forgets its player at
        // once.
        f.ivPlay.performClick();
        assertNull(f.audioPlayer);
        go.countDown();
        // Once create is released, the late player has to be released as well; END is the shadow
        // state after release.
        waitFor("the late player's release", () -> shadowOf(player).getState() == ShadowMediaPlayer.State.END);
    }

    @Test
    public void aNewsWithoutAudioToastsInsteadOfPlaying() {
        // Removes the audio list from the shared stub news; the finally block puts it back so
        // later tests still have audio.
        JsonElement audios = medias().remove("audios");
        try {
            QXRadioFragment f = open();
            f.ivPlay.performClick();
            // With no audio, the tap shows a toast and creates no player.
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
        // Offline, the loading view shows the tap-to-reload text and the content stays hidden.
        assertEquals(f.getString(R.string.load_error_click_reload), f.mLoading.getText().toString());
        assertEquals(View.GONE, f.contentView.getVisibility());
        shadowOf(cm).setActiveNetworkInfo(online);
        // The network is restored before the tap, so the reload can succeed.
        f.mLoading.performClick();
        waitFor("radio news", () -> f.contentView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, f.mLoading.getVisibility());
    }
}
