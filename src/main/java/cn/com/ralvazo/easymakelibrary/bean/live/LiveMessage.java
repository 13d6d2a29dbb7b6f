/*
 * Read-only chat message of a live room: its id, sender, text, and replyName for the person it
 * answers, with getters returning the fields unchanged.
 */
package cn.com.ralvazo.easymakelibrary.bean.live;

/**
 * 直播间聊天消息；回复别人时带被回复者的名字
 */
public class LiveMessage {
    private String contentId;
    private String userName;
    private String content;
    private String replyName;

    public String getContentId() {
        return contentId;
    }

    public String getUserName() {
        return userName;
    }

    public String getContent() {
        return content;
    }

    public String getReplyName() {
        return replyName;
    }
}
