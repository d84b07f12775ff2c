/*
 * Fills SettlementActivity's view fields by looking up their ids under a root view, and routes
 * clicks on rlBack and llFilter to onViewClicked. unbind reverses this by nulling the fields and
 * removing both listeners.
 */
package com.torvomex.driver.view.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.R;

public class SettlementActivity_ViewBinding implements Unbinder {
  private SettlementActivity target;

  private View rlBackView;

  private View llFilterView;

  @UiThread
  public SettlementActivity_ViewBinding(SettlementActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettlementActivity_ViewBinding(final SettlementActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    // The clicked view is kept so that unbind can detach its listener later.
    rlBackView = view;
    // DebouncingOnClickListener drops clicks that come before the previous one's debounce resets,
    // so a quick double tap does not toggle the popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvFilterText = Utils.findRequiredViewAsType(source, R.id.tvFilterText, "field 'tvFilterText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llFilter, "field 'llFilter' and method 'onViewClicked'");
    target.llFilter = Utils.castView(view, R.id.llFilter, "field 'llFilter'", LinearLayout.class);
    llFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHasSettlementNum = Utils.findRequiredViewAsType(source, R.id.tvHasSettlementNum, "field 'tvHasSettlementNum'", TextView.class);
    target.tvNoSettlementNum = Utils.findRequiredViewAsType(source, R.id.tvNoSettlementNum, "field 'tvNoSettlementNum'", TextView.class);
    target.easyRecycleView = Utils.findRequiredViewAsType(source, R.id.easyRecycleView, "field 'easyRecycleView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettlementActivity target = this.target;
    // Bindings can be cleared only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.tvFilterText = null;
    target.llFilter = null;
    target.tvHasSettlementNum = null;
    target.tvNoSettlementNum = null;
    target.easyRecycleView = null;

    // Removing the listeners drops their references to the former target.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    llFilterView.setOnClickListener(null);
    llFilterView = null;
  }
}
