package cn.com.ralvazo.easymakeapp.share;

/**
 * 分享结果回调；platform 为 ShareKits.WX / WX_TIMELINE / WB
 */
public interface OnShareCallback {
    void onShareSuccess(int platform);

    void onShareCancel(int platform);

    void onShareError(int platform);
}
