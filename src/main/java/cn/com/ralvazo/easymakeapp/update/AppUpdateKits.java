/*
 * Asks the server for its newest app version and compares it with this build. The GET goes through
 * ENHttp to the configured host, and the reply is mapped onto AppVersion's two fields. When the
 * server's versionCode is greater than BuildConfig.VERSION_CODE, a toast shows the new version
 * name. Otherwise nothing happens.
 */
package cn.com.ralvazo.easymakeapp.update;

import cn.com.ralvazo.easymakeapp.BuildConfig;
import cn.com.ralvazo.easymakeapp.MyApp;
import cn.com.ralvazo.easymakeapp.R;
import cn.com.ralvazo.easymakeapp.view.dialog.DialogKits;
import cn.com.ralvazo.easymakelibrary.Callback;
import cn.com.ralvazo.easymakelibrary.IError;
import cn.com.ralvazo.easymakelibrary.network.ENHttp;
import cn.com.ralvazo.easymakelibrary.tools.Config;

/**
 * 版本更新检查
 */
public class AppUpdateKits {
    /** 服务器上的最新版本 */
    public static class AppVersion {
        int versionCode;
        String versionName;
    }

    /** 向服务器查询最新版本，比当前版本新时提示用户 */
    public static void checkAppVersion() {
        ENHttp.get(Config.curConfig().getEc3Host(), "/app/version", "30", null, AppVersion.class,
                new Callback<AppVersion>() {
                    @Override public void onComplete(AppVersion data, IError error) {
                        // A failed or empty reply gives null data and is ignored silently. Only a
                        // strictly greater code prompts: server 31 against build 30 shows the
                        // toast, while 30 against 30 does not.
                        if (data != null && data.versionCode > BuildConfig.VERSION_CODE) {
                            // There is no Activity in this static callback, so the application
                            // instance serves as the context for both the toast and the string.
                            DialogKits.get(MyApp.instance).showToast(
                                    MyApp.instance.getString(R.string.new_version_found, data.versionName));
                        }
                    }
                });
    }
}
