/*
 * Wires a CommunitePersonInfoActivity to its layout. The constructor looks up each required view
 * under a root view, stores it in the activity's fields, and attaches debounced click listeners
 * that forward to the activity's onViewClicked. unbind reverses all of that. The one-argument
 * constructor uses the window's decor view as the root, so the activity must already have set its
 * content view. The binding is single-use, because a second unbind throws.
 */
package com.torvomex.driver.ui.message.communite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.torvomex.driver.R;

public class CommunitePersonInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value means the binding has already been released.
   */
  private CommunitePersonInfoActivity target;

  /**
   * The three click sources are kept here apart from the activity's fields, because rl_right has
   * no field on the activity and unbind must still reach it to remove its listener.
   */
  private View tvAttentionClickView;
  private View rlBackView;
  private View rlRightView;

  @UiThread
  public CommunitePersonInfoActivity_ViewBinding(CommunitePersonInfoActivity target) {
    // The decor view is used as the root because it contains everything added through
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunitePersonInfoActivity_ViewBinding(final CommunitePersonInfoActivity target,
      View source) {
    this.target = target;

    // If the id is missing under source or the view has another type, each lookup throws an
    // IllegalStateException naming the quoted field. A layout change therefore fails here instead
    // of later as a null field.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.rlBgCard = Utils.findRequiredViewAsType(source, R.id.rl_bg_card, "field 'rlBgCard'", RelativeLayout.class);
    target.ivUseravator = Utils.findRequiredViewAsType(source, R.id.iv_useravator, "field 'ivUseravator'", ImageView.class);
    View view;
    // A single lookup serves both the field and the click binding, and castView then checks the
    // view's type.
    view = Utils.findRequiredView(source, R.id.tv_attention_click, "field 'tvAttentionClick' and method 'onViewClicked'");
    target.tvAttentionClick = Utils.castView(view, R.id.tv_attention_click, "field 'tvAttentionClick'", TextView.class);
    tvAttentionClickView = view;
    // The debounced listener ignores a second click that lands before it re-enables itself on the
    // main thread, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same method and pass the clicked view, which is the only
        // way the activity can tell them apart.
        target.onViewClicked(p0);
      }
    });
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.ivEpIcon = Utils.findRequiredViewAsType(source, R.id.iv_ep_icon, "field 'ivEpIcon'", ImageView.class);
    target.llUsername = Utils.findRequiredViewAsType(source, R.id.ll_username, "field 'llUsername'", LinearLayout.class);
    target.llPersonalMe = Utils.findRequiredViewAsType(source, R.id.ll_personal_me, "field 'llPersonalMe'", RelativeLayout.class);
    // These two fields are not cast, so they are typed as plain View.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.layHeader = Utils.findRequiredViewAsType(source, R.id.lay_header, "field 'layHeader'", RelativeLayout.class);
    target.systemBarView = Utils.findRequiredView(source, R.id.system_bar_view, "field 'systemBarView'");
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
    target.tv22 = Utils.findRequiredViewAsType(source, R.id.tv22, "field 'tv22'", TextView.class);
    target.tvAttentionNumber = Utils.findRequiredViewAsType(source, R.id.tv_attention_number, "field 'tvAttentionNumber'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.slidingTablayout = Utils.findRequiredViewAsType(source, R.id.slidingTablayout, "field 'slidingTablayout'", SlidingTabLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.iv_point = Utils.findRequiredViewAsType(source, R.id.iv_point, "field 'iv_point'", ImageView.class);
    target.ivDriverAuth = Utils.findRequiredViewAsType(source, R.id.iv_driver_auth, "field 'ivDriverAuth'", ImageView.class);
    target.ivTruckAuth = Utils.findRequiredViewAsType(source, R.id.iv_truck_auth, "field 'ivTruckAuth'", ImageView.class);
    // Only a listener is bound for rl_right; the view is kept in rlRightView and is not stored on
    // the activity.
    view = Utils.findRequiredView(source, R.id.rl_right, "method 'onViewClicked'");
    rlRightView = view;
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
    CommunitePersonInfoActivity target = this.target;
    // The field is copied to a local and then set to null, so a second unbind fails here instead
    // of acting on a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be collected while the activity object lives on; code in
    // the activity that reads them after unbind gets null.
    target.ivBg = null;
    target.rlBgCard = null;
    target.ivUseravator = null;
    target.tvAttentionClick = null;
    target.tvUsername = null;
    target.llName = null;
    target.ivEpIcon = null;
    target.llUsername = null;
    target.llPersonalMe = null;
    target.viewLine = null;
    target.layHeader = null;
    target.systemBarView = null;
    target.tv1 = null;
    target.rlBack = null;
    target.tv2 = null;
    target.tvIdentity = null;
    target.tv22 = null;
    target.tvAttentionNumber = null;
    target.toolbar = null;
    target.slidingTablayout = null;
    target.appbar = null;
    target.viewpager = null;
    target.iv_point = null;
    target.ivDriverAuth = null;
    target.ivTruckAuth = null;

    // The listeners are removed before the references are dropped, so the views stop holding the
    // anonymous listeners, which in turn hold target.
    tvAttentionClickView.setOnClickListener(null);
    tvAttentionClickView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlRightView.setOnClickListener(null);
    rlRightView = null;
  }
}
