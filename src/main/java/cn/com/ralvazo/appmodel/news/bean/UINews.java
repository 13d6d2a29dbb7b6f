/*
 * Serializable news record used for both list items and detail pages. Getters return fields as
 * held, except getInteractive, which creates an empty UINewsInteractive on first call so callers
 * never receive null. The nested Share class supplies the UIShareData that getShare returns.
 */
package cn.com.ralvazo.appmodel.news.bean;

import java.io.Serializable;

/**
 * 新闻（列表项与详情共用）
 */
public class UINews implements Serializable {
    /**
     * Type codes matched against getUIType().
     */
    public static final int UI_TYPE_SERVICE = 5;
    public static final int UI_TYPE_LIVE = 7;

    private String id;
    private String title;
    private String content;
    private String targetUrl;
    private int uiType;
    private UINewsMedia medias;
    private Share share;
    private UINewsInteractive interactive;
    private boolean allowComment;
    private int commentCount;
    private UINewsParent parent;
    private String liveUuid;
    private boolean portraitLive;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public int getUIType() {
        return uiType;
    }

    public UINewsMedia getMedias() {
        return medias;
    }

    /**
     * Returns null when no share data was set.
     */
    public UIShareData getShare() {
        return share;
    }

    public UINewsInteractive getInteractive() {
        // Because the object is created once and then kept, collect and praise changes made on the
        // returned object persist in this news item.
        if (interactive == null) {
            interactive = new UINewsInteractive();
        }
        return interactive;
    }

    public boolean allowComment() {
        return allowComment;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public UINewsParent getParent() {
        return parent;
    }

    public String getLiveUuid() {
        return liveUuid;
    }

    public boolean isPortraitLive() {
        return portraitLive;
    }

    /** 服务器给出的分享内容 */
    static class Share implements UIShareData, Serializable {
        private String icon;
        private String text;
        private String title;
        private String url;

        @Override
        public String getIcon() {
            return icon;
        }

        @Override
        public String getText() {
            return text;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public String getUrl() {
            return url;
        }
    }
}
