/*
 * Asks the volunteer server, as the signed-in user, for a grant code for the given service id; the
 * code reaches the callback on the main thread as a string.
 */
package cn.com.ralvazo.easymakelibrary;

import cn.com.ralvazo.easymakelibrary.network.ENCancelable;
import cn.com.ralvazo.easymakelibrary.network.ENHttp;

import java.util.Collections;

/**
 * 新闻中的服务
 */
public class EMNews {
    /** 授权服务 serviceId 使用当前用户的志愿服务账号，返回授权码 */
    public static ENCancelable userGrant(String serviceId, Callback<String> callback) {
        return ENHttp.post(EMVolunteer.host(), "/volunteer/grant", "grant",
                Collections.singletonMap("serviceId", serviceId), String.class, callback);
    }
}
