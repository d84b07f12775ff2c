/*
 * Connects OtherReportActivity to its layout by looking up each required view by id and storing it
 * in the matching activity field. The back, add-photo and submit views also get a debouncing click
 * listener that forwards to onViewClicked. unbind reverses this by clearing the fields and
 * detaching the three listeners.
 */
package com.torvomex.driver.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class OtherReportActivity_ViewBinding implements Unbinder {
  private OtherReportActivity target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners.
   */
  private View view2131297457;

  private View view2131296699;

  private View view2131296576;

  @UiThread
  public OtherReportActivity_ViewBinding(OtherReportActivity target) {
    // The one-argument form searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherReportActivity_ViewBinding(final OtherReportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout; the message names the field
    // and method that needed it.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    view2131297457 = view;
    // The debouncing listener ignores a repeat click that arrives before the previous click is
    // handled, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_default, "field 'ivDefault' and method 'onViewClicked'");
    target.ivDefault = Utils.castView(view, R.id.iv_default, "field 'ivDefault'", ImageView.class);
    view2131296699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.easyrecyclerviewPhoto = Utils.findRequiredViewAsType(source, R.id.easyrecyclerview_photo, "field 'easyrecyclerviewPhoto'", EasyRecyclerView.class);
    target.tvBottomTip = Utils.findRequiredViewAsType(source, R.id.tv_bottom_tip, "field 'tvBottomTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fb_submit, "field 'fbSubmit' and method 'onViewClicked'");
    target.fbSubmit = Utils.castView(view, R.id.fb_submit, "field 'fbSubmit'", FancyButton.class);
    view2131296576 = view;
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
    OtherReportActivity target = this.target;
    // A second unbind throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tvTitleContent = null;
    target.etContent = null;
    target.ivDefault = null;
    target.easyrecyclerviewPhoto = null;
    target.tvBottomTip = null;
    target.fbSubmit = null;

    view2131297457.setOnClickListener(null);
    view2131297457 = null;
    view2131296699.setOnClickListener(null);
    view2131296699 = null;
    view2131296576.setOnClickListener(null);
    view2131296576 = null;
  }
}
