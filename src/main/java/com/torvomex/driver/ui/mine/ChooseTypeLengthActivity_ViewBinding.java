/*
 * Connects a ChooseTypeLengthActivity to its layout. The constructor looks up the recycler view
 * and the title text view and writes them into the activity's fields. It also wires the back bar
 * so each tap reaches onViewClicked through a debouncing listener. unbind undoes all of this and
 * may run once only, since a second call finds target null and throws.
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

public class ChooseTypeLengthActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind. A null value afterwards is how a repeated
   * unbind is detected.
   */
  private ChooseTypeLengthActivity target;

  /**
   * Kept only so unbind can detach the click listener from the back bar after binding.
   */
  private View view2131297457;

  @UiThread
  public ChooseTypeLengthActivity_ViewBinding(ChooseTypeLengthActivity target) {
    // Searches from the window's decor view, so the ids must already be in the content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseTypeLengthActivity_ViewBinding(final ChooseTypeLengthActivity target, View source) {
    this.target = target;

    View view;
    target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecycleview, "field 'easyrecycleview'", EasyRecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'title'", TextView.class);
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
    ChooseTypeLengthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call fails at the check above.
    this.target = null;

    target.easyrecycleview = null;
    target.title = null;

    // The listener captures the activity, so removing it stops the view from keeping the activity
    // reachable.
    view2131297457.setOnClickListener(null);
    view2131297457 = null;
  }
}
