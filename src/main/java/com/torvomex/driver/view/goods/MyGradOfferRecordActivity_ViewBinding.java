/*
 * Connects MyGradOfferRecordActivity to its views: the constructor finds each view by id under the
 * given root, checks and casts it to the field's type and assigns it to the activity. For the
 * back, address and filter views it also installs a click listener that forwards to onViewClicked,
 * keeping a reference to each so unbind can remove it. unbind clears every field and listener and
 * may run only once per binding.
 */
package com.torvomex.driver.view.goods;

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

import com.torvomex.driver.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyGradOfferRecordActivity_ViewBinding implements Unbinder {
  private MyGradOfferRecordActivity target;

  private View rlBackView;

  private View llAddressClickView;

  private View llFilterView;

  @UiThread
  public MyGradOfferRecordActivity_ViewBinding(MyGradOfferRecordActivity target) {
    // With only an activity, lookup starts at its window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyGradOfferRecordActivity_ViewBinding(final MyGradOfferRecordActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: a layout without this id makes binding fail with a message naming the
    // field and method.
    view = Utils.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener filters rapid repeated taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.ivAddressArrow = Utils.findRequiredViewAsType(source, R.id.ivAddressArrow, "field 'ivAddressArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llAddressClick, "field 'llAddressClick' and method 'onViewClicked'");
    target.llAddressClick = Utils.castView(view, R.id.llAddressClick, "field 'llAddressClick'", LinearLayout.class);
    llAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivFilterArrow = Utils.findRequiredViewAsType(source, R.id.ivFilterArrow, "field 'ivFilterArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llFilter, "field 'llFilter' and method 'onViewClicked'");
    target.llFilter = Utils.castView(view, R.id.llFilter, "field 'llFilter'", LinearLayout.class);
    llFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvTopSource = Utils.findRequiredViewAsType(source, R.id.tvTopSource, "field 'tvTopSource'", TextView.class);
    target.tvTopDestination = Utils.findRequiredViewAsType(source, R.id.tvTopDestination, "field 'tvTopDestination'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGradOfferRecordActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.magicIndicator = null;
    target.ivAddressArrow = null;
    target.llAddressClick = null;
    target.ivFilterArrow = null;
    target.llFilter = null;
    target.viewPager = null;
    target.tvTopSource = null;
    target.tvTopDestination = null;

    // Listeners are removed from the stored views so they no longer hold the activity after
    // unbinding.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    llAddressClickView.setOnClickListener(null);
    llAddressClickView = null;
    llFilterView.setOnClickListener(null);
    llFilterView = null;
  }
}
