/*
 * Connects AccountDetailsActivity's annotated fields and its click handler to views under a given
 * root, and disconnects them in unbind. Required views are looked up by id and type-checked. The
 * arrow, the back button and the category area each get a debouncing listener that forwards to
 * onViewClicked. Those three views are kept so that unbind can remove their listeners.
 */
package com.torvomex.driver.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.R;

public class AccountDetailsActivity_ViewBinding implements Unbinder {
  private AccountDetailsActivity target;

  private View titleRightArrowView;
  private View topBackView;
  private View rlRightCateView;

  @UiThread
  public AccountDetailsActivity_ViewBinding(AccountDetailsActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountDetailsActivity_ViewBinding(final AccountDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    // The arrow view is both the ivArrow field and a click source, so it is looked up once and
    // then cast separately.
    view = Utils.findRequiredView(source, R.id.title_right_arrow, "field 'ivArrow' and method 'onViewClicked'");
    target.ivArrow = Utils.castView(view, R.id.title_right_arrow, "field 'ivArrow'", ImageView.class);
    titleRightArrowView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a rapid
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.easyRecycleview = Utils.findRequiredViewAsType(source, R.id.easy_recycleview, "field 'easyRecycleview'", EasyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.top_back, "method 'onViewClicked'");
    topBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_right_cate, "method 'onViewClicked'");
    rlRightCateView = view;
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
    AccountDetailsActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and listeners removes the references between the views and the activity
    // once bindings are released.
    target.tvTitleContent = null;
    target.tvAll = null;
    target.ivArrow = null;
    target.easyRecycleview = null;

    titleRightArrowView.setOnClickListener(null);
    titleRightArrowView = null;
    topBackView.setOnClickListener(null);
    topBackView = null;
    rlRightCateView.setOnClickListener(null);
    rlRightCateView = null;
  }
}
