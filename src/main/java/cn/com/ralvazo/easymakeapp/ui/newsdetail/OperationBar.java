/*
 * Drives the action bar at the bottom of a news detail screen. It binds its child views from the
 * activity's operation layout, sends collect and praise requests for the current UINews, opens the
 * share dialog, and passes comment taps to an EditCommentDelegate. setNews stores the item and
 * refreshes both the interaction controls (update) and the comment area (updateComment). Later
 * changes to the item's UINewsInteractive reach the views only when update runs again. The comment
 * area stays hidden until showComment is called and the item allows comments, and the request
 * fields keep at most one collect and one praise request outstanding.
 */
package cn.com.ralvazo.easymakeapp.ui.newsdetail;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralvazo.appmodel.news.NewsModel;
import cn.com.ralvazo.appmodel.news.bean.UINews;
import cn.com.ralvazo.appmodel.news.bean.UINewsInteractive;
import cn.com.ralvazo.appmodel.news.bean.UIShareData;
import cn.com.ralvazo.easymakeapp.R;
import cn.com.ralvazo.easymakeapp.share.OnShareCallback;
import cn.com.ralvazo.easymakeapp.ui.BaseActivity;
import cn.com.ralvazo.easymakeapp.utils.CommonKits;
import cn.com.ralvazo.easymakeapp.utils.TextKits;
import cn.com.ralvazo.easymakeapp.view.dialog.DialogKits;
import cn.com.ralvazo.easymakeapp.view.dialog.ErrorKits;
import cn.com.ralvazo.easymakeapp.view.dialog.NewsShareDialog;
import cn.com.ralvazo.easymakelibrary.Callback;
import cn.com.ralvazo.easymakelibrary.IError;
import cn.com.ralvazo.easymakelibrary.network.ENCancelable;

/**
 *
 * 新闻条目的信息栏
 */
public class OperationBar
{
    /**
     * Owning screen, used for back navigation, toasts, wrapping callbacks through createCallback
     * and as the context for the share dialog.
     */
    BaseActivity activity;
    /**
     * Container found by R.id.layout_news_detail_operation; every bound view is looked up inside
     * it, and its context is used for network checks and error messages.
     */
    View rootView;
    @Nullable
    @BindView(R.id.iv_back)
    View mBack;
    @BindView(R.id.iv_collection)
    View mCollection;
    @BindView(R.id.iv_like)
    View mLike;
    @BindView(R.id.tv_like_count)
    TextView mTvLikeCount;
    @BindView(R.id.tv_comment_count)
    TextView mTvCommentCount;
    @BindView(R.id.iv_comment)
    View mComment;
    @BindView(R.id.tv_edit_comment)
    TextView mEditComment;

    /**
     * Item currently shown, null until setNews. collection, like and comment do nothing while it
     * is null; share falls back to share data with no content.
     */
    private UINews mNews;
    /**
     * Receives comment taps, and those taps are ignored while it is null; the input calls
     * editComment and the comment icon calls openComment.
     */
    EditCommentDelegate editCommentDelegate;
    /**
     * Forwarded unchanged to NewsShareDialog.show, so it is null there if never set.
     */
    OnShareCallback shareCallback;

    /**
     * Set only by showComment; until then updateComment keeps the comment input, icon and count
     * hidden.
     */
    boolean showComment;

    public OperationBar(BaseActivity activity)
    {
        this.activity = activity;

        // The bar's views are looked up in the activity's layout, so this needs the activity's
        // content view to be set already; ButterKnife.bind then fills the annotated fields from
        // that container.
        rootView = activity.findViewById(R.id.layout_news_detail_operation);
        ButterKnife.bind(this, rootView);
    }

    public void setEditCommentDelegate(EditCommentDelegate editCommentDelegate)
    {
        this.editCommentDelegate = editCommentDelegate;
    }

    /**
     * 显示评论
     */
    public void showComment()
    {
        showComment = true;
        updateComment();
    }

    /**
     * 显示评论，并指定编辑框的hint文本
     */
    public void showComment(String hint)
    {
        // The hint is set whether or not the item allows comments, so it is already in place when
        // the input becomes visible.
        showComment = true;
        mEditComment.setHint(hint);
        updateComment();
    }

    public void setShareCallback(OnShareCallback shareCallback)
    {
        this.shareCallback = shareCallback;
    }

    @OnClick(R.id.iv_back)
    public void back(View view)
    {
        // Goes through onBackPressed rather than finish, so any back handling the activity
        // overrides still runs.
        activity.onBackPressed();
    }

    @OnClick(R.id.iv_share)
    public void share(View view)
    {
        // No dialog is shown when the network check fails.
        if (CommonKits.checkNetWork(activity))
        {
            // With no item yet, an anonymous UIShareData whose icon, text, title and URL getters
            // all return empty strings is passed instead of the item's share data.
            NewsShareDialog.show(activity,
                    mNews == null ? new UIShareData()
                    {
                        @Override
                        public String getIcon()
                        {
                            return "";
                        }

                        @Override
                        public String getText()
                        {
                            return "";
                        }

                        @Override
                        public String getTitle()
                        {
                            return "";
                        }

                        @Override
                        public String getUrl()
                        {
                            return "";
                        }
                    } : mNews.getShare(), shareCallback);
        }
    }

    /**
     * Pending collect request, non-null while one is in flight so repeated taps are ignored; the
     * callback clears it for both success and failure.
     */
    ENCancelable collectRequest;

    @OnClick(R.id.iv_collection)
    public void collection(View view)
    {
        if (CommonKits.checkNetWork(rootView.getContext()) && mNews != null && collectRequest == null)
        {
            final UINewsInteractive interactive = mNews.getInteractive();
            // The current state picks the direction. For example, isCollect() true sends a request
            // with isCancel true, then on success shows cancel_collect_success and calls
            // changeCollect(false).
            final boolean isCancel = interactive.isCollect();

            collectRequest = NewsModel.get().collectionNews(mNews.getId(), isCancel, activity.createCallback(new Callback<Void>()
            {
                @Override
                public void onComplete(Void data, IError error)
                {
                    // Cleared before the result is handled, so the next tap can send a new request
                    // even after an error.
                    collectRequest = null;

                    if (error == null)
                    {
                        DialogKits.get(activity).showToast(isCancel ? R.string.cancel_collect_success : R.string.collect_success);

                        // Local state is flipped only after the server confirms, and update() then
                        // redraws the selected state.
                        interactive.changeCollect(!isCancel);
                        update();
                    }
                    else
                    {
                        // On failure the collect state is left unchanged, and the fallback message
                        // matches the direction that was attempted.
                        ErrorKits.showError(rootView.getContext(), error, rootView.getContext().getString(isCancel ? R.string.toast_bad_network_cancel_collect : R.string.toast_bad_network_collect));
                    }
                }
            }));
        }
    }

    /**
     * Pending praise request, following the same in-flight pattern as collectRequest.
     */
    ENCancelable likeRequest;

    @OnClick(R.id.iv_like)
    public void like(View view)
    {
        // Taps are ignored while a praise is in flight, as they are for collect.
        if (CommonKits.checkNetWork(rootView.getContext()) && mNews != null && likeRequest == null)
        {
            final UINewsInteractive interactive = mNews.getInteractive();

            // Praise only goes one way here: an item that is already praised sends nothing, and
            // update() disables the like view in that state.
            if (!interactive.isPraise())
            {
                likeRequest = NewsModel.get().praiseNews(mNews.getId(), false, activity.createCallback(new Callback<Void>()
                {
                    @Override
                    public void onComplete(Void data, IError error)
                    {
                        likeRequest = null;

                        if (error == null)
                        {
                            // The flag is set only after success, so the update() that follows
                            // disables the like view.
                            interactive.changePraise(true);
                            update();
                        }
                        else
                        {
                            // A failed collect passes the error to ErrorKits, but a failed praise
                            // only shows a fixed toast.
                            DialogKits.get(activity).showToast(R.string.toast_bad_network_like);
                        }
                    }
                }));
            }
        }
    }

    @OnClick(R.id.iv_comment)
    public void clickComment(View view)
    {
        // A tap here needs only a delegate, not an item.
        if (editCommentDelegate != null)
        {
            editCommentDelegate.openComment();
        }
    }

    @OnClick(R.id.tv_edit_comment)
    public void comment(View view)
    {
        if (mNews != null && editCommentDelegate != null)
        {
            editCommentDelegate.editComment();
        }
    }

    public void setLikeCount(int count)
    {
        // Zero or negative counts hide the label instead of showing 0; positive counts are
        // formatted by TextKits.formatCommentCount.
        if (count > 0)
        {
            mTvLikeCount.setVisibility(View.VISIBLE);
            mTvLikeCount.setText(TextKits.formatCommentCount(count));
        }
        else
        {
            mTvLikeCount.setVisibility(View.GONE);
        }
    }

    public void setNews(UINews news)
    {
        mNews = news;

        // Passing null leaves the views as they were, because both refresh methods return early
        // when there is no item.
        update();
        updateComment();
    }

    public void update()
    {
        if (mNews != null)
        {
            UINewsInteractive interactive = mNews.getInteractive();
            // The like view is enabled only while the item is not praised, which matches like(),
            // since like() sends nothing for a praised item.
            mLike.setEnabled(!interactive.isPraise());
            setLikeCount(interactive.getPraiseCount());

            // The selected state marks an item as collected.
            mCollection.setSelected(interactive.isCollect());
        }
    }

    public void updateComment()
    {
        if (mNews != null)
        {
            // Both conditions must hold; otherwise the else branch hides the input, the icon and
            // the count together.
            if (showComment && mNews.allowComment())
            {
                mEditComment.setVisibility(View.VISIBLE);
                // Live items get no comment icon or count, so the input is anchored to the left of
                // the like view; other items anchor it to the left of the comment icon.
                if (mNews.getUIType() == UINews.UI_TYPE_LIVE)
                {
                    ((RelativeLayout.LayoutParams)mEditComment.getLayoutParams()).addRule(RelativeLayout.LEFT_OF, R.id.iv_like);
                    mComment.setVisibility(View.GONE);
                    mTvCommentCount.setVisibility(View.GONE);
                }
                else
                {
                    ((RelativeLayout.LayoutParams)mEditComment.getLayoutParams()).addRule(RelativeLayout.LEFT_OF, R.id.iv_comment);
                    mComment.setVisibility(View.VISIBLE);
                    mTvCommentCount.setVisibility(View.VISIBLE);

                    int commentCount = mNews.getCommentCount();
                    // Count visibility is decided again here. For example, 0 comments hides the
                    // label and 12 shows the formatted value.
                    if (commentCount > 0)
                    {
                        mTvCommentCount.setVisibility(View.VISIBLE);
                        mTvCommentCount.setText(TextKits.formatCommentCount(commentCount));
                    }
                    else
                    {
                        mTvCommentCount.setVisibility(View.GONE);
                    }
                }
            }
            else
            {
                mEditComment.setVisibility(View.GONE);
                mComment.setVisibility(View.GONE);
                mTvCommentCount.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 控制评论框的协议
     */
    public interface EditCommentDelegate
    {
        /**
         * 编辑评论
         */
        void editComment();
        /**
         * 查看评论
         */
        void openComment();
        /**
         * 去讨论区
         */
        void goDiscusstop();
    }
}
