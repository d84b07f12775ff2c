/*
 * Binds WayBillTraceActivity's annotated fields to views in its layout, and routes clicks on the
 * confirm and back views to the activity's onViewClicked. The constructor does all the lookups and
 * listener setup, failing if a required view is absent. unbind undoes this: it nulls the target's
 * fields and clears both listeners, and it may be called only once.
 */
package com.torvomex.driver.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.R;

public class WayBillTraceActivity_ViewBinding implements Unbinder {
  private WayBillTraceActivity target;

  private View bottomConfirmView;
  private View topBackView;

  @UiThread
  public WayBillTraceActivity_ViewBinding(WayBillTraceActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WayBillTraceActivity_ViewBinding(final WayBillTraceActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'title'", TextView.class);
    // bottom_confirm is both a field and a click target, so it is looked up once, cast for the
    // field and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.bottom_confirm, "field 'bottomConfirm' and method 'onViewClicked'");
    target.bottomConfirm = Utils.castView(view, R.id.bottom_confirm, "field 'bottomConfirm'", TextView.class);
    bottomConfirmView = view;
    // The debouncing listener filters rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.traceOrdernum = Utils.findRequiredViewAsType(source, R.id.trace_ordernum, "field 'traceOrdernum'", TextView.class);
    target.traceOrdertime = Utils.findRequiredViewAsType(source, R.id.trace_ordertime, "field 'traceOrdertime'", TextView.class);
    target.traceOrderarrrivetime = Utils.findRequiredViewAsType(source, R.id.trace_orderarrrivetime, "field 'traceOrderarrrivetime'", TextView.class);
    target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", MapView.class);
    target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecycleview, "field 'easyrecycleview'", EasyRecyclerView.class);
    // top_back has a click binding only, with no field, so just its view is kept.
    view = Utils.findRequiredView(source, R.id.top_back, "method 'onViewClicked'");
    topBackView = view;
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
    WayBillTraceActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.bottomConfirm = null;
    target.traceOrdernum = null;
    target.traceOrdertime = null;
    target.traceOrderarrrivetime = null;
    target.mapview = null;
    target.easyrecycleview = null;

    // Removing the listeners stops the views from holding references to the activity after
    // unbinding.
    bottomConfirmView.setOnClickListener(null);
    bottomConfirmView = null;
    topBackView.setOnClickListener(null);
    topBackView = null;
  }
}
