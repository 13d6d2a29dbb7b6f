/*
 * A black frame layout holding a VideoView that fills it and a hidden text button pinned to the
 * top end corner. play stores the stream URL and starts it, and that stored URL lets resume
 * restart playback only once something was played. pause and stop pass straight to the VideoView.
 */
package cn.com.ralvazo.easymakeapp.zhibo;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import cn.com.ralvazo.easymakeapp.R;

/**
 * 直播播放器：VideoView 播放直播流，右上角可显示“更多”按钮
 */
public class LiveVideoView extends FrameLayout {
    private final VideoView videoView;
    private final TextView moreButton;
    private String streamUrl;

    public LiveVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        videoView = new VideoView(context);
        // 直播流出错时不弹系统对话框，画面保持黑屏
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                return true;
            }
        });
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        moreButton = new TextView(context);
        moreButton.setText(R.string.live_more);
        moreButton.setTextColor(Color.WHITE);
        // 12 dp in pixels, e.g. 24 at density 2.0.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        moreButton.setPadding(padding, padding, padding, padding);
        moreButton.setVisibility(GONE);
        addView(moreButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    /**
     * Shows the button; a later call replaces the listener.
     */
    public void showMoreButton(View.OnClickListener listener) {
        moreButton.setOnClickListener(listener);
        moreButton.setVisibility(VISIBLE);
    }

    public void play(String url) {
        streamUrl = url;
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
    }

    /** 回到页面时继续播放 */
    public void resume() {
        // Before any play there is nothing to resume, and a stream that is playing is left alone.
        if (streamUrl != null && !videoView.isPlaying()) {
            videoView.start();
        }
    }

    public void pause() {
        videoView.pause();
    }

    public void stop() {
        videoView.stopPlayback();
    }
}
