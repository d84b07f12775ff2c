/*
 * Binds an EarnPointActivity to its layout. It stores the header texts, the earning list, the
 * scroll view and the title bar in the activity's fields. Clicks on the back row and the rules
 * link go to onViewClicked. The rules dialog's list is not handled here because it belongs to a
 * separately inflated layout. unbind clears fields and listeners and rejects a second call.
 */
package com.torvomex.driver.view.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.R;

public class EarnPointActivity_ViewBinding implements Unbinder {
  private EarnPointActivity target;

  private View rlBackView;

  /**
   * Kept only so unbind can detach its listener, since the activity has no field for this view.
   */
  private View tvRuleView;

  @UiThread
  public EarnPointActivity_ViewBinding(EarnPointActivity target) {
    // The decor view is the search root, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EarnPointActivity_ViewBinding(final EarnPointActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMyPoint = Utils.findRequiredViewAsType(source, R.id.tvMyPoint, "field 'tvMyPoint'", TextView.class);
    target.tvMyScore = Utils.findRequiredViewAsType(source, R.id.tvMyScore, "field 'tvMyScore'", TextView.class);
    target.easyRecycleView = Utils.findRequiredViewAsType(source, R.id.easyRecycleView, "field 'easyRecycleView'", EasyRecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.rlTopTitle = Utils.findRequiredViewAsType(source, R.id.rlTopTitle, "field 'rlTopTitle'", RelativeLayout.class);
    // The description names only the method because no field is bound for this id; the lookup
    // still throws if the id is absent.
    view = Utils.findRequiredView(source, R.id.tvRule, "method 'onViewClicked'");
    tvRuleView = view;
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
    EarnPointActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the cleanup makes any later unbind call hit the exception above.
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.tvMyPoint = null;
    target.tvMyScore = null;
    target.easyRecycleView = null;
    target.scrollView = null;
    target.rlTopTitle = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
    // Detaching drops the listener's reference to the activity, so a later tap on the rules link
    // no longer reaches it.
    tvRuleView.setOnClickListener(null);
    tvRuleView = null;
  }
}
