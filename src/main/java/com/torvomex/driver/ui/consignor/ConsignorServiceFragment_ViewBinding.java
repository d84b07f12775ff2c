/*
 * Connects ConsignorServiceFragment's annotated fields and back-click handler to views inside the
 * fragment's inflated view, and clears them on unbind. Unlike the activity bindings, it has only a
 * constructor that takes the source view, because a fragment's views live under the view it
 * inflates. Each lookup is required, so a missing id or a wrong view class throws with the field
 * named in the message.
 */
package com.torvomex.driver.ui.consignor;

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

public class ConsignorServiceFragment_ViewBinding implements Unbinder {
  private ConsignorServiceFragment target;

  /**
   * Held so unbind can remove the back view's click listener.
   */
  private View topBackView;

  @UiThread
  public ConsignorServiceFragment_ViewBinding(final ConsignorServiceFragment target, View source) {
    // The source here is the view inflated in onCreateView.
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    topBackView = view;
    // Taps are debounced before reaching onViewClicked, whose body is empty.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.easyrecycleviewAction = Utils.findRequiredViewAsType(source, R.id.easyrecycleview_action, "field 'easyrecycleviewAction'", EasyRecyclerView.class);
    target.easyrecycleviewActivity = Utils.findRequiredViewAsType(source, R.id.easyrecycleview_activity, "field 'easyrecycleviewActivity'", EasyRecyclerView.class);
    target.tvActivityTip = Utils.findRequiredViewAsType(source, R.id.tv_activity_tip, "field 'tvActivityTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsignorServiceFragment target = this.target;
    // A repeat unbind fails here because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tvTitleContent = null;
    target.easyrecycleviewAction = null;
    target.easyrecycleviewActivity = null;
    target.tvActivityTip = null;

    // Detaching the listener drops the back view's captured reference to the fragment.
    topBackView.setOnClickListener(null);
    topBackView = null;
  }
}
