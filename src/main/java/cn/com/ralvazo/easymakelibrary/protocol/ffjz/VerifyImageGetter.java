/*
 * Fetches the verify image as raw bytes and decodes it into a Bitmap. The last request is kept, so
 * a newer call cancels the older one's callback.
 */
package cn.com.ralvazo.easymakelibrary.protocol.ffjz;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.com.ralvazo.easymakelibrary.Callback;
import cn.com.ralvazo.easymakelibrary.IError;
import cn.com.ralvazo.easymakelibrary.network.ENCancelable;
import cn.com.ralvazo.easymakelibrary.network.ENHttp;
import cn.com.ralvazo.easymakelibrary.tools.Config;

/**
 * 取举报表单的验证码图片；服务器按本机的 client id 记住最后一次给出的验证码
 */
public class VerifyImageGetter {
    private ENCancelable loading;

    /** 新的请求取消上一次的，以免旧图片覆盖新图片 */
    public void loadVerifyImage(final Callback<Bitmap> callback) {
        if (loading != null) {
            loading.cancel();
        }
        loading = ENHttp.getBytes(Config.curConfig().getPoliticsHost(), "/civic/ffjz/verifyImage", null,
                new Callback<byte[]>() {
                    @Override
                    public void onComplete(byte[] data, IError error) {
                        // BitmapFactory returns null for bytes it can't decode; with no other
                        // error, that becomes TYPE_DATA, so the callback never gets a null bitmap
                        // together with a null error.
                        Bitmap bitmap = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
                        if (error == null && bitmap == null) {
                            error = new IError(IError.TYPE_DATA, 0, "not an image");
                        }
                        callback.onComplete(bitmap, error);
                    }
                });
    }
}
