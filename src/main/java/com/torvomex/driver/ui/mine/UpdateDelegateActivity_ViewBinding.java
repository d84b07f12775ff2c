/*
 * Connects UpdateDelegateActivity's fields to its layout and sends clicks from seven views (back,
 * date row, template tip, upload area, preview image, container and confirm button) to the
 * activity's one onViewClicked handler. Each click-bound view is also kept in a holder here so
 * unbind can detach its listener later. All lookups are required ones, so the source must contain
 * every id with the expected type or the constructor throws. unbind may run only once; it nulls
 * the twelve activity fields, removes the seven listeners and clears its target.
 */
package com.torvomex.driver.ui.mine;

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

public class UpdateDelegateActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind nulls it, so a second unbind call throws.
   */
  private UpdateDelegateActivity target;

  /**
   * Holders for the seven click-bound views, used only to remove their listeners in unbind.
   */
  private View view2131297457;

  private View view2131297232;

  private View view2131297234;

  private View view2131297272;

  private View view2131296773;

  private View view2131297233;

  private View view2131296342;

  @UiThread
  public UpdateDelegateActivity_ViewBinding(UpdateDelegateActivity target) {
    // Searches from the window's decor view, so ids are found anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateDelegateActivity_ViewBinding(final UpdateDelegateActivity target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first, so one reference serves both the typed field and the
    // listener; the description string names both so a lookup failure reports which binding needed
    // it.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    view2131297457 = view;
    // The debouncing listener ignores further clicks until the main thread re-enables clicks, so a
    // rapid second tap does not reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in one step, and no listener or holder is
    // kept for them.
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.ivMore1 = Utils.findRequiredViewAsType(source, R.id.iv_more1, "field 'ivMore1'", ImageView.class);
    target.tvOtherDate = Utils.findRequiredViewAsType(source, R.id.tv_other_date, "field 'tvOtherDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_other_date, "field 'rlOtherDate' and method 'onViewClicked'");
    target.rlOtherDate = Utils.castView(view, R.id.rl_other_date, "field 'rlOtherDate'", RelativeLayout.class);
    view2131297232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOtherDelegate = Utils.findRequiredViewAsType(source, R.id.tv_other_delegate, "field 'tvOtherDelegate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_other_delegate_tip, "field 'rlOtherDelegateTip' and method 'onViewClicked'");
    target.rlOtherDelegateTip = Utils.castView(view, R.id.rl_other_delegate_tip, "field 'rlOtherDelegateTip'", RelativeLayout.class);
    view2131297234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_upload_delegate, "field 'rlUploadDelegate' and method 'onViewClicked'");
    target.rlUploadDelegate = Utils.castView(view, R.id.rl_upload_delegate, "field 'rlUploadDelegate'", RelativeLayout.class);
    view2131297272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_show_delegate, "field 'ivShowDelegate' and method 'onViewClicked'");
    target.ivShowDelegate = Utils.castView(view, R.id.iv_show_delegate, "field 'ivShowDelegate'", ImageView.class);
    view2131296773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_other_delegate_container, "field 'rlOtherDelegateContainer' and method 'onViewClicked'");
    target.rlOtherDelegateContainer = Utils.castView(view, R.id.rl_other_delegate_container, "field 'rlOtherDelegateContainer'", RelativeLayout.class);
    view2131297233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_confirm, "field 'btnAddConfirm' and method 'onViewClicked'");
    target.btnAddConfirm = Utils.castView(view, R.id.btn_add_confirm, "field 'btnAddConfirm'", TextView.class);
    view2131296342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The bottom tip is the last lookup, after which every activity field named in unbind is set.
    target.tvBottomTip = Utils.findRequiredViewAsType(source, R.id.tv_bottom_tip, "field 'tvBottomTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateDelegateActivity target = this.target;
    // After the first call target is null, so a repeat call throws here instead of touching views
    // that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tvTitleContent = null;
    target.ivMore1 = null;
    target.tvOtherDate = null;
    target.rlOtherDate = null;
    target.tvOtherDelegate = null;
    target.rlOtherDelegateTip = null;
    target.rlUploadDelegate = null;
    target.ivShowDelegate = null;
    target.rlOtherDelegateContainer = null;
    target.btnAddConfirm = null;
    target.tvBottomTip = null;

    // Removing each listener drops its anonymous listener's reference to the activity, and the
    // holder is then nulled as well.
    view2131297457.setOnClickListener(null);
    view2131297457 = null;
    view2131297232.setOnClickListener(null);
    view2131297232 = null;
    view2131297234.setOnClickListener(null);
    view2131297234 = null;
    view2131297272.setOnClickListener(null);
    view2131297272 = null;
    view2131296773.setOnClickListener(null);
    view2131296773 = null;
    view2131297233.setOnClickListener(null);
    view2131297233 = null;
    view2131296342.setOnClickListener(null);
    view2131296342 = null;
  }
}
