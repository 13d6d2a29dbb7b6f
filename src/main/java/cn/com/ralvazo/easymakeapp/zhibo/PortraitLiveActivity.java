/*
 * Portrait live-room screen that adds a chat input bar to BaseLiveActivity. The bar opens when the
 * chat icon is tapped or the soft keyboard appears, but only if checkLogin passes: the input is
 * cleared and focused, the gift bar and back icon are swapped out, and the bottom send bar is
 * shown. Hiding the keyboard reverses this and drops any reply target. A touch that goes down
 * outside the chat area hides the keyboard, and the send button posts the text with the current
 * reply id. The keyboard listeners are registered in startLoadNews.
 */
package cn.com.ralvazo.easymakeapp.zhibo;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ralvazo.appmodel.news.bean.UINews;
import cn.com.ralvazo.easymakeapp.R;
import cn.com.ralvazo.easymakeapp.utils.SoftKeyBoardListener;
import cn.com.ralvazo.easymakeapp.view.HideSoftInputFirstEditText;
import cn.com.ralvazo.easymakelibrary.IError;
import cn.com.ralvazo.widget.tools.ViewKits;

/**
 * 直播间-竖屏
 */
public class PortraitLiveActivity extends BaseLiveActivity {

    @BindView(R.id.rela_gift)
    RelativeLayout mRelaGift;//礼物条
    @BindView(R.id.line_bar_bottom)
    LinearLayout mLineBarBottom;//底部发送消息的控件
    @BindView(R.id.iv_back)
    ImageView mIvBack;//返回图标
    /**
     * Its back listener and the keyboard listeners below drive opening and closing the send bar.
     */
    @BindView(R.id.hsifet_send_message)
    HideSoftInputFirstEditText mHsifetSendMessage;//发送消息框

    public static void startMe(Context context, String channelName, UINews news) {
        context.startActivity(createIntent(context, PortraitLiveActivity.class, channelName, news));
    }

    public static void startMe(Context context, UINews news) {
        context.startActivity(createIntent(context, PortraitLiveActivity.class,
                news.getParent().getChannelName(), news));
    }

    public static void startMe(Fragment fragment, String channelName, UINews news) {
        fragment.startActivity(createIntent(fragment.getContext(), PortraitLiveActivity.class,
                channelName, news));
    }

    public static void startMe(Fragment fragment, UINews news) {
        fragment.startActivity(createIntent(fragment.getContext(), PortraitLiveActivity.class,
                news.getParent().getChannelName(), news));
    }

    @OnClick({R.id.btn_send, R.id.iv_chat, R.id.iv_red_bag, R.id.iv_bar_gift, R.id.iv_back})
    @Override
    public void click(View view) {
        super.click(view);

        // super.click runs first for ids shared with the landscape screen; only btn_send and
        // iv_chat are handled here.
        switch (view.getId()) {
            case R.id.btn_send:
                // When there is no reply target, the reply id is an empty string rather than null.
                commentSend(mHsifetSendMessage.getText().toString(), replyMessage == null ? "" : replyMessage.getContentId());
                break;
            case R.id.iv_chat:
                // Login is checked first; when it fails, nothing in the chat bar changes.
                if (checkLogin()) {
                    mHsifetSendMessage.setText("");
                    mHsifetSendMessage.setFocusable(true);
                    mHsifetSendMessage.requestFocus();
                    openSendMsgWidget();
                    ViewKits.showSoftInput(this);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected int contentLayoutId() {
        return R.layout.activity_portrait_live;
    }

    @Override
    protected void startLoadNews() {
        super.startLoadNews();

        mLoading.startLoading();
        mRelaContent.setVisibility(View.INVISIBLE);

        // The back key on the edit text only hides the keyboard; closing the bar then follows from
        // keyBoardHide.
        mHsifetSendMessage.setBackListener(new HideSoftInputFirstEditText.BackListener() {
            @Override
            public void back(TextView editText) {
                ViewKits.hideSoftInput(PortraitLiveActivity.this);
            }
        });

        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // Shows the bar when the keyboard appears for a logged-in user; otherwise the
                // keyboard is hidden again at once.
                if (checkLogin()) {
                    mHsifetSendMessage.setText("");
                    mHsifetSendMessage.setFocusable(true);
                    mHsifetSendMessage.requestFocus();
                    openSendMsgWidget();
                } else {
                    ViewKits.hideSoftInput(PortraitLiveActivity.this);
                }
            }

            @Override
            public void keyBoardHide(int height) {
                // Clears the reply target and hint before the bar closes, so the next message
                // starts as a plain chat message.
                hideSoftInput();
                closeSendMsgWidget();
            }
        });
    }

    @Override
    protected void onLoadNewsFail(IError error) {
    }

    @Override
    protected void onLoadNewsOk(UINews newsItem) {
        super.onLoadNewsOk(newsItem);

        mLoading.loadComplete();
        mRelaContent.setVisibility(View.VISIBLE);
    }

    /**
     * Does not call super and changes no views on reload.
     */
    @Override
    protected void reloadNewsOk(UINews newsItem) {
    }

    @Override
    protected void onLoadNewsError(IError error) {
        super.onLoadNewsError(error);
        mLoading.loadError();
        mRelaContent.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Checks only ACTION_DOWN, and still passes every event to super, so the touch continues
        // to its target after the keyboard is hidden.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (mHsifetSendMessage.isFocusable()
                    && isShouldHideKeyboard(mRelaChat, ev)) {
                ViewKits.hideSoftInput(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 触屏关闭键盘
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {

        // Compares the touch point with the view's on-screen bounds; with left 0, top 1500, width
        // 1080 and height 200, a touch at y 1000 is above the view and returns true.
        int[] location = {0, 0};
        v.getLocationOnScreen(location);

        int left = location[0];
        int top = location[1];

        return event.getX() < left || event.getX() > left + v.getWidth()
                || event.getY() < top || event.getY() > top + v.getHeight();
    }

    @Override
    public void goDiscusstop() {
    }

    @Override
    protected void closeSendMsgWidget() {
        // Restores the gift bar and back icon; the send bar becomes INVISIBLE, so it keeps its
        // layout space.
        mRelaGift.setVisibility(View.VISIBLE);
        mLineBarBottom.setVisibility(View.INVISIBLE);
        mIvBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void openSendMsgWidget() {
        mRelaGift.setVisibility(View.INVISIBLE);
        mLineBarBottom.setVisibility(View.VISIBLE);
        // GONE removes the back icon from layout while the send bar is open, whereas the gift bar
        // only becomes invisible.
        mIvBack.setVisibility(View.GONE);
    }

    @Override
    protected void clearAtCache() {
        // Overridden so that clearing the @ cache also resets the reply target, hint and focus
        // through hideSoftInput.
        hideSoftInput();
    }

    private void hideSoftInput() {
        // Dropping replyMessage makes the next send use an empty reply id.
        replyMessage = null;
        mHsifetSendMessage.setHint(R.string.chat_hint);
        mHsifetSendMessage.clearFocus();
    }
}
