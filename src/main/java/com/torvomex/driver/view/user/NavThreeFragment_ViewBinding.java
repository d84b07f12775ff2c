/*
 * Wires NavThreeFragment's ivGo for ButterKnife. It looks up the required view in the fragment's
 * root, stores it in the field and forwards debounced clicks to onViewClicked. unbind clears the
 * field and the listener, and throws if it is called a second time.
 */
package com.torvomex.driver.view.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.driver.R;

public class NavThreeFragment_ViewBinding implements Unbinder {
  private NavThreeFragment target;

  private View view2131296591;

  /**
   * Only a constructor with an explicit source exists; NavThreeFragment passes the view it got
   * from super.onCreateView.
   */
  @UiThread
  public NavThreeFragment_ViewBinding(final NavThreeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivGo, "field 'ivGo' and method 'onViewClicked'");
    target.ivGo = Utils.castView(view, R.id.ivGo, "field 'ivGo'", ImageView.class);
    view2131296591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NavThreeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGo = null;

    // The listener is removed through the saved reference because target.ivGo has already been set
    // to null.
    view2131296591.setOnClickListener(null);
    view2131296591 = null;
  }
}
