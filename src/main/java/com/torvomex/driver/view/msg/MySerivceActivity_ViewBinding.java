/*
 * Binds MySerivceActivity's back row, title, segment tab layout, pager, title strip and bottom row
 * from a root view into its fields. Debounced clicks on the back and bottom rows go to
 * onViewClicked with the clicked view, so the activity can switch on its id. unbind nulls every
 * field and removes both listeners, and it throws if it is called after the bindings are cleared.
 */
package com.torvomex.driver.view.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.R;

public class MySerivceActivity_ViewBinding implements Unbinder {
  private MySerivceActivity target;

  private View rlBackView;

  private View llBottomView;

  @UiThread
  public MySerivceActivity_ViewBinding(MySerivceActivity target) {
    // The decor view is the root, so this needs the content view to be set already. The activity
    // meets this by binding after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySerivceActivity_ViewBinding(final MySerivceActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click method, which is why the error text
    // names both. The view is kept in rlBackView so unbind can remove the listener.
    rlBackView = view = Utils.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, and onViewClicked uses its id to choose between
        // finishing and opening the next screen.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.segmentLayout = Utils.findRequiredViewAsType(source, R.id.segmentLayout, "field 'segmentLayout'", SegmentTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.easyRecycleViewTitle = Utils.findRequiredViewAsType(source, R.id.easyRecycleViewTitle, "field 'easyRecycleViewTitle'", EasyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.llBottom, "field 'llBottom' and method 'onViewClicked'");
    target.llBottom = Utils.castView(view, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    // This reference lets unbind clear the bottom row's listener independently of the activity's
    // field.
    llBottomView = view;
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
    MySerivceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call fails at the null check above
    // instead of nulling fields twice.
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.segmentLayout = null;
    target.viewPager = null;
    target.easyRecycleViewTitle = null;
    target.llBottom = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
    llBottomView.setOnClickListener(null);
    llBottomView = null;
  }
}
