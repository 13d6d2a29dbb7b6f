/*
 * Serializable link from a news item to the channel it sits in, by channel id and display name.
 */
package cn.com.ralvazo.appmodel.news.bean;

import java.io.Serializable;

/**
 * 新闻所在的频道
 */
public class UINewsParent implements Serializable {
    private String channelId;
    private String channelName;

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }
}
