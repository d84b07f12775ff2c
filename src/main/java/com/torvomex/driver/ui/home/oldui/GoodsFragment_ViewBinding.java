/*
 * Wires the views of a GoodsFragment layout to that fragment's fields and routes clicks on five
 * views to its single onViewClicked handler, then undoes all of this in unbind. The constructor
 * fills the target's fields and keeps each clickable view in a private field, which is the state
 * unbind later uses to detach listeners. Construction must come first, and unbind may run only
 * once, since a second call finds target already null and throws.
 */
package com.torvomex.driver.ui.home.oldui;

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

public class GoodsFragment_ViewBinding implements Unbinder {
  private GoodsFragment target;

  /**
   * Holds the sort1 view so unbind can clear its listener without going through the target's
   * fields.
   */
  private View view2131297350;

  private View view2131297351;

  private View view2131297352;

  private View view2131297353;

  private View view2131296761;

  @UiThread
  public GoodsFragment_ViewBinding(final GoodsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // so a layout without these ids fails here at bind time rather than later with a null field.
    target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecycleview, "field 'easyrecycleview'", EasyRecyclerView.class);
    // The view is fetched once and used for both the field and the click listener, so both refer
    // to the same instance.
    view = Utils.findRequiredView(source, R.id.sort1, "field 'sort1' and method 'onViewClicked'");
    target.sort1 = Utils.castView(view, R.id.sort1, "field 'sort1'", LinearLayout.class);
    view2131297350 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a fast double tap on a sort tab reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All sort tabs share this handler, so onViewClicked must tell them apart by the clicked
        // view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort2, "field 'sort2' and method 'onViewClicked'");
    target.sort2 = Utils.castView(view, R.id.sort2, "field 'sort2'", LinearLayout.class);
    view2131297351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort3, "field 'sort3' and method 'onViewClicked'");
    target.sort3 = Utils.castView(view, R.id.sort3, "field 'sort3'", LinearLayout.class);
    view2131297352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort4, "field 'sort4' and method 'onViewClicked'");
    target.sort4 = Utils.castView(view, R.id.sort4, "field 'sort4'", LinearLayout.class);
    view2131297353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.t1 = Utils.findRequiredViewAsType(source, R.id.t_1, "field 't1'", TextView.class);
    target.t2 = Utils.findRequiredViewAsType(source, R.id.t_2, "field 't2'", TextView.class);
    target.t3 = Utils.findRequiredViewAsType(source, R.id.t_3, "field 't3'", TextView.class);
    target.t4 = Utils.findRequiredViewAsType(source, R.id.t_4, "field 't4'", TextView.class);
    // This view gets a listener but no fragment field; the only reference kept is in
    // view2131296761, for unbind.
    view = Utils.findRequiredView(source, R.id.iv_request_reserve, "method 'onViewClicked'");
    view2131296761 = view;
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
    GoodsFragment target = this.target;
    // A null target marks bindings already released; checking before clearing makes a second
    // unbind throw instead of touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.easyrecycleview = null;
    target.sort1 = null;
    target.sort2 = null;
    target.sort3 = null;
    target.sort4 = null;
    target.t1 = null;
    target.t2 = null;
    target.t3 = null;
    target.t4 = null;

    // Removing listeners stops a view that outlives the binding from calling onViewClicked on a
    // fragment whose fields are now null.
    view2131297350.setOnClickListener(null);
    view2131297350 = null;
    view2131297351.setOnClickListener(null);
    view2131297351 = null;
    view2131297352.setOnClickListener(null);
    view2131297352 = null;
    view2131297353.setOnClickListener(null);
    view2131297353 = null;
    view2131296761.setOnClickListener(null);
    view2131296761 = null;
  }
}
