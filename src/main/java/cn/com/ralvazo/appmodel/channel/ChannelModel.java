/*
 * Keeps the user's channel list in a singleton and passes each load result to the registered
 * listeners. getMyChannelAutoLoad returns the cached list and starts a load only when the list is
 * missing or empty and no load is running. reloadMyChannel cancels any load in flight and starts a
 * new one. When a load ends, successful data replaces the list, and each listener receives either
 * the data or the error.
 */
package cn.com.ralvazo.appmodel.channel;

import cn.com.ralvazo.appmodel.AppModel;
import cn.com.ralvazo.appmodel.channel.bean.UIChannel;
import cn.com.ralvazo.easymakelibrary.Callback;
import cn.com.ralvazo.easymakelibrary.IError;
import cn.com.ralvazo.easymakelibrary.network.ENCancelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的频道：从服务器加载并保存，变化时通知订阅者
 */
public class ChannelModel {
    private static ChannelModel instance;

    /**
     * Registration skips a listener that is already present, so each listener is called once per
     * result.
     */
    private final List<OnMyChannelsListener> listeners = new ArrayList<>();
    private final ChannelType channelType = new ChannelType();
    private List<UIChannel> myChannels;
    /**
     * Holds the request in flight, or null when idle; getMyChannelAutoLoad checks it to decide
     * whether to start a load.
     */
    private ENCancelable loading;

    public static synchronized ChannelModel get() {
        if (instance == null) {
            instance = new ChannelModel();
        }
        return instance;
    }

    public ChannelType getChannelType() {
        return channelType;
    }

    public void registerChangeMyChannelListener(OnMyChannelsListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterChangeMyChannelListener(OnMyChannelsListener listener) {
        listeners.remove(listener);
    }

    /**
     * 返回已有的频道；还没有时开始加载（结果经监听通知）
     */
    public List<UIChannel> getMyChannelAutoLoad() {
        // Example: if the cached list is empty and loading is null, a load starts and the empty
        // list is returned at once; the data arrives later through the listeners.
        if ((myChannels == null || myChannels.isEmpty()) && loading == null) {
            reloadMyChannel();
        }
        return myChannels;
    }

    /** 重新加载（如用户变化后），正在进行的加载作废 */
    public void reloadMyChannel() {
        if (loading != null) {
            loading.cancel();
        }
        loading = AppModel.getLoaderFactory().loadMyChannels(new Callback<List<UIChannel>>() {
            @Override
            public void onComplete(List<UIChannel> data, IError error) {
                // Cleared before anything else so that a later getMyChannelAutoLoad call can start
                // a new load.
                loading = null;
                if (error == null) {
                    myChannels = data;
                }
                for (OnMyChannelsListener l : new ArrayList<>(listeners)) {
                    if (error != null) {
                        l.onLoadMyChannelError(error);
                    } else {
                        l.onMyChannelChange(data);
                    }
                }
            }
        });
    }

    public interface OnMyChannelsListener {
        void onLoadMyChannelError(IError error);

        void onMyChannelChange(List<UIChannel> data);
    }

    /** 频道样式 */
    public static class ChannelType {
        /** 工作室频道 */
        public boolean isGongzuoshi(String style) {
            return "gongzuoshi".equals(style);
        }

        /** 晋云号频道 */
        public boolean isJYHome(String style) {
            return "jyhome".equals(style);
        }
    }
}
