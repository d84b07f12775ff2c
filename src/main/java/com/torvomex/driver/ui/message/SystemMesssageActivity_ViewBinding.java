/*
 * Connects a SystemMesssageActivity to its views. The constructor finds the back row, title text,
 * read text and recycler view in the source view and stores them on the activity. Clicks on the
 * back row and the read text are sent to the activity's onViewClicked. Those two clicked views are
 * kept here so unbind can remove their listeners, and a second unbind call throws.
 */
package com.torvomex.driver.ui.message;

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

public class SystemMesssageActivity_ViewBinding implements Unbinder {
  private SystemMesssageActivity target;

  /**
   * Back row, kept only so unbind can remove its click listener.
   */
  private View view2131297457;

  private View view2131297596;

  @UiThread
  public SystemMesssageActivity_ViewBinding(SystemMesssageActivity target) {
    // For an activity, the window's decor view serves as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemMesssageActivity_ViewBinding(final SystemMesssageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, so a layout without this view
    // fails at bind time.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    view2131297457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title text is bound as a field only, with no click handler.
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_has_read, "field 'tvHasRead' and method 'onViewClicked'");
    target.tvHasRead = Utils.castView(view, R.id.tv_has_read, "field 'tvHasRead'", TextView.class);
    view2131297596 = view;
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
    SystemMesssageActivity target = this.target;
    // Clearing target first makes any second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tvTitleContent = null;
    target.tvHasRead = null;
    target.easyrecycleview = null;

    // Listeners are removed so the views stop calling into the activity once it is unbound.
    view2131297457.setOnClickListener(null);
    view2131297457 = null;
    view2131297596.setOnClickListener(null);
    view2131297596 = null;
  }
}
