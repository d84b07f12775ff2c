/*
 * Connects ChooseTagActivity's fields to views in its layout by ID, and routes clicks on the back
 * and confirm views to onViewClicked. The binding keeps its own references to those two views so
 * that unbind can remove their listeners after it has nulled the activity's fields. A second
 * unbind throws.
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

public class ChooseTagActivity_ViewBinding implements Unbinder {
  private ChooseTagActivity target;

  private View topBackView;
  private View tvConfirmView;

  @UiThread
  public ChooseTagActivity_ViewBinding(ChooseTagActivity target) {
    // Roots the ID lookups at the window's decor view, which covers the activity's entire content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseTagActivity_ViewBinding(final ChooseTagActivity target, View source) {
    this.target = target;

    View view;
    // Throws when R.id.top_back is missing from the layout. The string describes the field and
    // method in that message.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    // Saved so unbind can reach the view after target.topBack has been set to null.
    topBackView = view;
    // Repeat clicks that arrive before the previous one is handled are ignored. Accepted clicks go
    // to onViewClicked, which dispatches on the view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseTagActivity target = this.target;
    // Clearing target first makes any later unbind fail at this check instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tvTitleContent = null;
    target.tvConfirm = null;
    target.recyclerView = null;

    // Removing the listeners breaks the path from these views back to the activity.
    topBackView.setOnClickListener(null);
    topBackView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
