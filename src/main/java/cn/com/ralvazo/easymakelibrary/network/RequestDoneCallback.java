/*
 * Completion callback that also hands back the request that finished.
 */
package cn.com.ralvazo.easymakelibrary.network;

import cn.com.ralvazo.easymakelibrary.IError;

/**
 * 协议请求完成回调，在主线程调用
 */
public interface RequestDoneCallback<Q, D> {
    void onRequestDone(Q request, D data, IError error);
}
