/*
 * Connects QueryTrackActivity's annotated fields to views found under a root view and routes
 * clicks on four of them to its onViewClicked. Binding happens in the constructor; unbind undoes
 * it exactly once, nulling every field and removing the click listeners so the views stop
 * referring to the activity.
 */
package com.torvomex.driver.ui.consignor.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.torvomex.driver.R;

public class QueryTrackActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  private QueryTrackActivity target;

  /**
   * These four fields keep the clickable views, in declaration order top_back, tv_get_location,
   * rl_choose_date and tv_get_track, so unbind can detach their listeners.
   */
  private View view2131297457;

  private View view2131297588;

  private View view2131297196;

  private View view2131297589;

  @UiThread
  public QueryTrackActivity_ViewBinding(QueryTrackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryTrackActivity_ViewBinding(final QueryTrackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, naming the field and method in the message,
    // so a layout that drops a bound view fails at bind time.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    view2131297457 = view;
    // The debouncing listener drops rapid repeat clicks; all four clickable views call the same
    // onViewClicked, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType also checks the view's class and throws on a mismatch.
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.tvPlateTip = Utils.findRequiredViewAsType(source, R.id.tv_plate_tip, "field 'tvPlateTip'", TextView.class);
    target.etPlate = Utils.findRequiredViewAsType(source, R.id.et_plate, "field 'etPlate'", EditText.class);
    target.tvPhoneTip = Utils.findRequiredViewAsType(source, R.id.tv_phone_tip, "field 'tvPhoneTip'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_choose_date, "field 'rlChooseDate' and method 'onViewClicked'");
    target.rlChooseDate = Utils.castView(view, R.id.rl_choose_date, "field 'rlChooseDate'", RelativeLayout.class);
    view2131297196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_location, "field 'tvGetLocation' and method 'onViewClicked'");
    target.tvGetLocation = Utils.castView(view, R.id.tv_get_location, "field 'tvGetLocation'", TextView.class);
    view2131297588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_track, "field 'tvGetTrack' and method 'onViewClicked'");
    target.tvGetTrack = Utils.castView(view, R.id.tv_get_track, "field 'tvGetTrack'", TextView.class);
    view2131297589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
  }

  /**
   * Works only once: a second call throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    QueryTrackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tvTitleContent = null;
    target.tvPlateTip = null;
    target.etPlate = null;
    target.tvPhoneTip = null;
    target.etPhone = null;
    target.ivNext = null;
    target.tvDate = null;
    target.rlChooseDate = null;
    target.tvGetLocation = null;
    target.tvGetTrack = null;
    target.llBottom = null;
    target.mapView = null;

    // Listeners are removed so the views no longer hold the anonymous listeners, which refer to
    // the activity.
    view2131297457.setOnClickListener(null);
    view2131297457 = null;
    view2131297196.setOnClickListener(null);
    view2131297196 = null;
    view2131297588.setOnClickListener(null);
    view2131297588 = null;
    view2131297589.setOnClickListener(null);
    view2131297589 = null;
  }
}
