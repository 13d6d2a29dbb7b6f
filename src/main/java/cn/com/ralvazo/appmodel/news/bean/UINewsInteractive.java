/*
 * Mutable collect and praise state of the current user for one news item, with a praise count kept
 * in step.
 */
package cn.com.ralvazo.appmodel.news.bean;

import java.io.Serializable;

/**
 * 当前用户对新闻的收藏、点赞状态及点赞数
 */
public class UINewsInteractive implements Serializable {
    private boolean collect;
    private boolean praise;
    private int praiseCount;

    public boolean isCollect() {
        return collect;
    }

    public void changeCollect(boolean collect) {
        this.collect = collect;
    }

    public boolean isPraise() {
        return praise;
    }

    /** 点赞数随状态变化 */
    public void changePraise(boolean praise) {
        // Only a real change moves the count: praise going from false to true adds 1, true to
        // false subtracts 1, and the same value leaves the count unchanged.
        if (this.praise != praise) {
            praiseCount += praise ? 1 : -1;
        }
        this.praise = praise;
    }

    public int getPraiseCount() {
        return praiseCount;
    }
}
