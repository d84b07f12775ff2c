/*
 * Connects a ConsignorUnderReviewActivity to its views. The constructor finds the back button,
 * title text and icon in the given root view and stores them in the activity's fields. It also
 * routes back-button clicks through a debouncing listener to the activity's onViewClicked. unbind
 * undoes all of this, and a second call throws.
 */
package com.torvomex.driver.ui.consignor.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.driver.R;

public class ConsignorUnderReviewActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; it is set to null in unbind, which marks the
   * binding as spent.
   */
  private ConsignorUnderReviewActivity target;

  /**
   * Held apart from target.topBack so the click listener can still be removed after that field is
   * cleared.
   */
  private View topBackView;

  @UiThread
  public ConsignorUnderReviewActivity_ViewBinding(ConsignorUnderReviewActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsignorUnderReviewActivity_ViewBinding(final ConsignorUnderReviewActivity target,
      View source) {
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
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsignorUnderReviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tvTitleContent = null;
    target.ivIcon = null;

    topBackView.setOnClickListener(null);
    topBackView = null;
  }
}
