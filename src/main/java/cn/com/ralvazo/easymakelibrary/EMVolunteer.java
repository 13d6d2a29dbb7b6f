/*
 * Wraps each volunteer-server endpoint as a one-line call into ENHttp. Every call is aimed at the
 * host Config gives at that moment and returns an ENCancelable, and its result reaches the
 * callback on the main thread. Paged lists go through list, which adds page and size before the
 * GET. EnumQueryType keys link loadKeyValues lookups to the field names that perfectInformation
 * later submits. The user's identity comes from the token set through ENHttp.setToken.
 */
package cn.com.ralvazo.easymakelibrary;

import com.google.gson.reflect.TypeToken;

import cn.com.ralvazo.appmodel.news.bean.UINews;
import cn.com.ralvazo.easymakelibrary.bean.dialog.UISingleSelectionKeyValueBean;
import cn.com.ralvazo.easymakelibrary.bean.volunteer.ServiceRecord;
import cn.com.ralvazo.easymakelibrary.bean.volunteer.SignRecord;
import cn.com.ralvazo.easymakelibrary.bean.volunteer.VolunteerActive;
import cn.com.ralvazo.easymakelibrary.bean.volunteer.VolunteerCertificate;
import cn.com.ralvazo.easymakelibrary.bean.volunteer.VolunteerTeam;
import cn.com.ralvazo.easymakelibrary.network.ENCancelable;
import cn.com.ralvazo.easymakelibrary.network.ENHttp;
import cn.com.ralvazo.easymakelibrary.protocol.volunteer.UserVolunteerResponse;
import cn.com.ralvazo.easymakelibrary.tools.Config;

import java.io.File;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 志愿者接口（志愿者服务器），都是当前登录用户的请求（令牌由 ENHttp 发送）；列表按页，page 从 1 开始
 */
public class EMVolunteer {
    /** 服务器的回答：当前用户还不是志愿者 */
    public static final int CODE_NOT_VOLUNTEER = 1001;

    /** 键值选项的种类；key 也是完善资料提交时的参数名 */
    public enum EnumQueryType {
        /**
         * Each constant's key is sent as the type parameter of loadKeyValues, so renaming a key
         * changes both the lookup and the matching perfectInformation field.
         */
        QUERY_CHILD_DEPT("dept"), QUERY_NATION("nation"), QUERY_POLITICAL_STATUS("politicalStatus"),
        QUERY_EDUCATION("education"), QUERY_CAREER("career"), QUERY_YOUTH_RELATIONSHIP("youthRelationship"),
        QUERY_RED_CROSS_UNIT("redCrossUnit"), QUERY_VOLUNTEER_LABEL("volunteerLabel"),
        QUERY_SPECIAL_SERVICE("specialService");

        public final String key;

        EnumQueryType(String key) {
            this.key = key;
        }
    }

    /** 注册（trueName、idNumber、deptId），返回志愿者编号 */
    public static ENCancelable registVolunteer(Map<String, String> params, Callback<String> callback) {
        // The type string ("regist" here, and a similar one in each call below) is what ENHttp
        // passes to Config.getApiVersion to pick the version parameter.
        return ENHttp.post(host(), "/volunteer/regist", "regist", params, String.class, callback);
    }

    /**
     * Asks whether the current user still has to complete the profile; the answer is decoded as a
     * Boolean, or is null when the server sends no data.
     */
    public static ENCancelable checkNeedPerfectInformation(Callback<Boolean> callback) {
        return ENHttp.get(host(), "/volunteer/needPerfect", "needPerfect", null, Boolean.class, callback);
    }

    /** 签到 */
    public static ENCancelable UserSignRequest(String content, Callback<Object> callback) {
        return ENHttp.post(host(), "/volunteer/sign", "sign", Collections.singletonMap("content", content),
                Object.class, callback);
    }

    /** 志愿者资料；还未注册时以 CODE_NOT_VOLUNTEER 失败 */
    public static ENCancelable loadUserVolunteer(Callback<UserVolunteerResponse.UserVolunteerResult> callback) {
        // A server refusal arrives as an IError of TYPE_SERVER; compare errorCode with
        // CODE_NOT_VOLUNTEER to tell an unregistered user from other failures.
        return ENHttp.get(host(), "/volunteer/user", "user", null, UserVolunteerResponse.UserVolunteerResult.class,
                callback);
    }

    /** type 种类的选项；部门取 parentId 的下一级（null 为第一级） */
    public static ENCancelable loadKeyValues(EnumQueryType type, String parentId,
                                             Callback<List<UISingleSelectionKeyValueBean>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type.key);
        // A null parentId is dropped by ENHttp, which skips null values, so for the top level the
        // server receives no parentId at all.
        params.put("parentId", parentId);
        return ENHttp.get(host(), "/volunteer/keyValues", "keyValues", params,
                new TypeToken<List<UISingleSelectionKeyValueBean>>() {}.getType(), callback);
    }

    /** 提交完善的资料 */
    public static ENCancelable perfectInformation(Map<String, String> params, Callback<Object> callback) {
        return ENHttp.post(host(), "/volunteer/perfect", "perfect", params, Object.class, callback);
    }

    /** 上传一寸照片，返回它的地址 */
    public static ENCancelable uploadPhoto(File photo, Callback<String> callback) {
        // Sent as multipart with the file under the field name photo; no other form fields go into
        // the body.
        return ENHttp.upload(host(), "/volunteer/photo", "photo", null, Collections.singletonMap("photo", photo),
                String.class, callback);
    }

    /** 义工政策 */
    public static ENCancelable loadPolicyNews(int page, int size, Callback<List<UINews>> callback) {
        return list("policy", page, size, null, new TypeToken<List<UINews>>() {}.getType(), callback);
    }

    public static ENCancelable loadServiceRecords(int page, int size, Callback<List<ServiceRecord>> callback) {
        return list("serviceRecords", page, size, null, new TypeToken<List<ServiceRecord>>() {}.getType(), callback);
    }

    public static ENCancelable loadSignRecords(int page, int size, Callback<List<SignRecord>> callback) {
        return list("signs", page, size, null, new TypeToken<List<SignRecord>>() {}.getType(), callback);
    }

    /** 活动：mine 为我参加的；keywords 不为空时只要标题含它的 */
    public static ENCancelable loadActives(boolean mine, String keywords, int page, int size,
                                           Callback<List<VolunteerActive>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("mine", String.valueOf(mine));
        // A null keywords is skipped by ENHttp, so no filter is applied; mine is always sent, as
        // true or false.
        params.put("keywords", keywords);
        return list("actives", page, size, params, new TypeToken<List<VolunteerActive>>() {}.getType(), callback);
    }

    public static ENCancelable loadTeams(int page, int size, Callback<List<VolunteerTeam>> callback) {
        return list("teams", page, size, null, new TypeToken<List<VolunteerTeam>>() {}.getType(), callback);
    }

    public static ENCancelable loadCertificate(Callback<VolunteerCertificate> callback) {
        return ENHttp.get(host(), "/volunteer/certificate", "certificate", null, VolunteerCertificate.class, callback);
    }

    static String host() {
        // Read on every call, so a configuration switch applies to the next request.
        return Config.curConfig().getVolunteerHost();
    }

    private static <T> ENCancelable list(String name, int page, int size, Map<String, String> params, Type type,
                                         Callback<T> callback) {
        // When a map is given, page and size are written into that same map, so a caller that
        // reuses the map will see them afterwards.
        Map<String, String> all = params == null ? new HashMap<String, String>() : params;
        all.put("page", String.valueOf(page));
        all.put("size", String.valueOf(size));
        // The name is both the path tail and the version key: list("signs", 2, 20, ...) becomes
        // GET /volunteer/signs with page=2&size=20.
        return ENHttp.get(host(), "/volunteer/" + name, name, all, type, callback);
    }
}
