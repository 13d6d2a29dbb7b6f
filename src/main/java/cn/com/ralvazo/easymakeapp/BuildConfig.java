package cn.com.ralvazo.easymakeapp;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.tjrmtzx.app.hebei";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.0";
  public static final int HOME_CENTER = 0;
  public static final boolean HINT_ENTER_BUTTON = false;
  public static final boolean LOG_TOGGLE = false;
  public static final String QX_PAPER_URL = "http://epaper.example/h5";
  public static final boolean PUSH_DEBUG = false;
  public static final boolean SUPPORT_VOLUNTEER = false;
  public static final String QX_RADIO_NEWS_ID = "037060438";
  public static final String QX_TV_NEWS_ID = "037067273";
  public static final boolean SUPPORT_QR_CODE = false;
  public static final String SINA_APP_KEY = "YOUR_SINA_APP_KEY";
  public static final String SINA_REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";
  public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
  public static final String WX_APP_ID = "YOUR_WX_APP_ID";
  public static final boolean SUPPORT_MARKET = false;
  public static final String WX_BACKCALL_PACKAGE = "com.tjrmtzx.app.hebei";
  public static final String UM_APP_ID = null;
  public static final String XUNFEI_APP_ID = "YOUR_XUNFEI_APP_ID";
  public static final String MI_PUSH_APP_ID = "YOUR_MI_PUSH_APP_ID";
  public static final String MI_PUSH_APP_KEY = "YOUR_MI_PUSH_APP_KEY";
}
