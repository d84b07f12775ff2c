/*
 * Binds NewGoogsFragment's fields to views found by id in the inflated layout and routes clicks on
 * the two buttons to its onViewClicked method. The constructor looks up each required view, casts
 * it to the field's type, and keeps references to the two clickable views so unbind can later
 * detach their listeners. Unbind clears every field and listener, and a second call throws.
 */
package com.torvomex.driver.ui.home.newui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.driver.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NewGoogsFragment_ViewBinding implements Unbinder {
  private NewGoogsFragment target;

  private View rlMsgView;
  private View rlServiceView;

  @UiThread
  public NewGoogsFragment_ViewBinding(final NewGoogsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks the id up in source and casts it to the given class; the text
    // names the field for the error raised when the view is missing.
    target.ivInformation = Utils.findRequiredViewAsType(source, R.id.iv_information, "field 'ivInformation'", ImageView.class);
    target.tvMsgNumber = Utils.findRequiredViewAsType(source, R.id.tv_msg_number, "field 'tvMsgNumber'", TextView.class);
    // The view is looked up once and used for both the field and the click listener, so the same
    // reference is kept for later removal.
    view = Utils.findRequiredView(source, R.id.rl_msg, "field 'rlMsg' and method 'onViewClicked'");
    target.rlMsg = Utils.castView(view, R.id.rl_msg, "field 'rlMsg'", RelativeLayout.class);
    rlMsgView = view;
    // DebouncingOnClickListener drops extra taps that come in quick succession before forwarding
    // the click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.rl_service, "field 'rlService' and method 'onViewClicked'");
    target.rlService = Utils.castView(view, R.id.rl_service, "field 'rlService'", RelativeLayout.class);
    rlServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewGoogsFragment target = this.target;
    // The target is cleared before anything else, so a second unbind call fails here instead of
    // touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivInformation = null;
    target.tvMsgNumber = null;
    target.rlMsg = null;
    target.indicator = null;
    target.rlService = null;
    target.viewpager = null;

    // Detaching the listeners stops the views from calling back into the fragment after it has
    // been unbound.
    rlMsgView.setOnClickListener(null);
    rlMsgView = null;
    rlServiceView.setOnClickListener(null);
    rlServiceView = null;
  }
}
