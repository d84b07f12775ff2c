/*
 * Fills AuthResultImagesActivity's title and EasyRecyclerView fields from its layout and sends
 * back-row taps to onViewClicked. It keeps the back view so that unbind can detach the listener
 * and clear the fields, once.
 */
package com.torvomex.driver.view.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.R;

public class AuthResultImagesActivity_ViewBinding implements Unbinder {
  private AuthResultImagesActivity target;

  private View rlBackView;

  @UiThread
  public AuthResultImagesActivity_ViewBinding(AuthResultImagesActivity target) {
    // The decor view is the search root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthResultImagesActivity_ViewBinding(final AuthResultImagesActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.easyRecycleView = Utils.findRequiredViewAsType(source, R.id.easyRecycleView, "field 'easyRecycleView'", EasyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rlBack, "method 'onViewClicked'");
    rlBackView = view;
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
    AuthResultImagesActivity target = this.target;
    // A second unbind fails here instead of touching views that were already released. Setting
    // target to null marks the binding as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.easyRecycleView = null;

    // The listener reaches the activity through its captured target, so removing it lets the
    // activity be freed even if the view outlives it.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
