/*
 * Binds ConsignorSelectAuthActivity's back bar, title and two choice images, sending clicks on the
 * back bar and both images to onViewClicked. unbind nulls the four fields and detaches the three
 * click listeners.
 */
package com.torvomex.driver.ui.consignor.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.driver.R;

public class ConsignorSelectAuthActivity_ViewBinding implements Unbinder{
  /**
   * Cleared by unbind; a null here marks the binding as already released.
   */
  private ConsignorSelectAuthActivity target;

  /**
   * Kept so unbind can detach the click listeners set in the constructor.
   */
  private View topBackView;
  private View ivPersonalView;
  private View ivEnterpriseView;

  @UiThread
  public ConsignorSelectAuthActivity_ViewBinding(ConsignorSelectAuthActivity target) {
    // The decor view is the search root when no explicit view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsignorSelectAuthActivity_ViewBinding(final ConsignorSelectAuthActivity target,
      View source) {
    this.target = target;

    View view;
    // Missing ids throw at bind time, and castView checks the type against LinearLayout before
    // assignment.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    topBackView = view;
    // The debouncing listener forwards the clicked view, so one handler serves all three views by
    // switching on the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title has no listener, so only its field is set.
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_personal, "field 'ivPersonal' and method 'onViewClicked'");
    target.ivPersonal = Utils.castView(view, R.id.iv_personal, "field 'ivPersonal'", ImageView.class);
    ivPersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_enterprise, "field 'ivEnterprise' and method 'onViewClicked'");
    target.ivEnterprise = Utils.castView(view, R.id.iv_enterprise, "field 'ivEnterprise'", ImageView.class);
    ivEnterpriseView = view;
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
    ConsignorSelectAuthActivity target = this.target;
    // Calling unbind twice throws instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tvTitleContent = null;
    target.ivPersonal = null;
    target.ivEnterprise = null;

    // Removing the listeners stops clicks from reaching the activity after unbind.
    topBackView.setOnClickListener(null);
    topBackView = null;
    ivPersonalView.setOnClickListener(null);
    ivPersonalView = null;
    ivEnterpriseView.setOnClickListener(null);
    ivEnterpriseView = null;
  }
}
