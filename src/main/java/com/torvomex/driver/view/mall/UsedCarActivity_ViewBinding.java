/*
 * Binds fifteen views of UsedCarActivity by id. Taps on five of them (the back, truck type, brand,
 * price and years rows) go to a single onViewClicked, which must tell them apart by view id. Each
 * clickable view is stored both in the activity's field and in a private field here, so unbind can
 * still detach the listeners after nulling the activity's references. The labels, arrow icons and
 * the EasyRecyclerView are bound without listeners.
 */
package com.torvomex.driver.view.mall;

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
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.R;

public class UsedCarActivity_ViewBinding implements Unbinder {
  private UsedCarActivity target;

  private View rlBackView;
  private View llCarTypeView;
  private View llBrandView;
  private View llPriceView;
  private View llYearsView;

  @UiThread
  public UsedCarActivity_ViewBinding(UsedCarActivity target) {
    // Using the decor view as the root means setContentView must already have run. Otherwise the
    // first required lookup, for rlBack, throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UsedCarActivity_ViewBinding(final UsedCarActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so an error for a missing rlBack
    // reports both uses.
    view = Utils.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onViewClicked'");
    // castView checks that the found view is a RelativeLayout and fails with the field description
    // if the layout declares another type.
    target.rlBack = Utils.castView(view, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain field bindings are mixed in with click bindings. Each lookup reads the same source
    // independently.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llCarType, "field 'llCarType' and method 'onViewClicked'");
    target.llCarType = Utils.castView(view, R.id.llCarType, "field 'llCarType'", LinearLayout.class);
    llCarTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBrand, "field 'llBrand' and method 'onViewClicked'");
    target.llBrand = Utils.castView(view, R.id.llBrand, "field 'llBrand'", LinearLayout.class);
    llBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPrice, "field 'llPrice' and method 'onViewClicked'");
    target.llPrice = Utils.castView(view, R.id.llPrice, "field 'llPrice'", LinearLayout.class);
    llPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three label and arrow pairs for type, brand and price get no listeners of their own.
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tvCarType, "field 'tvCarType'", TextView.class);
    target.ivTypeArrow = Utils.findRequiredViewAsType(source, R.id.ivTypeArrow, "field 'ivTypeArrow'", ImageView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tvBrand, "field 'tvBrand'", TextView.class);
    target.ivBrandArrow = Utils.findRequiredViewAsType(source, R.id.ivBrandArrow, "field 'ivBrandArrow'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.ivPriceArrow = Utils.findRequiredViewAsType(source, R.id.ivPriceArrow, "field 'ivPriceArrow'", ImageView.class);
    target.aucErv = Utils.findRequiredViewAsType(source, R.id.aucErv, "field 'aucErv'", EasyRecyclerView.class);
    // The years row follows the same steps as the filter rows above: one lookup, a cast, a saved
    // reference and a debouncing listener.
    view = Utils.findRequiredView(source, R.id.llYears, "field 'llYears' and method 'onViewClicked'");
    target.llYears = Utils.castView(view, R.id.llYears, "field 'llYears'", LinearLayout.class);
    llYearsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivYearsArrow = Utils.findRequiredViewAsType(source, R.id.ivYearsArrow, "field 'ivYearsArrow'", ImageView.class);
    target.tvYears = Utils.findRequiredViewAsType(source, R.id.tvYears, "field 'tvYears'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UsedCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes a repeated unbind throw above instead of clearing the
    // fields twice.
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.llCarType = null;
    target.llBrand = null;
    target.llPrice = null;
    target.tvCarType = null;
    target.ivTypeArrow = null;
    target.tvBrand = null;
    target.ivBrandArrow = null;
    target.tvPrice = null;
    target.ivPriceArrow = null;
    target.aucErv = null;
    target.llYears = null;
    target.ivYearsArrow = null;
    target.tvYears = null;

    // Each listener captured target. Removing all five lets the activity be freed even if the
    // views are still referenced elsewhere.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    llCarTypeView.setOnClickListener(null);
    llCarTypeView = null;
    llBrandView.setOnClickListener(null);
    llBrandView = null;
    llPriceView.setOnClickListener(null);
    llPriceView = null;
    llYearsView.setOnClickListener(null);
    llYearsView = null;
  }
}
