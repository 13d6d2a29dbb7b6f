/*
 * One service entry: title, time as text, and hours as a double so that partial hours such as 1.5
 * fit.
 */
package cn.com.ralvazo.easymakelibrary.bean.volunteer;

/**
 * 一次志愿服务记录
 */
public class ServiceRecord {
    private String title;
    private String time;
    private double hours;

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public double getHours() {
        return hours;
    }
}
