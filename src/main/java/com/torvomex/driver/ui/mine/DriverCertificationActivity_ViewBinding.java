/*
 * Attaches a DriverCertificationActivity to its views. The constructor finds each required view
 * under the source root and stores it in the matching activity field. For the back bar, the
 * certificate image row and the submit button it also installs a debouncing listener that forwards
 * to onViewClicked. Those three views are kept in fields of their own, so unbind can remove their
 * listeners after nulling the activity's fields. unbind may run once only; a second call throws
 * because target is already null.
 */
package com.torvomex.driver.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.driver.R;

public class DriverCertificationActivity_ViewBinding implements Unbinder {
  private DriverCertificationActivity target;

  private View view2131297457;

  private View view2131297184;

  private View view2131296325;

  @UiThread
  public DriverCertificationActivity_ViewBinding(DriverCertificationActivity target) {
    // Searches the whole decor view. This works because the activity binds right after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverCertificationActivity_ViewBinding(final DriverCertificationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from the layout. castView then checks that the
    // view is a LinearLayout, and the quoted text names the field in the error.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    view2131297457 = view;
    // Passes the tapped view to onViewClicked, whose switch on the id chooses between finishing,
    // opening the images and resubmitting.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four text views are plain fields with no click listener, so nothing is kept for them
    // beyond the activity field.
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.tvDriverId = Utils.findRequiredViewAsType(source, R.id.tv_driver_id, "field 'tvDriverId'", TextView.class);
    target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
    target.tvDriverStatus = Utils.findRequiredViewAsType(source, R.id.tv_driver_status, "field 'tvDriverStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_card_img, "field 'rlCardImg' and method 'onViewClicked'");
    target.rlCardImg = Utils.castView(view, R.id.rl_card_img, "field 'rlCardImg'", RelativeLayout.class);
    view2131297184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btSubmit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.btSubmit, "field 'btSubmit'", TextView.class);
    view2131296325 = view;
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
    DriverCertificationActivity target = this.target;
    // Throws on a second call instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tvTitleContent = null;
    target.tvDriverName = null;
    target.tvDriverId = null;
    target.tvTimeEnd = null;
    target.tvDriverStatus = null;
    target.rlCardImg = null;
    target.btSubmit = null;

    // The held views are needed here because the activity's own fields were nulled just above.
    // Removing each listener drops its captured reference to the activity.
    view2131297457.setOnClickListener(null);
    view2131297457 = null;
    view2131297184.setOnClickListener(null);
    view2131297184 = null;
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
  }
}
