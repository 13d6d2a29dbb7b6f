/*
 * Shows a radio page built from one news item fetched by a fixed id: a large picture, a title, a
 * schedule image scaled to the screen width, and a play button that streams the item's first
 * audio. loadNews checks the network and requests the item, and onLoad fills the views. The play
 * button toggles playback: it creates an AudioPlayer, which builds a MediaPlayer on a worker
 * thread. A second tap, onPause, a playback error or the end of the stream calls stopAudio, which
 * releases the player and resets the button. audioPlayer is used on the main thread; AudioPlayer's
 * lock and running flag coordinate the worker with release.
 */
package cn.com.ralvazo.easymakeapp.ui.fusion_media;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ralvazo.appmodel.news.NewsModel;
import cn.com.ralvazo.appmodel.news.bean.UIAudio;
import cn.com.ralvazo.appmodel.news.bean.UINews;
import cn.com.ralvazo.appmodel.news.bean.UINewsMedia;
import cn.com.ralvazo.easymakeapp.BuildConfig;
import cn.com.ralvazo.easymakeapp.R;
import cn.com.ralvazo.easymakeapp.ui.MainTabFragment;
import cn.com.ralvazo.easymakeapp.utils.imageloader.ImageLoadKits;
import cn.com.ralvazo.easymakeapp.view.LoadingImageView;
import cn.com.ralvazo.easymakeapp.view.dialog.DialogKits;
import cn.com.ralvazo.easymakelibrary.Callback;
import cn.com.ralvazo.easymakelibrary.IError;
import cn.com.ralvazo.easymakelibrary.tools.ENLog;
import cn.com.ralvazo.widget.tools.DeviceUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

public class QXRadioFragment extends MainTabFragment
{
    /**
     * All view fields are looked up in setupLayout before loadNews first runs.
     */
    LoadingImageView mLoading;

    ImageView ivPic;
    ImageView ivMenu;
    ImageView ivPlay;
    TextView tvTitle;
    View progress;
    View contentView;

    @Override
    protected int contentViewId()
    {
        return R.layout.fragment_qx_radio;
    }

    /**
     * With no connection the loading view shows its error state, whose tap calls loadNews again;
     * otherwise the spinner runs until the callback reports success or an error.
     */
    void loadNews()
    {
        if (!DeviceUtils.isNetworkConnection(getContext()))
        {
            mLoading.loadError();
        } else
        {
            mLoading.startLoading();
            NewsModel.get().loadNewsDetail(BuildConfig.QX_RADIO_NEWS_ID, null, createCallback(new Callback<UINews>()
            {
                @Override
                public void onComplete(UINews news, IError err)
                {
                    if (err == null)
                        onLoad(news);
                    else
                        mLoading.loadError();
                }
            }));
        }
    }

    void onLoad(final UINews news)
    {
        // A successful request that brings no news item is shown as an error too.
        if (news == null)
        {
            mLoading.loadError();
        } else
        {
            contentView.setVisibility(View.VISIBLE);
            mLoading.loadComplete();

            UINewsMedia media = news.getMedias();
            ImageLoadKits.loadImage(getContext(), media.getBigPic(), ivPic, 0, false);
            // An empty title falls back to the fixed station name.
            tvTitle.setText(TextUtils.isEmpty(news.getTitle()) ? "FM107.5 西青之声" : news.getTitle());

            // Loads the small picture as a bitmap with both caches off, so that its real size is
            // known in onResourceReady.
            Glide.with(getContext())
                    .load(media.getSmallPic())
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(new SimpleTarget<Bitmap>()
                    {
                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable)
                        {
                            ENLog.e(QXRadioFragment.this, "onLoadFailed", e);
                        }

                        @Override
                        public void onLoadStarted(Drawable placeholder)
                        {

                        }

                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation)
                        {
                            ENLog.e(QXRadioFragment.this, "onResourceReady" + resource);
                            if (resource != null)
                            {
                                ivMenu.getLayoutParams().width = getResources().getDisplayMetrics().widthPixels;
                                // Keeps the image's aspect ratio at screen width, multiplying
                                // before dividing so the integer result keeps precision: a
                                // 750x1500 bitmap on a 1080-pixel screen gets a height of
                                // 1080*1500/750 = 2160.
                                ivMenu.getLayoutParams().height = ivMenu.getLayoutParams().width * resource.getHeight() / resource.getWidth();
                                ivMenu.setImageBitmap(resource);
                            }

                        }
                    });

            // Captured once per load; if the item has no audio, a tap shows a toast and creates no
            // player.
            final UIAudio audio = news.getMedias().getFirstAudio();
            ivPlay.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // A null player means nothing is opening or playing, so the tap starts
                    // playback; any other state means the tap stops it.
                    if (audioPlayer == null)
                    {
                        if (audio == null)
                        {
                            DialogKits.get(getContext()).showToast("没有可播放音频");
                        } else
                        {
                            audioPlayer = new AudioPlayer(audio.getUrl());
                            audioPlayer.openAudio();
                            // The progress bar is shown and the icon cleared until the onPrepared
                            // listener swaps in the pause icon.
                            progress.setVisibility(View.VISIBLE);
                            ivPlay.setBackgroundColor(0xb2000000);
                            ivPlay.setImageBitmap(null);
                        }
                    } else
                    {
                        stopAudio();
                    }
                }
            });
        }
    }

    @Override
    public void onPause()
    {
        // Stops playback when the fragment pauses, so the stream does not keep playing in the
        // background.
        stopAudio();
        super.onPause();
    }

    /**
     * Non-null from the play tap until stopAudio; it is read and written only on the main thread.
     */
    AudioPlayer audioPlayer;

    @Override
    protected void setupLayout(View view, Bundle savedInstanceState)
    {
        mLoading = view.findViewById(R.id.iv_loading);
        ivPic = view.findViewById(R.id.iv_pic);
        ivMenu = view.findViewById(R.id.iv_jiemudan);
        ivPlay = view.findViewById(R.id.iv_play);
        tvTitle = view.findViewById(R.id.tv_title);
        progress = view.findViewById(R.id.progress);
        contentView = view.findViewById(R.id.sv);
        ivPic.getLayoutParams().width = getResources().getDisplayMetrics().widthPixels;
        // Gives the large picture a 5:3 ratio, so a 1080-pixel-wide screen gets a height of 648.
        ivPic.getLayoutParams().height = ivPic.getLayoutParams().width * 3 / 5;
        mLoading.setClickReloadListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                loadNews();
            }
        });
        loadNews();
    }

    /**
     * Can be called repeatedly: without a player it still resets the button and hides the progress
     * bar. Worker callbacks reach it through runOnUiThread.
     */
    void stopAudio()
    {
        if (audioPlayer != null)
        {
            audioPlayer.release();
            audioPlayer = null;
        }
        ivPlay.setBackgroundColor(Color.TRANSPARENT);
        ivPlay.setImageResource(R.drawable.icon_xq_radio_play);
        progress.setVisibility(View.GONE);
    }

    // Creates the player on a worker thread so the UI is not blocked while the stream is prepared
    class AudioPlayer implements Runnable
    {
        String url;
        MediaPlayer mediaPlayer;
        /**
         * Volatile because the main thread reads it outside the lock in the final prepared check.
         */
        volatile boolean running;

        public AudioPlayer(String url)
        {
            this.url = url;
        }

        synchronized void openAudio()
        {
            // Set before the thread starts, so run() cannot see it false unless release has
            // already been called.
            running = true;
            new Thread(this).start();
        }

        /**
         * Holding the lock keeps release from interleaving with the running checks in run(). If
         * release gets there first, run() returns before creating a player; if it comes while the
         * player is being created, run() releases that player once create returns.
         */
        synchronized void release()
        {
            running = false;
            if (mediaPlayer != null)
            {
                mediaPlayer.stop();
                mediaPlayer.release();
            }
        }

        @Override
        public void run()
        {
            synchronized (this)
            {
                // If release came before the worker started, no player is created.
                if (!running)
                    return;
            }
            // Created outside the lock because create blocks while preparing the stream; it
            // returns null if the player cannot be created.
            mediaPlayer = MediaPlayer.create(getContext(), Uri.parse(url));
            synchronized (this)
            {
                if (!running)
                {
                    if (mediaPlayer != null)
                        mediaPlayer.release();
                    return;
                }
            }
            // A failed create resets the button on the main thread, since stopAudio touches views.
            if (mediaPlayer == null)
            {
                getActivity().runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        stopAudio();
                    }
                });
                return;
            }
            final MediaPlayer.OnPreparedListener onPrepared = new MediaPlayer.OnPreparedListener()
            {
                @Override
                public void onPrepared(MediaPlayer mp)
                {
                    // Starts the player and switches the button from progress to the pause icon.
                    mediaPlayer.start();
                    progress.setVisibility(View.GONE);
                    ivPlay.setImageResource(R.drawable.icon_xq_radio_pause);
                }
            };
            mediaPlayer.setOnPreparedListener(onPrepared);
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener()
            {
                @Override
                public boolean onError(MediaPlayer mp, final int what, final int extra)
                {
                    ENLog.d("mylog", "what=>" + what + ",extra=>" + extra);
                    getActivity().runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            stopAudio();
                        }
                    });
                    // Returning true marks the error as handled, so the completion listener is not
                    // called as well.
                    return true;
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
            {
                @Override
                public void onCompletion(MediaPlayer mp)
                {
                    // The end of the stream resets the player and button just as a stop tap does.
                    getActivity().runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            stopAudio();
                        }
                    });

                }
            });
            // create has already prepared the player, so its prepared event can reach the main
            // looper before the listener above is set. The listener is therefore also called from
            // here; a second start of a started player changes nothing.
            getActivity().runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    // Skips the start if release ran after the listeners were set.
                    if (running)
                        onPrepared.onPrepared(mediaPlayer);
                }
            });
        }
    }
}
