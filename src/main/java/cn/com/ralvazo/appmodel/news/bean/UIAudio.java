/*
 * Serializable holder for one audio item's URL, read through UINewsMedia.getFirstAudio.
 */
package cn.com.ralvazo.appmodel.news.bean;

import java.io.Serializable;

/**
 * 新闻里的音频
 */
public class UIAudio implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }
}
