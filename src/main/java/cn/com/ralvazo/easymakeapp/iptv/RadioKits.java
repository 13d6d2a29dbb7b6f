/*
 * Starts RadioService with the stream URL as an extra; a null URL stops any current playback.
 */
package cn.com.ralvazo.easymakeapp.iptv;

import android.content.Context;
import android.content.Intent;

/**
 * 启动播放服务；url 为 null 时服务空闲
 */
public class RadioKits {
    public static void startRadioService(Context context, String url) {
        Intent intent = new Intent(context, RadioService.class);
        intent.putExtra(RadioService.EXTRA_URL, url);
        context.startService(intent);
    }
}
