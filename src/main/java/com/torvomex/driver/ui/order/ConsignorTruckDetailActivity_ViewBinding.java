/*
 * Connects ConsignorTruckDetailActivity to its layout. The constructor finds every annotated view
 * by id, casts it to the field's type and stores it in the activity. It also wires the three
 * clickable views so their taps reach onViewClicked. Those three views are kept here as well, so
 * that unbind can detach their listeners later. unbind nulls every field it set and may run only
 * once; a second call throws IllegalStateException.
 */
package com.torvomex.driver.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.torvomex.driver.R;

public class ConsignorTruckDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private ConsignorTruckDetailActivity target;

  /**
   * Kept only so unbind can clear the listeners. unbind reads them after it has already nulled the
   * activity's fields, so it cannot rely on those fields.
   */
  private View topBackView;
  private View tvBottomLeftView;
  private View tvBottomRightView;

  @UiThread
  public ConsignorTruckDetailActivity_ViewBinding(ConsignorTruckDetailActivity target) {
    // Without an explicit root, lookups start at the window's decor view. The content view must
    // therefore already be set, which is why the activity calls setContentView before
    // ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsignorTruckDetailActivity_ViewBinding(final ConsignorTruckDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the field and the method so that error points at the right binding.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    topBackView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are only displayed use findRequiredViewAsType, which finds and casts in one step
    // and needs no listener reference.
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.tvSourceText = Utils.findRequiredViewAsType(source, R.id.tv_source_text, "field 'tvSourceText'", TextView.class);
    target.tvDestinationText = Utils.findRequiredViewAsType(source, R.id.tv_destination_text, "field 'tvDestinationText'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.tvExpectTime = Utils.findRequiredViewAsType(source, R.id.tv_expect_time, "field 'tvExpectTime'", TextView.class);
    target.tvContactRealname = Utils.findRequiredViewAsType(source, R.id.tv_contact_realname, "field 'tvContactRealname'", TextView.class);
    target.tvContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'tvContactPhone'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bottom_left, "field 'tvBottomLeft' and method 'onViewClicked'");
    target.tvBottomLeft = Utils.castView(view, R.id.tv_bottom_left, "field 'tvBottomLeft'", TextView.class);
    tvBottomLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_right, "field 'tvBottomRight' and method 'onViewClicked'");
    target.tvBottomRight = Utils.castView(view, R.id.tv_bottom_right, "field 'tvBottomRight'", TextView.class);
    tvBottomRightView = view;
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
    ConsignorTruckDetailActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tvTitleContent = null;
    target.tvSourceText = null;
    target.tvDestinationText = null;
    target.tvCarType = null;
    target.tvExpectTime = null;
    target.tvContactRealname = null;
    target.tvContactPhone = null;
    target.tvNote = null;
    target.tvCreateTime = null;
    target.tvBottomLeft = null;
    target.tvBottomRight = null;

    // Each anonymous listener captures target. Removing the listeners drops those references from
    // views that may outlive this binder.
    topBackView.setOnClickListener(null);
    topBackView = null;
    tvBottomLeftView.setOnClickListener(null);
    tvBottomLeftView = null;
    tvBottomRightView.setOnClickListener(null);
    tvBottomRightView = null;
  }
}
