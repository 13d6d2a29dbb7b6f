/*
 * Central enum of service endpoints and app credentials. Each of its two constants stores thirteen
 * settings through the positional constructor, curConfig picks one of them, and getApiVersion maps
 * request type codes to an API version string. Only getJYHost reads the per-constant fields; the
 * other getters return BuildConfig constants, so their results are the same whichever constant is
 * chosen. REQUEST_VERSION is filled once by the static block when the class loads.
 */
package cn.com.ralvazo.easymakelibrary.tools;

import cn.com.ralvazo.easymakelibrary.BuildConfig;
import cn.com.ralvazo.easymakelibrary.EMSdk;

import java.util.HashMap;
import java.util.Map;

/**
 * 必须按照顺序填写各接口的地址
 */
public enum Config {
    TARGET("https://mobile.example",  //getJYHost
            "https://mobile.example",
            "http://civic.example",
            "https://mobile.example",
            "http://polls.example",
            "YOUR_EC_APP_ID",
            "YOUR_APP_ID",
            "YOUR_APP_TOKEN",
            "https://rewards.example",
            "https://rewards.example",
            "http://login-gateway.example:8181",
            "https://mobile.example",
            "/mi3/"),

    EC_3_TEST("http://staging-shop.example:3131",  //getJYHost
            "http://staging-shop.example:3131",
            "http://10.0.251.134:7001",
            "http://staging-stream.example:18080",
            "http://staging-polls.example:9002",
            "YOUR_EC_APP_ID",
            "YOUR_APP_ID",
            "YOUR_APP_TOKEN",
            "http://staging-rewards.example:3131",
            "http://staging-rewards.example:3131",
            "http://10.0.251.169:8181",
            "http://10.0.251.134:7070",
            "/mi/");
    /**
     * Fixed to TARGET, so curConfig resolves to TARGET in both debug and release mode.
     */
    public static final Config config = TARGET;

    String jyHost, ec3Host, politicsHost, liveHost, activeHost, ecAppId, appId, appToken, volunteerHost, pointHost,
    mallHost, userCenterHost, ec3Path;

    /**
     * Arguments bind by position: the ninth goes to pointHost, the tenth to mallHost, the eleventh
     * to userCenterHost and the twelfth to volunteerHost, which is not the order the fields are
     * declared in.
     */
    Config(String jy, String ec3, String politics, String live, String act,
           String ecApp, String appId, String appToken, String poi, String mal, String center, String vol,
           String ec3Path) {
        jyHost = jy;
        ec3Host = ec3;
        politicsHost = politics;
        liveHost = live;
        activeHost = act;
        ecAppId = ecApp;
        this.appId = appId;
        this.appToken = appToken;
        volunteerHost = vol;
        pointHost = poi;
        mallHost = mal;
        userCenterHost = center;
        this.ec3Path = ec3Path;
    }

    /**
     * Returns config when EMSdk reports debug mode and TARGET otherwise; since config is set to
     * TARGET, both paths give the same constant.
     */
    public static Config curConfig() {
        if (EMSdk.isDebug())
            return config;
          return TARGET;
    }

    /**
     * 接口，不存在为默认为1
     */

    static final Map<String,String> REQUEST_VERSION;
    static{
        REQUEST_VERSION = new HashMap<>();
        REQUEST_VERSION.put("1","2");
        REQUEST_VERSION.put("5","2");
        REQUEST_VERSION.put("6","2");
        REQUEST_VERSION.put("7","2");
        REQUEST_VERSION.put("8","2");
        REQUEST_VERSION.put("14","2");
        REQUEST_VERSION.put("16","2");
        REQUEST_VERSION.put("19","2");
        REQUEST_VERSION.put("20","2");
        REQUEST_VERSION.put("25","2");
        REQUEST_VERSION.put("26","2");
        REQUEST_VERSION.put("40","2");
        REQUEST_VERSION.put("43","2");
        REQUEST_VERSION.put("48","2");
        REQUEST_VERSION.put("49","2");
        REQUEST_VERSION.put("56","2");
        REQUEST_VERSION.put("57","2");
        REQUEST_VERSION.put("20000","2");
        REQUEST_VERSION.put("1400002","2");
    }

    /**
     * Looks up the type code and falls back to "1" when it is absent; for example "5" gives "2"
     * and "2" gives "1". A null type also yields "1", because HashMap.containsKey accepts a null
     * key and finds no entry for it.
     */
    public static String getApiVersion(String type){
        if (REQUEST_VERSION.containsKey(type))
            return  REQUEST_VERSION.get(type);
        return "1";
    }

    /**
     * The only getter that reads a stored field, so it alone returns different values for TARGET
     * and EC_3_TEST.
     */
    public  String getJYHost() {
        return jyHost;
    }

    public  String getEc3Host() {
        return BuildConfig.EC_HOST;
    }

    public  String getPoliticsHost() {
        return BuildConfig.POLITICS_HOST;
    }

    public  String getLiveHost() {
        return BuildConfig.LIVE_HOST;
    }

    public  String getActiveHost() {
        return BuildConfig.ACTIVE_HOST;
    }


    public  String getEcAppId() {
        return BuildConfig.EC_APP_ID;
    }


    public  String getAppId() {
        return BuildConfig.USER_APP_ID;
    }


    public  String getAppToken() {
        return BuildConfig.USER_APP_SEED;
    }


    public  String getVolunteerHost() {
        return BuildConfig.VOLUNTEER_HOST;
    }


    public  String getPointHost() {
        return BuildConfig.INTEGRAL_HOST;
    }

    public  String getMallHost() {
        return BuildConfig.MARKET_HOST;
    }

    public  String getUserCenterHost() {
        return BuildConfig.USER_HOST;
    }

    public  String getEc3Path() {
        return BuildConfig.URL_PATH;
    }

    public  String getServiceId() {
        return BuildConfig.SERVICE_PARENT_ID;
    }

    /**
     * BuildConfig sets this to null, so callers receive a null reference.
     */
    public  String getVolunteerBlockId() {
        return BuildConfig.VOLUNTEER_BLOCK_ID;
    }

    /**
     * Returns the four-character text "null", not a null reference, so a null check on the result
     * does not catch it.
     */
    public  String getVolunteerPeaceHost() {
        return BuildConfig.VOLUNTEER_PEACE_HOST;
    }


}
