/*
 * Binds IWantRecruitActivity's back button, title and list to views under a root, and wires the
 * back button to onViewClicked. unbind nulls those fields and detaches the listener, and it can
 * only run once.
 */
package com.torvomex.driver.ui.message.recruitment;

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

public class IWantRecruitActivity_ViewBinding implements Unbinder {
  private IWantRecruitActivity target;

  private View topBackView;

  /**
   * Uses the decor view as the root, so it must run after setContentView.
   */
  @UiThread
  public IWantRecruitActivity_ViewBinding(IWantRecruitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IWantRecruitActivity_ViewBinding(final IWantRecruitActivity target, View source) {
    this.target = target;

    View view;
    // The back button is both a field and a click target: it is found once, cast to LinearLayout,
    // and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    topBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is ignored, because onViewClicked takes no arguments.
        target.onViewClicked();
      }
    });
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecycleview, "field 'easyrecycleview'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IWantRecruitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tvTitleContent = null;
    target.easyrecycleview = null;

    // Detached through topBackView, since target.topBack was just set to null.
    topBackView.setOnClickListener(null);
    topBackView = null;
  }
}
