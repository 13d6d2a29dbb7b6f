/*
 * Handle for a started request; cancel keeps its callback from running.
 */
package cn.com.ralvazo.easymakelibrary.network;

public interface ENCancelable {
    void cancel();
}
