/*
 * Singleton that gives shared URLs. The licence address joins the volunteer host from the current
 * Config with a fixed path and passes the result through ENHttp.resolve.
 */
package cn.com.ralvazo.appmodel.common;

import cn.com.ralvazo.easymakelibrary.network.ENHttp;
import cn.com.ralvazo.easymakelibrary.tools.Config;

/**
 * 公共信息
 */
public class CommonModel {
    private static final CommonModel INSTANCE = new CommonModel();

    public static CommonModel get() {
        return INSTANCE;
    }

    /** 志愿服务用户协议页面（网页直接打开，故按 ENHttp 的服务器设置换址） */
    public String getLicenceURL() {
        return ENHttp.resolve(Config.curConfig().getVolunteerHost() + "/volunteer/licence.html");
    }
}
