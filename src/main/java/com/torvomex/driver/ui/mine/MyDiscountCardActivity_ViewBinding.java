/*
 * Connects MyDiscountCardActivity to its layout. topBack, tvTitleContent, magicIndicator and
 * viewpager are looked up under source and stored in the activity, and top_back gets a debouncing
 * click listener that calls onViewClicked. unbind clears all four fields and the listener, and
 * throws IllegalStateException on a second call.
 */
package com.torvomex.driver.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.driver.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyDiscountCardActivity_ViewBinding implements Unbinder {
  private MyDiscountCardActivity target;

  /**
   * Kept so that unbind can remove the top_back listener.
   */
  private View view2131297457;

  @UiThread
  public MyDiscountCardActivity_ViewBinding(MyDiscountCardActivity target) {
    // Searches the window's decor view, which holds these views only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDiscountCardActivity_ViewBinding(final MyDiscountCardActivity target, View source) {
    this.target = target;

    View view;
    // This one lookup serves both the field and the click method.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    view2131297457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDiscountCardActivity target = this.target;
    // A second unbind fails here before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tvTitleContent = null;
    target.magicIndicator = null;
    target.viewpager = null;

    view2131297457.setOnClickListener(null);
    view2131297457 = null;
  }
}
