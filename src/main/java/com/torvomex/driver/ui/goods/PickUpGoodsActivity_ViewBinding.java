/*
 * Looks up the pick-up screen's views in a view tree, stores them on the activity's fields, and
 * sends clicks on six of them to the activity's single onViewClicked handler. The constructor
 * fills every field and attaches the listeners, and it keeps each clickable view in its own field
 * so that unbind can detach the listeners later. unbind nulls the activity's fields and these view
 * fields, and it works only once for each binding.
 */
package com.torvomex.driver.ui.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.driver.R;

public class PickUpGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it stays set until unbind, and a null value here means the
   * bindings were already cleared.
   */
  private PickUpGoodsActivity target;

  /**
   * Each of these view fields keeps a clicked view only so that unbind can remove its listener;
   * top_back is reachable only through one of them, since the activity has no field for it.
   */
  private View view2131297125;

  private View view2131297126;

  private View view2131297123;

  private View view2131297124;

  private View view2131297833;

  private View view2131297457;

  @UiThread
  public PickUpGoodsActivity_ViewBinding(PickUpGoodsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or the required lookups will not find their IDs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickUpGoodsActivity_ViewBinding(final PickUpGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'title'", TextView.class);
    // The view is fetched once and then cast, because the same object is both stored on the
    // activity and given a listener; the description string names both uses so that a lookup
    // failure says which binding broke.
    view = Utils.findRequiredView(source, R.id.pickup_cancel, "field 'pickupCancel' and method 'onViewClicked'");
    target.pickupCancel = Utils.castView(view, R.id.pickup_cancel, "field 'pickupCancel'", TextView.class);
    view2131297125 = view;
    // The debouncing listener ignores a click that arrives right after another one, so a quick
    // double tap calls onViewClicked once; the handler switches on the view's ID to tell the six
    // sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pickup_confirm, "field 'pickupConfirm' and method 'onViewClicked'");
    target.pickupConfirm = Utils.castView(view, R.id.pickup_confirm, "field 'pickupConfirm'", TextView.class);
    view2131297126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pickupTip = Utils.findRequiredViewAsType(source, R.id.pickup_tip, "field 'pickupTip'", TextView.class);
    target.pickupCameraLl = Utils.findRequiredViewAsType(source, R.id.pickup_camera_ll, "field 'pickupCameraLl'", LinearLayout.class);
    target.pickupImg = Utils.findRequiredViewAsType(source, R.id.pickup_img, "field 'pickupImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pickup_camera_rl, "field 'pickupCameraRl' and method 'onViewClicked'");
    target.pickupCameraRl = Utils.castView(view, R.id.pickup_camera_rl, "field 'pickupCameraRl'", RelativeLayout.class);
    view2131297123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pickupLocation = Utils.findRequiredViewAsType(source, R.id.pickup_location, "field 'pickupLocation'", TextView.class);
    target.pickupCurrenttime = Utils.findRequiredViewAsType(source, R.id.pickup_currenttime, "field 'pickupCurrenttime'", TextView.class);
    target.pickupCurrentLl = Utils.findRequiredViewAsType(source, R.id.pickup_current_ll, "field 'pickupCurrentLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.pickup_camera_rl_video, "field 'pickup_camera_rl_video' and method 'onViewClicked'");
    target.pickup_camera_rl_video = Utils.castView(view, R.id.pickup_camera_rl_video, "field 'pickup_camera_rl_video'", RelativeLayout.class);
    view2131297124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pickup_tip_video = Utils.findRequiredViewAsType(source, R.id.pickup_tip_video, "field 'pickup_tip_video'", TextView.class);
    target.pickup_camera_ll_video = Utils.findRequiredViewAsType(source, R.id.pickup_camera_ll_video, "field 'pickup_camera_ll_video'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.videoview, "field 'videoview' and method 'onViewClicked'");
    target.videoview = Utils.castView(view, R.id.videoview, "field 'videoview'", VideoView.class);
    view2131297833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // top_back has a click binding only, so nothing is stored on the activity for it.
    view = Utils.findRequiredView(source, R.id.top_back, "method 'onViewClicked'");
    view2131297457 = view;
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
    PickUpGoodsActivity target = this.target;
    // A second unbind call ends here with an exception instead of acting on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so any later call sees the
    // cleared state.
    this.target = null;

    target.rlBg = null;
    target.title = null;
    target.pickupCancel = null;
    target.pickupConfirm = null;
    target.pickupTip = null;
    target.pickupCameraLl = null;
    target.pickupImg = null;
    target.pickupCameraRl = null;
    target.pickupLocation = null;
    target.pickupCurrenttime = null;
    target.pickupCurrentLl = null;
    target.pickup_camera_rl_video = null;
    target.pickup_tip_video = null;
    target.pickup_camera_ll_video = null;
    target.videoview = null;

    // Removing each listener releases the anonymous class's hold on the activity, so views that
    // outlive the screen do not keep it in memory.
    view2131297125.setOnClickListener(null);
    view2131297125 = null;
    view2131297126.setOnClickListener(null);
    view2131297126 = null;
    view2131297123.setOnClickListener(null);
    view2131297123 = null;
    view2131297124.setOnClickListener(null);
    view2131297124 = null;
    view2131297833.setOnClickListener(null);
    view2131297833 = null;
    view2131297457.setOnClickListener(null);
    view2131297457 = null;
  }
}
