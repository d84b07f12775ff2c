/*
 * Connects AskBasePriceActivity to its views in the ButterKnife style. The constructor finds each
 * required view under the root, assigns it to the activity field, and gives the back layout, the
 * location row and the submit row debouncing click listeners that call onViewClicked. unbind
 * clears the seven fields and those three listeners, and a second call is refused.
 */
package com.torvomex.driver.view.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.driver.R;

public class AskBasePriceActivity_ViewBinding implements Unbinder {
  private AskBasePriceActivity target;

  private View view2131296943;

  /**
   * Together with the fields around it, this holds the three clickable views so unbind can detach
   * their listeners once the activity's own fields are gone.
   */
  private View view2131296725;

  private View view2131296780;

  @UiThread
  public AskBasePriceActivity_ViewBinding(AskBasePriceActivity target) {
    // Uses the decor view as the search root, so the content view has to be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AskBasePriceActivity_ViewBinding(final AskBasePriceActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws at once with this description, so a layout edit that removes the view is
    // caught during binding.
    view = Utils.findRequiredView(source, 2131296943, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, 2131296943, "field 'rlBack'", RelativeLayout.class);
    view2131296943 = view;
    // The debounced click forwards the tapped view to onViewClicked, where the id picks the
    // branch. The activity's own FastClickUtils check adds a second guard on two of the rows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, 2131297310, "field 'tvTitle'", TextView.class);
    // tvLocation needs no listener, so it is found and cast in a single call.
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llChooseLocation, "field 'llChooseLocation' and method 'onViewClicked'");
    target.llChooseLocation = Utils.castView(view, R.id.llChooseLocation, "field 'llChooseLocation'", LinearLayout.class);
    view2131296725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.tvBottomBtn = Utils.findRequiredViewAsType(source, R.id.tvBottomBtn, "field 'tvBottomBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llSubmit, "field 'llSubmit' and method 'onViewClicked'");
    target.llSubmit = Utils.castView(view, R.id.llSubmit, "field 'llSubmit'", LinearLayout.class);
    view2131296780 = view;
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
    AskBasePriceActivity target = this.target;
    // The null check makes unbind usable only once. Later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.tvLocation = null;
    target.llChooseLocation = null;
    target.etPhone = null;
    target.tvBottomBtn = null;
    target.llSubmit = null;

    // The stored views are used here because the matching target fields were set to null just
    // above.
    view2131296943.setOnClickListener(null);
    view2131296943 = null;
    view2131296725.setOnClickListener(null);
    view2131296725 = null;
    view2131296780.setOnClickListener(null);
    view2131296780 = null;
  }
}
