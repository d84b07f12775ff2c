/*
 * Connects an AlwaysRouteActivity to its layout. The constructor looks up six views by id, stores
 * them in the activity's fields, and sends clicks on the back view to onViewClicked. unbind later
 * nulls those fields and detaches the listener, and it may run only once per binding.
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

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.R;

public class AlwaysRouteActivity_ViewBinding implements Unbinder {
  private AlwaysRouteActivity target;

  /**
   * Kept apart from target.topBack so unbind can still remove the click listener after the
   * activity's fields are cleared.
   */
  private View topBackView;

  @UiThread
  public AlwaysRouteActivity_ViewBinding(AlwaysRouteActivity target) {
    // Searches from the window's decor view, so every bound id must be somewhere in the activity's
    // content or findRequiredView throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlwaysRouteActivity_ViewBinding(final AlwaysRouteActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    topBackView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap on back calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecycleview, "field 'easyrecycleview'", EasyRecyclerView.class);
    target.tvOriginAddress = Utils.findRequiredViewAsType(source, R.id.tv_originAddress, "field 'tvOriginAddress'", TextView.class);
    target.tvTargetAddress = Utils.findRequiredViewAsType(source, R.id.tv_targetAddress, "field 'tvTargetAddress'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlwaysRouteActivity target = this.target;
    // A second call finds target already null and throws here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tvTitleContent = null;
    target.easyrecycleview = null;
    target.tvOriginAddress = null;
    target.tvTargetAddress = null;
    target.llAddress = null;

    topBackView.setOnClickListener(null);
    topBackView = null;
  }
}
