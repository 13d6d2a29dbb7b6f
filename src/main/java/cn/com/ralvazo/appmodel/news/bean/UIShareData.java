/*
 * Read-only view of share content: icon, text, title and URL.
 */
package cn.com.ralvazo.appmodel.news.bean;

/**
 * 分享的内容
 */
public interface UIShareData {
    String getIcon();

    String getText();

    String getTitle();

    String getUrl();
}
