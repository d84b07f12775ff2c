/*
 * Wires the views of a ChooseTruckTypeOrLengthActivity to its fields, sends back-row clicks to its
 * onViewClicked method, and undoes both in unbind. The one-argument constructor searches the
 * activity's window decor view, so the activity's content must already be set, and unbind may run
 * only once.
 */
package com.torvomex.driver.view.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.R;

public class ChooseTruckTypeOrLengthActivity_ViewBinding implements Unbinder {
  private ChooseTruckTypeOrLengthActivity target;

  private View rlBackView;

  @UiThread
  public ChooseTruckTypeOrLengthActivity_ViewBinding(ChooseTruckTypeOrLengthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseTruckTypeOrLengthActivity_ViewBinding(final ChooseTruckTypeOrLengthActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap cannot call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.easyRecycleView = Utils.findRequiredViewAsType(source, R.id.easyRecycleView, "field 'easyRecycleView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseTruckTypeOrLengthActivity target = this.target;
    // A second unbind fails here because the first one nulled target. The listener is removed
    // below so rlBackView no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.easyRecycleView = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
