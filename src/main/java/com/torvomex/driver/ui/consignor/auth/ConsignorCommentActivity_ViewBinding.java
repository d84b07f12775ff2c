/*
 * Connects ConsignorCommentActivity's title, list and back-button fields to the views of a layout,
 * and sends back-button clicks to onViewClicked. Given only the activity, lookups go through its
 * decor view, and a missing view or wrong type throws. unbind clears the fields and the listener.
 * A second call throws because target is already null.
 */
package com.torvomex.driver.ui.consignor.auth;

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

public class ConsignorCommentActivity_ViewBinding implements Unbinder {
  private ConsignorCommentActivity target;

  /**
   * Kept so that unbind can detach the listener from the same view it was set on.
   */
  private View topBackView;

  @UiThread
  public ConsignorCommentActivity_ViewBinding(ConsignorCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsignorCommentActivity_ViewBinding(final ConsignorCommentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    topBackView = view;
    // Through ButterKnife's debouncing listener, a single click reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.easyrecyclerview = Utils.findRequiredViewAsType(source, R.id.easyrecyclerview, "field 'easyrecyclerview'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsignorCommentActivity target = this.target;
    // A second unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tvTitleContent = null;
    target.easyrecyclerview = null;

    topBackView.setOnClickListener(null);
    topBackView = null;
  }
}
