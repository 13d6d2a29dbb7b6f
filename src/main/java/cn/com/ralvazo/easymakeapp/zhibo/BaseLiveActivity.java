/*
 * Base for live-broadcast screens. setupLayout builds the operation bar and chat list, then loads
 * the news given in the launch intent. A loaded news opens its live room through EMLive, and an
 * opened room starts the stream and fills the chat. roomUuid stays null until then, which keeps
 * red bags, gifts and messages from being sent. Replies and comments go through editComment and
 * commentSend, and a login change reloads only the news, not the room.
 */
package cn.com.ralvazo.easymakeapp.zhibo;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.ralvazo.appmodel.news.NewsModel;
import cn.com.ralvazo.appmodel.news.bean.UINews;
import cn.com.ralvazo.appmodel.news.bean.UINewsParent;
import cn.com.ralvazo.appmodel.user.UIUserChangeListener;
import cn.com.ralvazo.appmodel.user.UserModel;
import cn.com.ralvazo.appmodel.user.bean.UIUser;
import cn.com.ralvazo.easymakeapp.R;
import cn.com.ralvazo.easymakeapp.share.OnShareCallback;
import cn.com.ralvazo.easymakeapp.ui.BaseActivity;
import cn.com.ralvazo.easymakeapp.ui.SimpleWebViewActivity;
import cn.com.ralvazo.easymakeapp.ui.mine.MineActivity;
import cn.com.ralvazo.easymakeapp.ui.newsdetail.OperationBar;
import cn.com.ralvazo.easymakeapp.view.HideSoftInputFirstEditText;
import cn.com.ralvazo.easymakeapp.view.LoadingImageView;
import cn.com.ralvazo.easymakeapp.view.dialog.DialogKits;
import cn.com.ralvazo.easymakeapp.view.dialog.ErrorKits;
import cn.com.ralvazo.easymakelibrary.Callback;
import cn.com.ralvazo.easymakelibrary.EMLive;
import cn.com.ralvazo.easymakelibrary.IError;
import cn.com.ralvazo.easymakelibrary.bean.live.LiveMessage;
import cn.com.ralvazo.easymakelibrary.bean.live.LiveRoom;
import cn.com.ralvazo.widget.tools.ViewKits;

/**
 * 直播间基类：加载新闻、打开直播间、播放直播流、聊天、红包与礼物
 */
public abstract class BaseLiveActivity extends BaseActivity implements OperationBar.EditCommentDelegate {
    /**
     * Extra key for the serialized UINews; loadNews reads it until a news has loaded.
     */
    static final String EXTRA_NEWS = "news";

    @BindView(R.id.liv_loading)
    LoadingImageView mLoading;
    @BindView(R.id.rela_content)
    RelativeLayout mRelaContent;
    @BindView(R.id.lvv_video_view)
    LiveVideoView mLvvVideoView;
    @BindView(R.id.rela_chat)
    RelativeLayout mRelaChat;//聊天区
    @BindView(R.id.lv_chat)
    ListView mLvChat;

    UINews mNews;
    OperationBar operationBar;
    /** 离开页面时是否暂停直播；打开评论输入时置 false，输入结束后恢复 */
    boolean needPause = true;
    /** 正在回复的消息 */
    LiveMessage replyMessage;

    /**
     * Set only by onOpenRoom; while null, red bag, gift and send requests are not made.
     */
    private String roomUuid;
    private ArrayAdapter<LiveMessage> chatAdapter;

    /** 登录或退出后重新加载新闻（收藏、点赞状态随用户变化） */
    private final UIUserChangeListener userChangeListener = new UIUserChangeListener() {
        @Override
        public void onUserChange(UIUser user) {
            // There is nothing to reload until a first load has set mNews.
            if (mNews != null) {
                loadNews(true);
            }
        }

        @Override
        public void onUserRefresh(UIUser user) {
        }
    };

    /**
     * Builds the launch intent for a subclass screen, with the news under EXTRA_NEWS.
     */
    protected static Intent createIntent(Context context, Class<? extends BaseLiveActivity> cls, String channelName, UINews news) {
        return new Intent(context, cls).putExtra(EXTRA_NEWS, news);
    }

    @Override
    protected void setupLayout(Bundle savedInstanceState) {
        operationBar = new OperationBar(this);
        operationBar.setEditCommentDelegate(this);
        // Share results go to the activity only when the subclass implements OnShareCallback.
        if (this instanceof OnShareCallback) {
            operationBar.setShareCallback((OnShareCallback) this);
        }

        // The adapter must exist before startLoadNews, because onOpenRoom fills it when the room
        // opens.
        chatAdapter = new ArrayAdapter<LiveMessage>(this, android.R.layout.simple_list_item_1) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                LiveMessage message = getItem(position);
                // A plain message shows user and content; a reply shows user, replied name and
                // content, using a different string format.
                view.setText(message.getReplyName() == null
                        ? getString(R.string.live_chat_message, message.getUserName(), message.getContent())
                        : getString(R.string.live_chat_reply, message.getUserName(), message.getReplyName(), message.getContent()));
                return view;
            }
        };
        mLvChat.setAdapter(chatAdapter);
        // 点击消息即回复它
        mLvChat.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (checkLogin()) {
                    // The picked message becomes the reply target, which getCommentHint and the
                    // send dialog read.
                    replyMessage = chatAdapter.getItem(position);
                    editComment();
                }
            }
        });

        mLoading.setClickReloadListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the loading view retries the first load.
                startLoadNews();
            }
        });
        // Unregistered in onDestroy.
        UserModel.get().registerUserChangeCallback(userChangeListener);
        startLoadNews();
    }

    /**
     * Click handler for the back, red bag and gift views; the two requests need an open room and a
     * logged-in user, and their answer is shown as a toast.
     */
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_red_bag:
                if (roomUuid != null && checkLogin()) {
                    EMLive.grabRedBag(roomUuid, createCallback(toastAnswer()));
                }
                break;
            case R.id.iv_bar_gift:
                if (roomUuid != null && checkLogin()) {
                    EMLive.sendGift(roomUuid, createCallback(toastAnswer()));
                }
                break;
            default:
                break;
        }
    }

    private Callback<String> toastAnswer() {
        return new Callback<String>() {
            @Override
            public void onComplete(String answer, IError error) {
                // The answer is toasted only when ErrorKits.showError returns false for this
                // error.
                if (!ErrorKits.showError(BaseLiveActivity.this, error)) {
                    DialogKits.get(BaseLiveActivity.this).showToast(answer);
                }
            }
        };
    }

    protected void startLoadNews() {
        loadNews(false);
    }

    /**
     * reload is true only for user changes: success then calls reloadNewsOk and failure is silent.
     * Otherwise success goes to onLoadNewsOk and failure to onLoadNewsError. The id comes from the
     * loaded news if there is one, else from the intent extra, and the channel id is null when the
     * news has no parent.
     */
    private void loadNews(final boolean reload) {
        UINews news = mNews != null ? mNews : (UINews) getIntent().getSerializableExtra(EXTRA_NEWS);
        UINewsParent parent = news.getParent();
        NewsModel.get().loadNewsDetail(news.getId(), parent == null ? null : parent.getChannelId(),
                createCallback(new Callback<UINews>() {
                    @Override
                    public void onComplete(UINews data, IError error) {
                        if (data != null) {
                            if (reload) {
                                reloadNewsOk(data);
                            } else {
                                onLoadNewsOk(data);
                            }
                        } else if (!reload) {
                            onLoadNewsError(error);
                        }
                    }
                }));
    }

    protected void onLoadNewsOk(UINews newsItem) {
        mNews = newsItem;
        operationBar.setNews(newsItem);
        final String uuid = newsItem.getLiveUuid();
        // The room is keyed by the news' live uuid; failure shows the error and hands it to
        // onLoadNewsFail.
        EMLive.openRoom(uuid, createCallback(new Callback<LiveRoom>() {
            @Override
            public void onComplete(LiveRoom room, IError error) {
                if (room != null) {
                    onOpenRoom(uuid, room);
                } else {
                    ErrorKits.showError(BaseLiveActivity.this, error);
                    onLoadNewsFail(error);
                }
            }
        }));
    }

    /** 新闻已加载，直播间却打不开 */
    protected abstract void onLoadNewsFail(IError error);

    /** 重新加载新闻（用户变化后）成功 */
    protected void reloadNewsOk(UINews newsItem) {
        // Leaves the room and stream alone; only the news and bar state change.
        mNews = newsItem;
        operationBar.setNews(newsItem);
    }

    protected void onLoadNewsError(IError error) {
        ErrorKits.showError(this, error);
    }

    public void onOpenRoom(String uuid, LiveRoom liveRoom) {
        // Storing the uuid enables the room actions; the chat is replaced by the room's messages,
        // or left empty when the room has none.
        roomUuid = uuid;
        mLvvVideoView.play(liveRoom.getStreamUrl());
        chatAdapter.clear();
        if (liveRoom.getMessages() != null) {
            chatAdapter.addAll(liveRoom.getMessages());
        }
    }

    /** 关闭发送消息的控件 */
    protected abstract void closeSendMsgWidget();

    /** 打开发送消息的控件 */
    protected abstract void openSendMsgWidget();

    /** 清除回复对象 */
    protected void clearAtCache() {
        replyMessage = null;
    }

    /** 发送聊天消息，成功后列入聊天区并收起输入 */
    public void commentSend(String content, String replyId) {
        // Blank content, e.g. three spaces, only shows a toast; after that, room and login are
        // checked before any request.
        if (TextUtils.isEmpty(content.trim())) {
            DialogKits.get(this).showToast(R.string.live_empty_message);
            return;
        }
        if (roomUuid == null || !checkLogin()) {
            return;
        }
        EMLive.sendMessage(roomUuid, content, replyId, createCallback(new Callback<LiveMessage>() {
            @Override
            public void onComplete(LiveMessage message, IError error) {
                // On success the new message is appended and scrolled to, the reply target dropped
                // and the input closed; on error all of these stay as they were.
                if (!ErrorKits.showError(BaseLiveActivity.this, error)) {
                    chatAdapter.add(message);
                    mLvChat.setSelection(chatAdapter.getCount() - 1);
                    clearAtCache();
                    closeSendMsgWidget();
                    ViewKits.hideSoftInput(BaseLiveActivity.this);
                }
            }
        }));
    }

    protected void confirmEditComment(String content, String replyId) {
        commentSend(content, replyId);
        // Restored right after the request is sent, not when it completes.
        needPause = true;
    }

    protected void cancelEditComment() {
        clearAtCache();
        needPause = true;
    }

    /** 评论输入框：确认发送（带回复对象的 id），取消或内容为空则放弃回复 */
    @Override
    public void editComment() {
        // checkLogin opens MineActivity when nobody is logged in, so no input is shown then.
        if (!checkLogin()) {
            return;
        }
        // Every exit from the dialog below, whether send, the cancel button or a cancel, resets
        // this to true through confirmEditComment or cancelEditComment.
        needPause = false;
        final HideSoftInputFirstEditText input = new HideSoftInputFirstEditText(this, null);
        // The hint reads replyMessage now, so the reply target must be set before this call, as
        // the chat click does.
        input.setHint(getCommentHint());
        new AlertDialog.Builder(this)
                .setView(input)
                .setPositiveButton(R.string.live_send, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String content = input.getText().toString();
                        // The reply id is the target's content id, or an empty string when there
                        // is none.
                        confirmEditComment(content, replyMessage == null ? "" : replyMessage.getContentId());
                        // commentSend refused blank content, so the reply target is dropped here.
                        if (TextUtils.isEmpty(content.trim())) {
                            clearAtCache();
                        }
                    }
                })
                .setNegativeButton(R.string.share_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cancelEditComment();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        cancelEditComment();
                    }
                })
                .show();
    }

    /** 查看评论：显示聊天区并滚到最新 */
    @Override
    public void openComment() {
        mRelaChat.setVisibility(View.VISIBLE);
        // Scrolls to the last message.
        mLvChat.setSelection(chatAdapter.getCount() - 1);
    }

    String getCommentHint() {
        return replyMessage == null ? getString(R.string.chat_hint)
                : getString(R.string.live_reply_hint, replyMessage.getUserName());
    }

    /** 分享得积分：打开积分结果页，失败时提示错误 */
    void onAddScore(String resultUrl, IError error) {
        // Opens the result page only when no error was shown and a URL came back.
        if (!ErrorKits.showError(this, error) && resultUrl != null) {
            SimpleWebViewActivity.startMe(this, getString(R.string.live_share_score), resultUrl);
        }
    }

    protected boolean checkLogin() {
        // Returns true when a user is logged in; otherwise opens MineActivity and returns false.
        if (UserModel.get().getUser() != null) {
            return true;
        }
        MineActivity.start(this);
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // LiveVideoView.resume restarts only a stream that was played and is not playing.
        mLvvVideoView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // False while the comment input is open, so the stream keeps playing then.
        if (needPause) {
            mLvvVideoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        // Balances the registration made in setupLayout and releases the player before the base
        // teardown.
        UserModel.get().unregisterUserChangeCallback(userChangeListener);
        mLvvVideoView.stop();
        super.onDestroy();
    }
}
