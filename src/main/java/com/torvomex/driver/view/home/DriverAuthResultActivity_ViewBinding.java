/*
 * Connects DriverAuthResultActivity's fields to the views in its layout and routes clicks on
 * rlBack, llBrowseCer and tvBottomBtn to onViewClicked. The constructor looks up each view by id
 * under the source view; Utils fails the lookup if a view is missing or has the wrong class. It
 * keeps the three clickable views so that unbind can detach their listeners. unbind nulls every
 * field the constructor set and may run only once.
 */
package com.torvomex.driver.view.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.driver.R;

public class DriverAuthResultActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, which marks the binding as cleared.
   */
  private DriverAuthResultActivity target;

  /**
   * Kept separately because unbind nulls the activity's fields before it detaches the listeners
   * from these views.
   */
  private View rlBackView;
  private View llBrowseCer;
  private View tvBottomBtn;

  @UiThread
  public DriverAuthResultActivity_ViewBinding(DriverAuthResultActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverAuthResultActivity_ViewBinding(DriverAuthResultActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener forwards the click to onViewClicked, which picks the action from the
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in a single step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivStateImg = Utils.findRequiredViewAsType(source, R.id.ivStateImg, "field 'ivStateImg'", ImageView.class);
    target.tvStateText = Utils.findRequiredViewAsType(source, R.id.tvStateText, "field 'tvStateText'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tvIdentity, "field 'tvIdentity'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llBrowseCer, "field 'llBrowseCer' and method 'onViewClicked'");
    target.llBrowseCer = Utils.castView(view, R.id.llBrowseCer, "field 'llBrowseCer'", LinearLayout.class);
    llBrowseCer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBottomBtn, "field 'tvBottomBtn' and method 'onViewClicked'");
    target.tvBottomBtn = Utils.castView(view, R.id.tvBottomBtn, "field 'tvBottomBtn'", TextView.class);
    tvBottomBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRemarkAudit = Utils.findRequiredViewAsType(source, R.id.tvRemarkAudit, "field 'tvRemarkAudit'", TextView.class);
    target.llReason = Utils.findRequiredViewAsType(source, R.id.llReason, "field 'llReason'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverAuthResultActivity target = this.target;
    // A second call throws here instead of running on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be released even while the activity object is still
    // reachable.
    target.rlBack = null;
    target.tvTitle = null;
    target.ivStateImg = null;
    target.tvStateText = null;
    target.tvName = null;
    target.tvIdentity = null;
    target.tvDate = null;
    target.llBrowseCer = null;
    target.tvBottomBtn = null;
    target.tvRemarkAudit = null;
    target.llReason = null;

    // Clearing the listeners breaks each view's link back to the activity through the anonymous
    // listener.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    llBrowseCer.setOnClickListener(null);
    llBrowseCer = null;
    tvBottomBtn.setOnClickListener(null);
    tvBottomBtn = null;
  }
}
