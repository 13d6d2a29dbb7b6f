/*
 * Landscape live-room screen built on BaseLiveActivity. The static startMe overloads build the
 * launch intent through the inherited createIntent, and the base class's loading hooks switch the
 * inherited loading view and content area between loading, error and shown states. After the news
 * first loads, the video view gets a "more" button that opens the news operations dialog, with
 * this activity as the share callback. A successful share then asks the score model for a share
 * reward. Comment editing has no on-screen input widget here: open/close are no-ops, and
 * confirming an edit goes through commentSend, which also sets the inherited needPause flag.
 */
package cn.com.ralvazo.easymakeapp.zhibo;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ralvazo.appmodel.news.bean.UINews;
import cn.com.ralvazo.appmodel.score.ScoreModel;
import cn.com.ralvazo.appmodel.score.bean.UIScore;
import cn.com.ralvazo.easymakeapp.R;
import cn.com.ralvazo.easymakeapp.share.OnShareCallback;
import cn.com.ralvazo.easymakeapp.view.dialog.DialogKits;
import cn.com.ralvazo.easymakeapp.view.dialog.MoreOperationDialog;
import cn.com.ralvazo.easymakelibrary.Callback;
import cn.com.ralvazo.easymakelibrary.IError;
import cn.com.ralvazo.easymakelibrary.bean.live.LiveRoom;

/**
 * 直播间-横屏
 */
public class LandscapeLiveActivity extends BaseLiveActivity implements OnShareCallback {

    /**
     * Shows the room's user count, formatted through the viewing_number string each time a room
     * opens.
     */
    @BindView(R.id.tv_viewing_number)
    TextView mTvViewingNumber;//观看人数
    @BindView(R.id.tv_live_news_title)
    TextView mTvLiveNewsTitle;//直播标题
    @BindView(R.id.ll_content)
    View mContentView;

    /**
     * Launches the screen with an explicit channel name; the Fragment overloads do the same using
     * the fragment's context.
     */
    public static void startMe(Context context, String channelName, UINews news) {
        context.startActivity(createIntent(context, LandscapeLiveActivity.class, channelName, news));
    }

    public static void startMe(Fragment fragment, String channelName, UINews news) {
        fragment.startActivity(createIntent(fragment.getContext(), LandscapeLiveActivity.class,
                channelName, news));
    }

    public static void startMe(Context context, UINews news) {
        // The channel name comes from news.getParent(), so the news item must have a parent here.
        context.startActivity(createIntent(context, LandscapeLiveActivity.class,
                news.getParent().getChannelName(), news));
    }

    public static void startMe(Fragment fragment, UINews news) {
        fragment.startActivity(createIntent(fragment.getContext(), LandscapeLiveActivity.class,
                news.getParent().getChannelName(), news));
    }

    @OnClick({R.id.iv_red_bag, R.id.iv_bar_gift, R.id.iv_back})
    @Override
    public void click(View view) {
        super.click(view);
    }

    @Override
    protected int contentLayoutId() {
        return R.layout.activity_landscape_live;
    }

    @Override
    public void onOpenRoom(String uuid, LiveRoom liveRoom) {
        super.onOpenRoom(uuid, liveRoom);

        // Filled only after super.onOpenRoom has run, so the base class handles the room before
        // the header labels change.
        mTvViewingNumber.setText(getString(R.string.viewing_number, liveRoom.getUserCount()));
        mTvLiveNewsTitle.setText(liveRoom.getTitle());
    }

    @Override
    protected void startLoadNews() {
        super.startLoadNews();

        // Shows the loading indicator and hides the content while keeping its layout space, so the
        // content does not shift when it appears.
        mLoading.startLoading();
        mRelaContent.setVisibility(View.INVISIBLE);
    }

    /**
     * Does not call super, so a load failure changes neither the loading view nor the content
     * visibility here.
     */
    @Override
    protected void onLoadNewsFail(IError error) {
    }

    @Override
    protected void onLoadNewsError(IError error) {
        super.onLoadNewsError(error);

        mLoading.loadError();
        mRelaContent.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onLoadNewsOk(UINews newsItem) {
        super.onLoadNewsOk(newsItem);
        // Shares afterLoadNews with reloadNewsOk, but only the first successful load installs the
        // "more" button.
        afterLoadNews();

        mLvvVideoView.showMoreButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mNews is read when the button is clicked, not when it is installed, and the
                // dialog is skipped while it is null.
                if (mNews != null) {
                    MoreOperationDialog.showNewsMoreDialog(LandscapeLiveActivity.this, mNews, LandscapeLiveActivity.this,
                            createCallback(new Callback<Boolean>() {
                                @Override
                                public void onComplete(Boolean s, IError e) {
                                    // Both dialog callbacks refresh the operation bar whatever the
                                    // result or error, so its state matches the server after
                                    // either operation.
                                    operationBar.update();
                                }
                            }),
                            createCallback(new Callback<Boolean>() {
                                @Override
                                public void onComplete(Boolean s, IError e) {
                                    operationBar.update();
                                }
                            })
                    );
                }
            }
        });
    }

    @Override
    protected void reloadNewsOk(UINews newsItem) {
        super.reloadNewsOk(newsItem);
        afterLoadNews();
    }

    @Override
    protected void setupLayout(Bundle savedInstanceState) {
        super.setupLayout(savedInstanceState);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        // Gives the video a 750:424 aspect ratio from the screen width; for example, a width of
        // 1080 gives 457920 / 750.0 = 610.56, which is truncated to 610 px. The product is
        // computed as an int before the floating division.
        int height = (int) (width * 424 / 750.0);

        ViewGroup.LayoutParams params = mLvvVideoView.getLayoutParams();
        params.height = height;
        mLvvVideoView.setLayoutParams(params);
    }

    private void afterLoadNews() {
        mLoading.loadComplete();
        mRelaContent.setVisibility(View.VISIBLE);

        // Passes the inherited comment hint to the operation bar once content is visible.
        operationBar.showComment(getCommentHint());
    }

    @Override
    public void onShareSuccess(int type) {
        ScoreModel.get().shareNews(createCallback(new Callback<UIScore>() {
            @Override
            public void onComplete(UIScore s, IError e) {
                // A missing score result becomes a null URL, so onAddScore always receives the
                // error alongside it.
                onAddScore(s == null ? null : s.getResultUrl(), e);
            }
        }));
    }

    @Override
    public void onShareCancel(int type) {
    }

    @Override
    public void onShareError(int type) {
        // Posts the toast to the UI thread, so it can be shown whichever thread reports the share
        // error.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogKits.get(LandscapeLiveActivity.this).showToast(R.string.toast_bad_network_share);
            }
        });
    }

    @Override
    public void commentSend(String content, String replyId) {
        super.commentSend(content, replyId);
        // Set after super.commentSend has run, so the base send logic executes first.
        needPause = true;
    }

    @Override
    public void goDiscusstop() {
    }

    @Override
    protected void closeSendMsgWidget() {
    }

    @Override
    protected void openSendMsgWidget() {
    }

    @Override
    protected void confirmEditComment(String content, String replyId) {
        // Routing through this class's commentSend means a confirmed edit also sets needPause.
        commentSend(content, replyId);
    }

    @Override
    protected void cancelEditComment() {
        clearAtCache();
        needPause = true;
    }
}
