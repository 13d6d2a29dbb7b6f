/*
 * Serializable channel record with an id, a name and a style string; ChannelModel.ChannelType
 * tests the style against fixed values.
 */
package cn.com.ralvazo.appmodel.channel.bean;

import java.io.Serializable;

/**
 * 频道
 */
public class UIChannel implements Serializable {
    protected String id;
    protected String name;
    /** 频道样式，如 gongzuoshi（工作室）、jyhome（晋云号） */
    protected String style;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStyle() {
        return style;
    }
}
