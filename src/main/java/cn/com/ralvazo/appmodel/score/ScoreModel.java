/*
 * Singleton that posts a share event to the points server through ENHttp and returns the
 * cancelable request.
 */
package cn.com.ralvazo.appmodel.score;

import cn.com.ralvazo.appmodel.score.bean.UIScore;
import cn.com.ralvazo.easymakelibrary.Callback;
import cn.com.ralvazo.easymakelibrary.network.ENCancelable;
import cn.com.ralvazo.easymakelibrary.network.ENHttp;
import cn.com.ralvazo.easymakelibrary.tools.Config;

/**
 * 积分：分享新闻得积分（积分服务器）
 */
public class ScoreModel {
    private static final ScoreModel instance = new ScoreModel();

    public static ScoreModel get() {
        return instance;
    }

    /** 分享成功后领取积分，需登录 */
    public ENCancelable shareNews(Callback<UIScore> callback) {
        // No request body is sent; the reply type is given as UIScore and the result goes to the
        // callback.
        return ENHttp.post(Config.curConfig().getPointHost(), "/score/share", "54", null, UIScore.class, callback);
    }
}
