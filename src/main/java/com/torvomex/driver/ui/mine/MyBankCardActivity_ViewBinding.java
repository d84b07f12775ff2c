/*
 * Connects MyBankCardActivity to its layout. tvTitleContent and cardEasyrv are stored in the
 * activity, and both tv_title_content and top_back get a debouncing click listener that passes the
 * clicked view to onViewClicked, where the switch tells them apart. unbind clears the fields and
 * both listeners, and throws IllegalStateException if called a second time.
 */
package com.torvomex.driver.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.R;

public class MyBankCardActivity_ViewBinding implements Unbinder {
  private MyBankCardActivity target;

  private View view2131297755;

  /**
   * top_back is bound only for its click method, so this reference is the one place its view is
   * kept.
   */
  private View view2131297457;

  @UiThread
  public MyBankCardActivity_ViewBinding(MyBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBankCardActivity_ViewBinding(final MyBankCardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title_content, "field 'tvTitleContent' and method 'onViewClicked'");
    target.tvTitleContent = Utils.castView(view, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    view2131297755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardEasyrv = Utils.findRequiredViewAsType(source, R.id.card_easyrv, "field 'cardEasyrv'", EasyRecyclerView.class);
    // The description names only the method because the activity has no top_back field.
    view = Utils.findRequiredView(source, R.id.top_back, "method 'onViewClicked'");
    view2131297457 = view;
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
    MyBankCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleContent = null;
    target.cardEasyrv = null;

    // Detaching the listeners keeps these views from calling into the activity after unbind.
    view2131297755.setOnClickListener(null);
    view2131297755 = null;
    view2131297457.setOnClickListener(null);
    view2131297457 = null;
  }
}
