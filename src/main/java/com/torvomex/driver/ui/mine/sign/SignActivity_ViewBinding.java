/*
 * Connects SignActivity's annotated fields and its back-button handler to views found in a layout,
 * and undoes those links in unbind. The one-argument constructor searches the activity's decor
 * view; the two-argument one searches any given root. Each required lookup throws with the field
 * name in its message when the id is absent or the view has the wrong type, so the layout must
 * contain every listed id.
 */
package com.torvomex.driver.ui.mine.sign;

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

public class SignActivity_ViewBinding implements Unbinder {
  private SignActivity target;

  /**
   * Held only so unbind can remove the click listener installed on it.
   */
  private View topBackView;

  @UiThread
  public SignActivity_ViewBinding(SignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignActivity_ViewBinding(final SignActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    topBackView = view;
    // DebouncingOnClickListener ignores further clicks posted in the same frame, so a rapid double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.tvTipTotal = Utils.findRequiredViewAsType(source, R.id.tv_tip_total, "field 'tvTipTotal'", TextView.class);
    target.tvIntegral1 = Utils.findRequiredViewAsType(source, R.id.tv_integral1, "field 'tvIntegral1'", TextView.class);
    target.tvIntegral2 = Utils.findRequiredViewAsType(source, R.id.tv_integral2, "field 'tvIntegral2'", TextView.class);
    target.tvIntegral3 = Utils.findRequiredViewAsType(source, R.id.tv_integral3, "field 'tvIntegral3'", TextView.class);
    target.tvIntegral4 = Utils.findRequiredViewAsType(source, R.id.tv_integral4, "field 'tvIntegral4'", TextView.class);
    target.llMyintegral = Utils.findRequiredViewAsType(source, R.id.ll_myintegral, "field 'llMyintegral'", LinearLayout.class);
    target.tvIntegralNumber = Utils.findRequiredViewAsType(source, R.id.tv_integral_number, "field 'tvIntegralNumber'", TextView.class);
    target.easyrecyclerviewWeek = Utils.findRequiredViewAsType(source, R.id.easyrecyclerview_week, "field 'easyrecyclerviewWeek'", EasyRecyclerView.class);
    target.easyrecyclerviewTask = Utils.findRequiredViewAsType(source, R.id.easyrecyclerview_task, "field 'easyrecyclerviewTask'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tvTitleContent = null;
    target.tvTipTotal = null;
    target.tvIntegral1 = null;
    target.tvIntegral2 = null;
    target.tvIntegral3 = null;
    target.tvIntegral4 = null;
    target.llMyintegral = null;
    target.tvIntegralNumber = null;
    target.easyrecyclerviewWeek = null;
    target.easyrecyclerviewTask = null;

    // Removing the listener drops the view's reference to the activity held through the anonymous
    // listener.
    topBackView.setOnClickListener(null);
    topBackView = null;
  }
}
