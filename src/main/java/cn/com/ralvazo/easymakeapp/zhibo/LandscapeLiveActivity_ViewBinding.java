/*
 * Connects LandscapeLiveActivity's annotated fields and its click handler to views under a root
 * view. The constructor first lets the base binding attach the inherited fields. It then looks up
 * the three fields and the three clickable views, keeping each clickable view so unbind can detach
 * its listener. unbind clears this class's fields and listeners before calling super.unbind, and
 * it throws if called a second time.
 */
package cn.com.ralvazo.easymakeapp.zhibo;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ralvazo.easymakeapp.R;

public class LandscapeLiveActivity_ViewBinding extends BaseLiveActivity_ViewBinding {
  private LandscapeLiveActivity target;

  /**
   * Each held view keeps only the listener reference that unbind must remove.
   */
  private View view2131165540;

  private View view2131165440;

  private View view2131165439;

  @UiThread
  public LandscapeLiveActivity_ViewBinding(LandscapeLiveActivity target) {
    // Uses the window's decor view as the search root, so each id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandscapeLiveActivity_ViewBinding(final LandscapeLiveActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing id or a wrong view type makes the lookup throw, with the quoted field name in the
    // message.
    target.mContentView = Utils.findRequiredView(source, R.id.ll_content, "field 'mContentView'");
    target.mTvLiveNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_live_news_title, "field 'mTvLiveNewsTitle'", TextView.class);
    target.mTvViewingNumber = Utils.findRequiredViewAsType(source, R.id.tv_viewing_number, "field 'mTvViewingNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_red_bag, "method 'click'");
    view2131165540 = view;
    // Each clickable view is given a listener that filters rapid repeat clicks and then forwards
    // the view to target.click.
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
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    view2131165439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LandscapeLiveActivity target = this.target;
    // Clearing target first makes a second unbind fail here, before any view reference could be
    // used after being nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentView = null;
    target.mTvLiveNewsTitle = null;
    target.mTvViewingNumber = null;

    view2131165540.setOnClickListener(null);
    view2131165540 = null;
    view2131165440.setOnClickListener(null);
    view2131165440 = null;
    view2131165439.setOnClickListener(null);
    view2131165439 = null;

    super.unbind();
  }
}
