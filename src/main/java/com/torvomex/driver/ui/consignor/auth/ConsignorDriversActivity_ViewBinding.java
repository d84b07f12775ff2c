/*
 * Wires the driver-list screen's views into a ConsignorDriversActivity and later releases them.
 * The constructor looks up each required view under a root view, stores it in the activity's
 * fields, and sends taps on the back and search views to the activity's onViewClicked. The two
 * clickable views are also kept in this object so that unbind can detach their listeners after the
 * activity's fields are cleared.
 */
package com.torvomex.driver.ui.consignor.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.R;

public class ConsignorDriversActivity_ViewBinding implements Unbinder {
  private ConsignorDriversActivity target;

  private View view2131296843;

  private View view2131297254;

  @UiThread
  public ConsignorDriversActivity_ViewBinding(ConsignorDriversActivity target) {
    // Uses the window's decor view as the root for every lookup, so it only finds views once the
    // activity has called setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsignorDriversActivity_ViewBinding(final ConsignorDriversActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming this field and method if the layout lacks
    // the id, so a layout change that drops a view fails here at bind time instead of later.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view2131296843 = view;
    // The debouncing listener drops rapid repeat taps before forwarding to onViewClicked, which
    // must branch on the passed view's id because both clickable views share it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    view2131297254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecycleview, "field 'easyrecycleview'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsignorDriversActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of silently repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.etContent = null;
    target.rlSearch = null;
    target.ll = null;
    target.easyrecycleview = null;

    // Listeners are detached through the fields kept here, because the activity's own references
    // were nulled above.
    view2131296843.setOnClickListener(null);
    view2131296843 = null;
    view2131297254.setOnClickListener(null);
    view2131297254 = null;
  }
}
