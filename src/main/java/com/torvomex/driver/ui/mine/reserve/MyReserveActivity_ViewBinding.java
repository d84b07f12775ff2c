/*
 * Binds MyReserveActivity's title field and back-button click to views under a root, and undoes
 * both in unbind.
 */
package com.torvomex.driver.ui.mine.reserve;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.torvomex.driver.R;

public class MyReserveActivity_ViewBinding implements Unbinder {
  private MyReserveActivity target;

  private View topBackView;

  @UiThread
  public MyReserveActivity_ViewBinding(MyReserveActivity target) {
    // The decor view is the root, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyReserveActivity_ViewBinding(final MyReserveActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming tvTitleContent, if the id is absent or the view is not a TextView.
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_back, "method 'onViewClicked'");
    // Kept only so unbind can remove the listener, which captures target.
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
    MyReserveActivity target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleContent = null;

    topBackView.setOnClickListener(null);
    topBackView = null;
  }
}
