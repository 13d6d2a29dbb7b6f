/*
 * Fetches the default cloud channel list through the LoaderFactory and keeps it in a static field.
 * On error, the previous list stays.
 */
package cn.com.ralvazo.appmodel.channel;

import cn.com.ralvazo.appmodel.AppModel;
import cn.com.ralvazo.appmodel.channel.bean.UIChannel;
import cn.com.ralvazo.easymakelibrary.Callback;
import cn.com.ralvazo.easymakelibrary.IError;

import java.util.List;

/**
 * 云上频道：默认列表从服务器加载后保存
 */
public class CloudUpModel {
    private static List<UIChannel> defaultCloud;

    public static void reloadDefaultCloud() {
        // The returned ENCancelable is not kept, so this load cannot be cancelled from here.
        AppModel.getLoaderFactory().loadDefaultCloud(new Callback<List<UIChannel>>() {
            @Override
            public void onComplete(List<UIChannel> data, IError error) {
                if (error == null) {
                    defaultCloud = data;
                }
            }
        });
    }
}
