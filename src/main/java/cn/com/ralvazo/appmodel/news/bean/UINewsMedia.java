/*
 * Serializable image and audio data for a news item.
 */
package cn.com.ralvazo.appmodel.news.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 新闻的图片与音频
 */
public class UINewsMedia implements Serializable {
    private String bigPic;
    private String smallPic;
    private List<UIAudio> audios;

    public String getBigPic() {
        return bigPic;
    }

    public String getSmallPic() {
        return smallPic;
    }

    public UIAudio getFirstAudio() {
        // Returns null for a missing or empty audio list; otherwise returns the first entry.
        return audios == null || audios.isEmpty() ? null : audios.get(0);
    }
}
