/*
 * Connects ConsignorAssetsActivity's view fields and back-button click to the views of a layout,
 * and undoes this in unbind. The one-argument constructor searches the activity's decor view. The
 * two-argument constructor does the lookups and throws if a required view is missing or has the
 * wrong type. unbind may run only once: a second call throws because target is already null.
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

public class ConsignorAssetsActivity_ViewBinding implements Unbinder {
  private ConsignorAssetsActivity target;

  /**
   * Kept so that unbind can detach the listener from the same view it was set on.
   */
  private View topBackView;

  @UiThread
  public ConsignorAssetsActivity_ViewBinding(ConsignorAssetsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsignorAssetsActivity_ViewBinding(final ConsignorAssetsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    topBackView = view;
    // Through ButterKnife's debouncing listener, a single click reaches onViewClicked once, even
    // if taps arrive quickly.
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
    ConsignorAssetsActivity target = this.target;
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
