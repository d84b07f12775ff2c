/*
 * Binds RecruitMessageActivity's back view, title and EasyRecyclerView by id, searching the
 * activity's decor view when only the activity is given, and sends back-view clicks to the
 * no-argument onViewClicked. unbind nulls those three fields and removes the stored listener, and
 * it throws if called twice.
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

public class RecruitMessageActivity_ViewBinding implements Unbinder {
  private RecruitMessageActivity target;

  private View topBackView;

  @UiThread
  public RecruitMessageActivity_ViewBinding(RecruitMessageActivity target) {
    // Uses the whole window as the search root for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecruitMessageActivity_ViewBinding(final RecruitMessageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    // Held only so that unbind can remove its click listener.
    topBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no View, so the clicked view p0 is not passed on.
        target.onViewClicked();
      }
    });
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecycleview, "field 'easyrecycleview'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruitMessageActivity target = this.target;
    // target is set to null below, so this check catches a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tvTitleContent = null;
    target.easyrecycleview = null;

    topBackView.setOnClickListener(null);
    topBackView = null;
  }
}
