/*
 * Connects PortraitLiveActivity's four annotated fields and its click handler to views under a
 * root view. The constructor first lets the base binding attach the inherited fields. It then
 * looks up the fields and the five clickable views; iv_back serves as both a field and a click
 * target. unbind nulls the fields, removes each stored view's listener and then calls
 * super.unbind, and it throws if bindings were already cleared.
 */
package cn.com.ralvazo.easymakeapp.zhibo;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ralvazo.easymakeapp.R;
import cn.com.ralvazo.easymakeapp.view.HideSoftInputFirstEditText;

public class PortraitLiveActivity_ViewBinding extends BaseLiveActivity_ViewBinding {
  private PortraitLiveActivity target;

  private View view2131165439;

  private View view2131165443;

  private View view2131165540;

  private View view2131165440;

  private View view2131165269;

  @UiThread
  public PortraitLiveActivity_ViewBinding(PortraitLiveActivity target) {
    // Searches from the window's decor view, so each bound id must be present in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PortraitLiveActivity_ViewBinding(final PortraitLiveActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mRelaGift = Utils.findRequiredViewAsType(source, R.id.rela_gift, "field 'mRelaGift'", RelativeLayout.class);
    target.mLineBarBottom = Utils.findRequiredViewAsType(source, R.id.line_bar_bottom, "field 'mLineBarBottom'", LinearLayout.class);
    // A single lookup of iv_back serves both the mIvBack field, through castView's type check, and
    // the click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'click'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131165439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Bound after mIvBack, but before the click-only views.
    target.mHsifetSendMessage = Utils.findRequiredViewAsType(source, R.id.hsifet_send_message, "field 'mHsifetSendMessage'", HideSoftInputFirstEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_chat, "method 'click'");
    view2131165443 = view;
    // Each click listener filters rapid repeat clicks and passes the view to target.click, which
    // dispatches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_red_bag, "method 'click'");
    view2131165540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bar_gift, "method 'click'");
    view2131165440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'click'");
    view2131165269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PortraitLiveActivity target = this.target;
    // Clearing target first makes a repeated unbind throw before any stored view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRelaGift = null;
    target.mLineBarBottom = null;
    target.mIvBack = null;
    target.mHsifetSendMessage = null;

    // Each listener is removed before the reference is dropped, so the views no longer call back
    // into the activity.
    view2131165439.setOnClickListener(null);
    view2131165439 = null;
    view2131165443.setOnClickListener(null);
    view2131165443 = null;
    view2131165540.setOnClickListener(null);
    view2131165540 = null;
    view2131165440.setOnClickListener(null);
    view2131165440 = null;
    view2131165269.setOnClickListener(null);
    view2131165269 = null;

    super.unbind();
  }
}
