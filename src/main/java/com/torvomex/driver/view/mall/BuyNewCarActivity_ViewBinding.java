/*
 * Connects BuyNewCarActivity's annotated fields to views found under a source view and routes taps
 * on five of them to onViewClicked. Each clickable view is also kept in its own field so unbind
 * can detach its listener later. unbind reverses the work: it clears the target's fields and
 * listeners, and it can succeed only once per binding.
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

public class BuyNewCarActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means the binding was already cleared.
   */
  private BuyNewCarActivity target;

  /**
   * Held only so unbind can remove the llCarType click listener. The other four view fields do the
   * same for rlBack, llEngine, llPrice and llFilter.
   */
  private View view2131296718;

  private View view2131296735;

  private View view2131296769;

  private View view2131296739;

  private View view2131296943;

  @UiThread
  public BuyNewCarActivity_ViewBinding(BuyNewCarActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyNewCarActivity_ViewBinding(final BuyNewCarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the id is absent, so a
    // layout without rlBack stops binding here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    view2131296943 = view;
    // A debouncing listener drops taps that arrive before the main thread has re-enabled clicks
    // after the previous one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType also checks the view's class and throws if it is not the expected
    // type, here TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tvCarType, "field 'tvCarType'", TextView.class);
    target.ivTypeArrow = Utils.findRequiredViewAsType(source, R.id.ivTypeArrow, "field 'ivTypeArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llCarType, "field 'llCarType' and method 'onViewClicked'");
    target.llCarType = Utils.castView(view, R.id.llCarType, "field 'llCarType'", LinearLayout.class);
    view2131296718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEngine = Utils.findRequiredViewAsType(source, R.id.tvEngine, "field 'tvEngine'", TextView.class);
    target.ivEngineArrow = Utils.findRequiredViewAsType(source, R.id.ivEngineArrow, "field 'ivEngineArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llEngine, "field 'llEngine' and method 'onViewClicked'");
    target.llEngine = Utils.castView(view, R.id.llEngine, "field 'llEngine'", LinearLayout.class);
    view2131296735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.ivPriceArrow = Utils.findRequiredViewAsType(source, R.id.ivPriceArrow, "field 'ivPriceArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llPrice, "field 'llPrice' and method 'onViewClicked'");
    target.llPrice = Utils.castView(view, R.id.llPrice, "field 'llPrice'", LinearLayout.class);
    view2131296769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tvFilter, "field 'tvFilter'", TextView.class);
    target.ivFilterArrow = Utils.findRequiredViewAsType(source, R.id.ivFilterArrow, "field 'ivFilterArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llFilter, "field 'llFilter' and method 'onViewClicked'");
    target.llFilter = Utils.castView(view, R.id.llFilter, "field 'llFilter'", LinearLayout.class);
    view2131296739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener; the activity sets the adapter itself.
    target.abncErv = Utils.findRequiredViewAsType(source, R.id.abncErv, "field 'abncErv'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyNewCarActivity target = this.target;
    // A second unbind call stops here with an exception instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.tvCarType = null;
    target.ivTypeArrow = null;
    target.llCarType = null;
    target.tvEngine = null;
    target.ivEngineArrow = null;
    target.llEngine = null;
    target.tvPrice = null;
    target.ivPriceArrow = null;
    target.llPrice = null;
    target.tvFilter = null;
    target.ivFilterArrow = null;
    target.llFilter = null;
    target.abncErv = null;

    // Listeners are removed through the kept view fields, because the target's fields were just
    // nulled.
    view2131296943.setOnClickListener(null);
    view2131296943 = null;
    view2131296718.setOnClickListener(null);
    view2131296718 = null;
    view2131296735.setOnClickListener(null);
    view2131296735 = null;
    view2131296769.setOnClickListener(null);
    view2131296769 = null;
    view2131296739.setOnClickListener(null);
    view2131296739 = null;
  }
}
