/*
 * Certificate data returned by loadCertificate: number, real name, department, accumulated service
 * duration, issue date and photo. Dates and the photo are kept as strings, and the duration as a
 * double.
 */
package cn.com.ralvazo.easymakelibrary.bean.volunteer;

/**
 * 志愿者证
 */
public class VolunteerCertificate {
    private String certificateNo;
    private String trueName;
    private String deptName;
    private double serviceDuration;
    private String issueDate;
    private String photo;

    public String getCertificateNo() {
        return certificateNo;
    }

    public String getTrueName() {
        return trueName;
    }

    public String getDeptName() {
        return deptName;
    }

    public double getServiceDuration() {
        return serviceDuration;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public String getPhoto() {
        return photo;
    }
}
