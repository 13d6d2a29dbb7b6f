/*
 * Reply from the points server; resultUrl is its only field.
 */
package cn.com.ralvazo.appmodel.score.bean;

/**
 * 积分结果：resultUrl 为展示本次所得积分的页面
 */
public class UIScore {
    private String resultUrl;

    public String getResultUrl() {
        return resultUrl;
    }
}
