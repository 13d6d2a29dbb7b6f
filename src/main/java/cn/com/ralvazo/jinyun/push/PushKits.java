/*
 * Registers this device for push by posting the app's package name to the /push/register path on
 * the configured EC3 host. Only failure is handled, by logging the error message; a successful
 * reply is ignored.
 */
package cn.com.ralvazo.jinyun.push;

import android.content.Context;

import cn.com.ralvazo.easymakelibrary.Callback;
import cn.com.ralvazo.easymakelibrary.IError;
import cn.com.ralvazo.easymakelibrary.network.ENHttp;
import cn.com.ralvazo.easymakelibrary.tools.Config;
import cn.com.ralvazo.easymakelibrary.tools.ENLog;

import java.util.HashMap;
import java.util.Map;

/**
 * 推送：向服务器登记本设备（服务器以请求的客户端 id 识别设备）
 */
public class PushKits {
    public static void registerPush(Context context) {
        Map<String, String> params = new HashMap<>();
        params.put("package", context.getPackageName());
        // The reply type is plain Object because the callback never reads the data.
        ENHttp.post(Config.curConfig().getEc3Host(), "/push/register", "31", params, Object.class,
                new Callback<Object>() {
                    @Override public void onComplete(Object data, IError error) {
                        if (error != null) {
                            ENLog.e("PushKits", "register push failed: " + error.errorMsg());
                        }
                    }
                });
    }
}
