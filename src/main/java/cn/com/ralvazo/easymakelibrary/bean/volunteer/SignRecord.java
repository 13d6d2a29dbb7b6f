/*
 * One check-in: the submitted content and its time, both kept as text.
 */
package cn.com.ralvazo.easymakelibrary.bean.volunteer;

/**
 * 一次签到
 */
public class SignRecord {
    private String content;
    private String time;

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }
}
