/*
 * Wraps four live-room requests over ENHttp, sent to the live host from the current Config. Each
 * sends the room uuid as parameter uuid, with a fixed code string per request, and returns the
 * ENCancelable handle. openRoom is a GET decoded to LiveRoom, sendMessage is a POST decoded to
 * LiveMessage, and the red bag and gift POSTs return plain strings.
 */
package cn.com.ralvazo.easymakelibrary;

import cn.com.ralvazo.easymakelibrary.bean.live.LiveMessage;
import cn.com.ralvazo.easymakelibrary.bean.live.LiveRoom;
import cn.com.ralvazo.easymakelibrary.network.ENCancelable;
import cn.com.ralvazo.easymakelibrary.network.ENHttp;
import cn.com.ralvazo.easymakelibrary.tools.Config;

import java.util.HashMap;
import java.util.Map;

/**
 * 直播接口：打开直播间、发送聊天消息、抢红包、送礼物
 */
public class EMLive {

    /** 打开直播间（观看人数加一） */
    public static ENCancelable openRoom(String uuid, Callback<LiveRoom> callback) {
        return ENHttp.get(Config.curConfig().getLiveHost(), "/live/room", "50", params(uuid), LiveRoom.class, callback);
    }

    /** 发送消息，replyId 为被回复消息的 id，不回复时为空串 */
    public static ENCancelable sendMessage(String uuid, String content, String replyId, Callback<LiveMessage> callback) {
        Map<String, String> params = params(uuid);
        params.put("content", content);
        params.put("replyId", replyId);
        return ENHttp.post(Config.curConfig().getLiveHost(), "/live/message/send", "51", params, LiveMessage.class, callback);
    }

    /** 抢红包，返回服务器的结果说明 */
    public static ENCancelable grabRedBag(String uuid, Callback<String> callback) {
        return ENHttp.post(Config.curConfig().getLiveHost(), "/live/redbag", "52", params(uuid), String.class, callback);
    }

    /** 送礼物，返回服务器的结果说明 */
    public static ENCancelable sendGift(String uuid, Callback<String> callback) {
        return ENHttp.post(Config.curConfig().getLiveHost(), "/live/gift", "53", params(uuid), String.class, callback);
    }

    private static Map<String, String> params(String uuid) {
        // A new mutable map on each call, so sendMessage can add content and replyId.
        Map<String, String> params = new HashMap<>();
        params.put("uuid", uuid);
        return params;
    }
}
