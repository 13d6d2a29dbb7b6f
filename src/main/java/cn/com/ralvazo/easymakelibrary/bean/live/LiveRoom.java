/*
 * Read-only snapshot of a live room: title, viewer count, stream address and the list of chat
 * messages, which is null when it was never filled.
 */
package cn.com.ralvazo.easymakelibrary.bean.live;

import java.util.List;

/**
 * 直播间：标题、观看人数、直播流地址与聊天消息
 */
public class LiveRoom {
    private String title;
    private int userCount;
    private String streamUrl;
    private List<LiveMessage> messages;

    public String getTitle() {
        return title;
    }

    public int getUserCount() {
        return userCount;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public List<LiveMessage> getMessages() {
        return messages;
    }
}
