/*
 * Wires the views of a ServiceFragment layout into the fragment's fields and sends their clicks to
 * its onViewClicked handler, then undoes this. The constructor runs first: it looks up each view
 * by id in the given root and fails if any is absent. unbind must run once afterwards. It clears
 * the fragment's fields and detaches the click listeners kept in this object's own fields. Four
 * views share the one handler, which tells them apart by the view it is given.
 */
package com.torvomex.driver.view.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.driver.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ServiceFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null value means the bindings are already released and a second unbind
   * throws.
   */
  private ServiceFragment target;

  /**
   * The clickable views are kept here, apart from the fragment's fields, so that unbind can detach
   * their listeners. llAddressClick has no fragment field, so this is its only reference.
   */
  private View llFilterView;
  private View tvRecordView;
  private View tvEditView;
  private View llAddressClickView;

  @UiThread
  public ServiceFragment_ViewBinding(final ServiceFragment target, View source) {
    this.target = target;

    View view;
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mRecycleListView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleListView'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    // The untyped lookup is used here because the same view is needed both for the listener and,
    // after the cast, for the fragment field.
    view = Utils.findRequiredView(source, R.id.llFilter, "field 'llFilter' and method 'onViewClicked'");
    target.llFilter = Utils.castView(view, R.id.llFilter, "field 'llFilter'", LinearLayout.class);
    llFilterView = view;
    // A debouncing listener ignores a click that arrives right after the previous one, so a quick
    // double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRecord, "field 'tvRecord' and method 'onViewClicked'");
    target.tvRecord = Utils.castView(view, R.id.tvRecord, "field 'tvRecord'", TextView.class);
    tvRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEdit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tvEdit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAddressArrow = Utils.findRequiredViewAsType(source, R.id.ivAddressArrow, "field 'ivAddressArrow'", ImageView.class);
    target.ivFilterArrow = Utils.findRequiredViewAsType(source, R.id.ivFilterArrow, "field 'ivFilterArrow'", ImageView.class);
    target.tvTopSource = Utils.findRequiredViewAsType(source, R.id.tvTopSource, "field 'tvTopSource'", TextView.class);
    target.tvTopDestination = Utils.findRequiredViewAsType(source, R.id.tvTopDestination, "field 'tvTopDestination'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
    // Only a click handler is bound for this view; the fragment keeps no field for it.
    view = Utils.findRequiredView(source, R.id.llAddressClick, "method 'onViewClicked'");
    llAddressClickView = view;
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
    ServiceFragment target = this.target;
    // A repeated unbind is rejected with an exception rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.mRecycleListView = null;
    target.refreshlayout = null;
    target.llFilter = null;
    target.tvRecord = null;
    target.tvEdit = null;
    target.ivAddressArrow = null;
    target.ivFilterArrow = null;
    target.tvTopSource = null;
    target.tvTopDestination = null;
    target.llEmpty = null;

    // Each anonymous listener captures the fragment, so the listeners are removed to keep views
    // that outlive the binding from holding on to it.
    llFilterView.setOnClickListener(null);
    llFilterView = null;
    tvRecordView.setOnClickListener(null);
    tvRecordView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    llAddressClickView.setOnClickListener(null);
    llAddressClickView = null;
  }
}
