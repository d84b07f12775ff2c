/*
 * Looks up the forum screen's views under source and assigns them to the activity's fields. It
 * keeps the two clickable views so their listeners can be removed later. Each listener is
 * debounced and forwards the tapped view to the activity's one onViewClicked.
 */
package com.torvomex.driver.ui.message.communite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import com.torvomex.driver.R;

/**
 * Binds the forum screen's views; the back and publish areas call onViewClicked. unbind() may be called once.
 */
public class CommunicateActivity_ViewBinding implements Unbinder {
  private CommunicateActivity target;

  private View view_rl_add;

  private View view_top_back;

  @UiThread
  public CommunicateActivity_ViewBinding(CommunicateActivity target) {
    // The single-argument form searches the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunicateActivity_ViewBinding(final CommunicateActivity target, View source) {
    this.target = target;

    View view;
    // top_back is both a field and a click target, so it is cast to LinearLayout and also given a
    // listener.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    view_top_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.iv_add = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'iv_add'", ImageView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // line1 is taken as a plain View, so no type cast is checked.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    // Only rl_add gets a listener; iv_add is bound as a field without one.
    view = Utils.findRequiredView(source, R.id.rl_add, "field 'rlAdd' and method 'onViewClicked'");
    target.rlAdd = Utils.castView(view, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
    view_rl_add = view;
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
    CommunicateActivity target = this.target;
    // Copying the target and nulling it first makes a repeated call fail at the null check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tvTitleContent = null;
    target.iv_add = null;
    target.magicIndicator = null;
    target.viewpager = null;
    target.line1 = null;
    target.rlAdd = null;

    // Removing the listeners breaks their references back to the activity.
    view_rl_add.setOnClickListener(null);
    view_rl_add = null;
    view_top_back.setOnClickListener(null);
    view_top_back = null;
  }
}
