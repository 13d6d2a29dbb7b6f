/*
 * Outer class whose nested class is what Gson builds for loadUserVolunteer: sex, birthday, service
 * hours, contact and the fields still required.
 */
package cn.com.ralvazo.easymakelibrary.protocol.volunteer;

import java.util.List;

/**
 * 用户志愿者资料接口的回答
 */
public class UserVolunteerResponse {
    /** 志愿者资料（性别与出生日期由服务器按身份证号给出） */
    public static class UserVolunteerResult {
        private String sex;
        private String birthday;
        private double serviceDuration;
        private String contactInformation;
        /**
         * Null when the server omits it; each entry is a parameter name for perfectInformation.
         */
        private List<String> requiredFields;

        public String getSex() {
            return sex;
        }

        public String getBirthday() {
            return birthday;
        }

        /** 服务时长（小时） */
        public double getServiceDuration() {
            return serviceDuration;
        }

        public String getContactInformation() {
            return contactInformation;
        }

        /** 完善资料时必须填写的项（参数名） */
        public List<String> getRequiredFields() {
            return requiredFields;
        }
    }
}
