/*
 * Wires the views of TruckAuthResultActivity's layout into the activity's fields and sends clicks
 * on rlBack, llBrowseCer and tvAuth to its onViewClicked method. The constructor looks up each id
 * under a source view, casts it to the field's type and assigns it. The three clickable views also
 * get a listener and are kept in private fields. unbind may run at most once; it clears the
 * activity's view fields and removes those three listeners.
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

public class TruckAuthResultActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private TruckAuthResultActivity target;

  /**
   * Holds the rlBack view so unbind can remove the listener it was given.
   */
  private View view2131296943;

  private View view2131296715;

  private View view2131297090;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  @UiThread
  public TruckAuthResultActivity_ViewBinding(TruckAuthResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TruckAuthResultActivity_ViewBinding(final TruckAuthResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source. The description string is used
    // only in that error message.
    view = Utils.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    view2131296943 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivStateImg = Utils.findRequiredViewAsType(source, R.id.ivStateImg, "field 'ivStateImg'", ImageView.class);
    target.tvStateText = Utils.findRequiredViewAsType(source, R.id.tvStateText, "field 'tvStateText'", TextView.class);
    target.tvPlate = Utils.findRequiredViewAsType(source, R.id.tvPlate, "field 'tvPlate'", TextView.class);
    target.tvOwnerInfo = Utils.findRequiredViewAsType(source, R.id.tvOwnerInfo, "field 'tvOwnerInfo'", TextView.class);
    target.tvCategoryLength = Utils.findRequiredViewAsType(source, R.id.tvCategoryLength, "field 'tvCategoryLength'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tvWeight, "field 'tvWeight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llBrowseCer, "field 'llBrowseCer' and method 'onViewClicked'");
    target.llBrowseCer = Utils.castView(view, R.id.llBrowseCer, "field 'llBrowseCer'", LinearLayout.class);
    view2131296715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llReason = Utils.findRequiredViewAsType(source, R.id.llReason, "field 'llReason'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvAuth, "field 'tvAuth' and method 'onViewClicked'");
    target.tvAuth = Utils.castView(view, R.id.tvAuth, "field 'tvAuth'", TextView.class);
    view2131297090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRemarkAudit = Utils.findRequiredViewAsType(source, R.id.tvRemarkAudit, "field 'tvRemarkAudit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TruckAuthResultActivity target = this.target;
    // A second call fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.ivStateImg = null;
    target.tvStateText = null;
    target.tvPlate = null;
    target.tvOwnerInfo = null;
    target.tvCategoryLength = null;
    target.tvWeight = null;
    target.llBrowseCer = null;
    target.llReason = null;
    target.tvAuth = null;
    target.tvRemarkAudit = null;

    // Each anonymous listener holds the activity. Detaching them stops a view that outlives the
    // activity from keeping it reachable.
    view2131296943.setOnClickListener(null);
    view2131296943 = null;
    view2131296715.setOnClickListener(null);
    view2131296715 = null;
    view2131297090.setOnClickListener(null);
    view2131297090 = null;
  }
}
