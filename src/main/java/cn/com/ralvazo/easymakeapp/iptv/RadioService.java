/*
 * Service that owns at most one MediaPlayer. Each start command releases the current player; then,
 * if the intent carries a URL, it prepares a new player asynchronously and starts it once ready.
 */
package cn.com.ralvazo.easymakeapp.iptv;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.IBinder;

import cn.com.ralvazo.easymakelibrary.tools.ENLog;

import java.io.IOException;

/**
 * 播放服务：播放交给它的流地址，没有地址时空闲
 */
public class RadioService extends Service {
    public static final String EXTRA_URL = "url";
    private MediaPlayer player;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = intent == null ? null : intent.getStringExtra(EXTRA_URL);
        // Releasing first means a new URL replaces the old stream, and a null URL just stops
        // playback.
        release();
        if (url != null) {
            player = new MediaPlayer();
            try {
                player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                player.setDataSource(url);
                player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override public void onPrepared(MediaPlayer mp) {
                        mp.start();
                    }
                });
                player.prepareAsync();
            } catch (IOException e) {
                ENLog.e(this, "play " + url, e);
                release();
            }
        }
        // START_NOT_STICKY: the system does not restart this service after killing it, so playback
        // does not resume on its own.
        return START_NOT_STICKY;
    }

    private void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void onDestroy() {
        release();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
