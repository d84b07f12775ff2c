/*
 * Connects InviteProgressActivity to its layout. The constructor looks up top_back,
 * tv_title_content and easyrecycleview under source, stores them in the activity's fields and
 * gives top_back a debouncing click listener that calls onViewClicked. unbind reverses this, and a
 * second call throws IllegalStateException.
 */
package com.torvomex.driver.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.R;

public class InviteProgressActivity_ViewBinding implements Unbinder {
  private InviteProgressActivity target;

  /**
   * Kept only so that unbind can detach the top_back listener.
   */
  private View view2131297457;

  @UiThread
  public InviteProgressActivity_ViewBinding(InviteProgressActivity target) {
    // Searches from the window's decor view, so the content view must already be set, as onCreate
    // does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteProgressActivity_ViewBinding(final InviteProgressActivity target, View source) {
    this.target = target;

    View view;
    // Fails with this description if the id is not found under source.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    view2131297457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecycleview, "field 'easyrecycleview'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteProgressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tvTitleContent = null;
    target.easyrecycleview = null;

    view2131297457.setOnClickListener(null);
    view2131297457 = null;
  }
}
