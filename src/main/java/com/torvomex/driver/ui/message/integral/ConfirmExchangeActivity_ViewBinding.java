/*
 * Connects ConfirmExchangeActivity's view fields to views found under a source view, and sends
 * clicks from five of them to its single onViewClicked. The one-argument constructor searches the
 * window's decor view, so it must run after the content view is set. Each lookup carries a field
 * description, so a missing or wrongly typed view is reported by that name. The clickable views
 * are also kept here, so that unbind can clear the activity's fields and detach their listeners; a
 * second unbind throws.
 */
package com.torvomex.driver.ui.message.integral;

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
import com.torvomex.driver.widget.LastInputEditText;

public class ConfirmExchangeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the bindings as already released.
   */
  private ConfirmExchangeActivity target;

  /**
   * The five view fields hold the clickable views in order: top_back, ll_address, tv_reduce,
   * tv_plus and tv_confirm.
   */
  private View view2131297457;

  private View view2131296834;

  private View view2131297705;

  private View view2131297670;

  private View view2131297549;

  @UiThread
  public ConfirmExchangeActivity_ViewBinding(ConfirmExchangeActivity target) {
    // Uses the whole window as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmExchangeActivity_ViewBinding(final ConfirmExchangeActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found first and then cast, so the same view can be both stored and given
    // a listener.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    view2131297457 = view;
    // The debouncing listener filters quick repeat clicks before it forwards the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in one step.
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'tvNamePhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    view2131296834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reduce, "field 'tvReduce' and method 'onViewClicked'");
    target.tvReduce = Utils.castView(view, R.id.tv_reduce, "field 'tvReduce'", TextView.class);
    view2131297705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // et_num must be a LastInputEditText in the layout, or the typed lookup fails.
    target.et_num = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'et_num'", LastInputEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_plus, "field 'tvPlus' and method 'onViewClicked'");
    target.tvPlus = Utils.castView(view, R.id.tv_plus, "field 'tvPlus'", TextView.class);
    view2131297670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llOperate = Utils.findRequiredViewAsType(source, R.id.ll_operate, "field 'llOperate'", RelativeLayout.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvNeed = Utils.findRequiredViewAsType(source, R.id.tv_need, "field 'tvNeed'", TextView.class);
    target.tvSurplus = Utils.findRequiredViewAsType(source, R.id.tv_surplus, "field 'tvSurplus'", TextView.class);
    target.tvShould = Utils.findRequiredViewAsType(source, R.id.tv_should, "field 'tvShould'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view2131297549 = view;
    // The confirm view is the last click target; its handler in the activity checks for an address
    // before sending the request.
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
    ConfirmExchangeActivity target = this.target;
    // Guards against a second unbind, since the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is dropped first, so this binding no longer holds it.
    this.target = null;

    // After this, any activity code that reaches a bound view gets null.
    target.topBack = null;
    target.tvTitleContent = null;
    target.tvNamePhone = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.ivImg = null;
    target.tvName = null;
    target.tvIntegral = null;
    target.tvReduce = null;
    target.et_num = null;
    target.tvPlus = null;
    target.llOperate = null;
    target.tvTotal = null;
    target.tvNeed = null;
    target.tvSurplus = null;
    target.tvShould = null;
    target.tvConfirm = null;

    // Listeners are removed because each one captures the target activity.
    view2131297457.setOnClickListener(null);
    view2131297457 = null;
    view2131296834.setOnClickListener(null);
    view2131296834 = null;
    view2131297705.setOnClickListener(null);
    view2131297705 = null;
    view2131297670.setOnClickListener(null);
    view2131297670 = null;
    view2131297549.setOnClickListener(null);
    view2131297549 = null;
  }
}
