/*
 * Binds AddOilActivity's views by id, wires the back arrow's click to onViewClicked, and undoes
 * all of it in unbind. The back arrow view is kept in a field because unbind must detach its
 * listener after the target's fields are cleared.
 */
package com.torvomex.driver.ui.message.oil;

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

public class AddOilActivity_ViewBinding implements Unbinder {
  private AddOilActivity target;

  /**
   * Back arrow view, held only so unbind can remove its click listener.
   */
  private View view2131297457;

  @UiThread
  public AddOilActivity_ViewBinding(AddOilActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOilActivity_ViewBinding(final AddOilActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    view2131297457 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the first has been
    // handled, so a double tap on back calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecycleview, "field 'easyrecycleview'", EasyRecyclerView.class);
    target.easyrecycleviewRule = Utils.findRequiredViewAsType(source, R.id.easyrecycleview_rule, "field 'easyrecycleviewRule'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOilActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tvTitleContent = null;
    target.easyrecycleview = null;
    target.easyrecycleviewRule = null;

    view2131297457.setOnClickListener(null);
    view2131297457 = null;
  }
}
