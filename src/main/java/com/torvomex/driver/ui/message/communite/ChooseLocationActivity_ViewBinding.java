/*
 * Connects ChooseLocationActivity's fields to views in its layout by ID, and routes clicks on the
 * back and hide views to onViewClicked. The binding keeps its own references to those two views so
 * that unbind can detach their listeners after it has nulled the activity's fields. unbind may be
 * called only once.
 */
package com.torvomex.driver.ui.message.communite;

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

public class ChooseLocationActivity_ViewBinding implements Unbinder {
  private ChooseLocationActivity target;

  private View topBackView;
  private View tvHidePositionView;

  @UiThread
  public ChooseLocationActivity_ViewBinding(ChooseLocationActivity target) {
    // Uses the window's decor view as the root, so each ID is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseLocationActivity_ViewBinding(final ChooseLocationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is absent. The description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    // Kept separately because unbind nulls target.topBack but still needs the view in order to
    // remove its listener.
    topBackView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled. It then forwards to onViewClicked, which switches on the view's ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_hide_position, "field 'tvHidePosition' and method 'onViewClicked'");
    target.tvHidePosition = Utils.castView(view, R.id.tv_hide_position, "field 'tvHidePosition'", TextView.class);
    tvHidePositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.easyrecyclerview = Utils.findRequiredViewAsType(source, R.id.easyrecyclerview, "field 'easyrecyclerview'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseLocationActivity target = this.target;
    // A second call finds target already null and throws, so each binding is cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tvTitleContent = null;
    target.tvHidePosition = null;
    target.easyrecyclerview = null;

    // Removing the listeners drops the last references from these views back to the activity
    // through the anonymous listener objects.
    topBackView.setOnClickListener(null);
    topBackView = null;
    tvHidePositionView.setOnClickListener(null);
    tvHidePositionView = null;
  }
}
