/*
 * Connects a ChooseTypeLengthActivity to its layout. Six views are looked up by id and stored in
 * the activity. The back, reset and confirm views each get a click listener that passes the
 * clicked view to onViewClicked, which tells them apart by id. unbind reverses this once, nulling
 * the fields and listeners.
 */
package com.torvomex.driver.ui.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.driver.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ChooseTypeLengthActivity_ViewBinding implements Unbinder {
  private ChooseTypeLengthActivity target;

  /**
   * The three clickable views are held here as well as in the activity, so unbind can detach their
   * listeners after the activity's fields are nulled.
   */
  private View topBackView;

  private View tvResetView;

  private View tvConfirmView;

  @UiThread
  public ChooseTypeLengthActivity_ViewBinding(ChooseTypeLengthActivity target) {
    // Searches from the window's decor view. Any absent id makes findRequiredView throw
    // IllegalStateException carrying the given description.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseTypeLengthActivity_ViewBinding(final ChooseTypeLengthActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    topBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 rather than a fixed view lets the shared handler switch on the tapped view's
        // id.
        target.onViewClicked(p0);
      }
    });
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.tagType = Utils.findRequiredViewAsType(source, R.id.tag_type, "field 'tagType'", TagFlowLayout.class);
    target.tagLength = Utils.findRequiredViewAsType(source, R.id.tag_length, "field 'tagLength'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseTypeLengthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any second unbind throw at the check above.
    this.target = null;

    target.topBack = null;
    target.tvTitleContent = null;
    target.tagType = null;
    target.tagLength = null;
    target.tvReset = null;
    target.tvConfirm = null;

    // The anonymous listeners capture the activity, so removing them stops these views from
    // holding a reference back to it.
    topBackView.setOnClickListener(null);
    topBackView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
