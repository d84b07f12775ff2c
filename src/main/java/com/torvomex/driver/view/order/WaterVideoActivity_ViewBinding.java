/*
 * Connects WaterVideoActivity's bound fields to views found by id in a source view and routes
 * clicks on five of them to onViewClicked through debouncing listeners. The constructor fills the
 * fields and keeps each clickable view, so unbind can later detach its listener after nulling
 * every field; unbind may run only once.
 */
package com.torvomex.driver.view.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.driver.R;
import com.torvomex.driver.watervideo.surface.CameraSurfaceView;

public class WaterVideoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the bindings as already released.
   */
  private WaterVideoActivity target;

  /**
   * Clickable views kept separately because unbind nulls the target's fields before it removes the
   * listeners.
   */
  private View ivRecordView;

  private View viewPlaceView;

  private View ivSplashView;

  private View ivSwitchView;

  private View ivFocusView;

  @UiThread
  public WaterVideoActivity_ViewBinding(WaterVideoActivity target) {
    // Without an explicit source the activity's decor view is searched, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaterVideoActivity_ViewBinding(final WaterVideoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.cameraSurfaceView = Utils.findRequiredViewAsType(source, R.id.camera_surface_view, "field 'cameraSurfaceView'", CameraSurfaceView.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tvTimer, "field 'tvTimer'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_record, "field 'ivRecord' and method 'onViewClicked'");
    target.ivRecord = Utils.castView(view, R.id.iv_record, "field 'ivRecord'", ImageView.class);
    ivRecordView = view;
    // DebouncingOnClickListener drops a click that follows another before the main thread has
    // moved on, on top of the activity's own FastClickUtils checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewPlace, "field 'viewPlace' and method 'onViewClicked'");
    target.viewPlace = view;
    viewPlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_splash, "field 'ivSplash' and method 'onViewClicked'");
    target.ivSplash = Utils.castView(view, R.id.iv_splash, "field 'ivSplash'", ImageView.class);
    ivSplashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switch, "field 'ivSwitch' and method 'onViewClicked'");
    target.ivSwitch = Utils.castView(view, R.id.iv_switch, "field 'ivSwitch'", ImageView.class);
    ivSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_focus, "field 'ivFocus' and method 'onViewClicked'");
    target.ivFocus = Utils.castView(view, R.id.iv_focus, "field 'ivFocus'", ImageView.class);
    ivFocusView = view;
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
    WaterVideoActivity target = this.target;
    // A second unbind fails here instead of touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cameraSurfaceView = null;
    target.tvTimer = null;
    target.ivRecord = null;
    target.viewPlace = null;
    target.ivSplash = null;
    target.ivSwitch = null;
    target.ivFocus = null;

    // Listeners are removed so the views no longer call into the released activity.
    ivRecordView.setOnClickListener(null);
    ivRecordView = null;
    viewPlaceView.setOnClickListener(null);
    viewPlaceView = null;
    ivSplashView.setOnClickListener(null);
    ivSplashView = null;
    ivSwitchView.setOnClickListener(null);
    ivSwitchView = null;
    ivFocusView.setOnClickListener(null);
    ivFocusView = null;
  }
}
