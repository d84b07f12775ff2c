/*
 * Binds the picker's back button, title and coupon list from the activity's decor view or a given
 * root. The back button gets a debounced click listener that calls onViewClicked. unbind nulls
 * each bound field, removes the click listener and forgets the activity. A second unbind throws.
 */
package com.torvomex.driver.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.R;

public class MyDiscountCardNoUseActivity_ViewBinding implements Unbinder {
  private MyDiscountCardNoUseActivity target;

  private View topBackView;

  @UiThread
  public MyDiscountCardNoUseActivity_ViewBinding(MyDiscountCardNoUseActivity target) {
    // With no root given, lookups search the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDiscountCardNoUseActivity_ViewBinding(final MyDiscountCardNoUseActivity target,
      View source) {
    this.target = target;

    View view;
    // The back view is kept in topBackView as well as cast into the field, so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    topBackView = view;
    // DebouncingOnClickListener passes clicks to doClick, which calls the activity's
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecycleview, "field 'easyrecycleview'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDiscountCardNoUseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tvTitleContent = null;
    target.easyrecycleview = null;

    // Removing the listener drops the click handler, which refers to the activity.
    topBackView.setOnClickListener(null);
    topBackView = null;
  }
}
