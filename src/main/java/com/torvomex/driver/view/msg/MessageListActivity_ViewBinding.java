/*
 * Binds MessageListActivity's back row, title text and recycler view from a root view into the
 * activity's fields, and sends a debounced click on the back row to its no-argument onViewClicked.
 * unbind nulls those fields and removes the click listener; because it clears target first,
 * calling it a second time throws IllegalStateException.
 */
package com.torvomex.driver.view.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.R;

public class MessageListActivity_ViewBinding implements Unbinder {
  private MessageListActivity target;

  private View backView;

  @UiThread
  public MessageListActivity_ViewBinding(MessageListActivity target) {
    // The window's decor view is the lookup root, so the activity's content view must already be
    // set; otherwise the required-view lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageListActivity_ViewBinding(final MessageListActivity target, View source) {
    this.target = target;

    View view;
    // The found view is also kept in backView, so unbind can detach the click listener after the
    // activity's field has been nulled.
    backView = view = Utils.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.easyRecycleView = Utils.findRequiredViewAsType(source, R.id.easyRecycleView, "field 'easyRecycleView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageListActivity target = this.target;
    // A null target means unbind already ran, since the next line clears it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.easyRecycleView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
