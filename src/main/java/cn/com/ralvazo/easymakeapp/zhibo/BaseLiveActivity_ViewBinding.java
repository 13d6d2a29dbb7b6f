/*
 * Fills BaseLiveActivity's five view fields from a source view by id. On unbind it sets them back
 * to null and forgets the target.
 */
package cn.com.ralvazo.easymakeapp.zhibo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.ralvazo.easymakeapp.R;
import cn.com.ralvazo.easymakeapp.view.LoadingImageView;

public class BaseLiveActivity_ViewBinding implements Unbinder {
  private BaseLiveActivity target;

  @UiThread
  public BaseLiveActivity_ViewBinding(BaseLiveActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails with an exception
    // naming the field.
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.liv_loading, "field 'mLoading'", LoadingImageView.class);
    target.mRelaContent = Utils.findRequiredViewAsType(source, R.id.rela_content, "field 'mRelaContent'", RelativeLayout.class);
    target.mLvvVideoView = Utils.findRequiredViewAsType(source, R.id.lvv_video_view, "field 'mLvvVideoView'", LiveVideoView.class);
    target.mRelaChat = Utils.findRequiredViewAsType(source, R.id.rela_chat, "field 'mRelaChat'", RelativeLayout.class);
    target.mLvChat = Utils.findRequiredViewAsType(source, R.id.lv_chat, "field 'mLvChat'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseLiveActivity target = this.target;
    // A second unbind throws, because the target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoading = null;
    target.mRelaContent = null;
    target.mLvvVideoView = null;
    target.mRelaChat = null;
    target.mLvChat = null;
  }
}
