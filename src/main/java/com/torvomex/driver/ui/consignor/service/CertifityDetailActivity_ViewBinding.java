/*
 * Connects a CertifityDetailActivity to its views. The constructor finds the back button, title
 * text and list in the given root view and stores them in the activity's fields. Back-button
 * clicks go through a debouncing listener to onViewClicked, which closes the screen. unbind clears
 * all of this and throws if it is called a second time.
 */
package com.torvomex.driver.ui.consignor.service;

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

public class CertifityDetailActivity_ViewBinding implements Unbinder {
  private CertifityDetailActivity target;

  /**
   * Held separately so unbind can detach the click listener after target.topBack has been cleared.
   */
  private View topBackView;

  @UiThread
  public CertifityDetailActivity_ViewBinding(CertifityDetailActivity target) {
    // The decor view is the search root, so setContentView has to run first, as onCreate does
    // before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertifityDetailActivity_ViewBinding(final CertifityDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    topBackView = view;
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
    CertifityDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tvTitleContent = null;
    target.easyrecycleview = null;

    topBackView.setOnClickListener(null);
    topBackView = null;
  }
}
