package cn.com.ralvazo.easymakelibrary;

/**
 * 请求结果回调，error 为 null 表示成功
 */
public interface Callback<T> {
    void onComplete(T data, IError error);
}
