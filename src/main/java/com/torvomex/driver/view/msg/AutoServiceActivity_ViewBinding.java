/*
 * Connects AutoServiceActivity's bound fields and click handler to its layout. The constructor
 * looks up each view by id, assigns it to the activity's field, and routes clicks on rlBack,
 * rlChoosePic and rlSend to onViewClicked. unbind reverses this and may run only once.
 */
package com.torvomex.driver.view.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.R;

public class AutoServiceActivity_ViewBinding implements Unbinder {
  private AutoServiceActivity target;

  /**
   * Kept separately because unbind nulls the activity's fields first and still needs these views
   * to remove their click listeners.
   */
  private View rlBackView;
  private View rlChoosePicView;
  private View rlSendView;

  @UiThread
  public AutoServiceActivity_ViewBinding(AutoServiceActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AutoServiceActivity_ViewBinding(final AutoServiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout lacks the id; the text names the field and method
    // for that error message.
    view = Utils.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener ignores a click that arrives while another is being handled, then
    // forwards the clicked view to onViewClicked, whose id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.easyRecycleView = Utils.findRequiredViewAsType(source, R.id.easyRecycleView, "field 'easyRecycleView'", EasyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rlChoosePic, "field 'rlChoosePic' and method 'onViewClicked'");
    target.rlChoosePic = Utils.castView(view, R.id.rlChoosePic, "field 'rlChoosePic'", RelativeLayout.class);
    rlChoosePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rlSend, "field 'rlSend' and method 'onViewClicked'");
    target.rlSend = Utils.castView(view, R.id.rlSend, "field 'rlSend'", RelativeLayout.class);
    rlSendView = view;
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
    AutoServiceActivity target = this.target;
    // A second call throws instead of running on cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.easyRecycleView = null;
    target.rlChoosePic = null;
    target.etContent = null;
    target.rlSend = null;

    // Removing the listeners drops their captured reference to the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlChoosePicView.setOnClickListener(null);
    rlChoosePicView = null;
    rlSendView.setOnClickListener(null);
    rlSendView = null;
  }
}
