/*
 * One volunteer activity listed by loadActives: title, time and address, all kept as text.
 */
package cn.com.ralvazo.easymakelibrary.bean.volunteer;

/**
 * 志愿活动
 */
public class VolunteerActive {
    private String title;
    private String time;
    private String address;

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getAddress() {
        return address;
    }
}
