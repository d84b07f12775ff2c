/*
 * Connects ChooseConsignorCommentActivity's annotated fields to its views and click handling. The
 * constructor looks up each view id in source, casts the view and stores it on the target. For the
 * back and search views it also installs a listener that forwards clicks to onViewClicked. unbind
 * reverses all of this, and it can run only once.
 */
package com.torvomex.driver.ui.consignor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.R;

public class ChooseConsignorCommentActivity_ViewBinding implements Unbinder {
  private ChooseConsignorCommentActivity target;

  private View titleLeftBackView;
  private View llSearchView;

  @UiThread
  public ChooseConsignorCommentActivity_ViewBinding(ChooseConsignorCommentActivity target) {
    // With no source given, lookups run against the activity window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseConsignorCommentActivity_ViewBinding(final ChooseConsignorCommentActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string goes into the error raised when the id is missing from source, so a
    // layout without this view fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.title_left_back, "field 'titleLeftBack' and method 'onViewClicked'");
    target.titleLeftBack = Utils.castView(view, R.id.title_left_back, "field 'titleLeftBack'", LinearLayout.class);
    // Kept here because unbind nulls the target's field first and still needs this reference to
    // detach the listener.
    titleLeftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecycleview, "field 'easyrecycleview'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseConsignorCommentActivity target = this.target;
    // Clearing target before anything else makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeftBack = null;
    target.titleContent = null;
    target.etContent = null;
    target.llSearch = null;
    target.easyrecycleview = null;

    // The listeners capture target, so detaching them stops the views from keeping the activity
    // reachable.
    titleLeftBackView.setOnClickListener(null);
    titleLeftBackView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
