/*
 * Binds OldTruckShopListActivity's five view fields from its layout, routes clicks on the back and
 * search views to onViewClicked, and reverses this in unbind. Each lookup throws if the id is
 * missing or the view has a different type. The two clickable views are kept privately so unbind
 * can detach their listeners.
 */
package com.torvomex.driver.ui.message.oldcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.R;

public class OldTruckShopListActivity_ViewBinding implements Unbinder {
  private OldTruckShopListActivity target;

  private View llBackView;
  private View rlSearchView;

  @UiThread
  public OldTruckShopListActivity_ViewBinding(OldTruckShopListActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OldTruckShopListActivity_ViewBinding(final OldTruckShopListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener lets a quick double tap on back reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks are looked up and cast in one step, with nothing kept for unbind.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecycleview, "field 'easyrecycleview'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OldTruckShopListActivity target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.etContent = null;
    target.rlSearch = null;
    target.ll = null;
    target.easyrecycleview = null;

    // Removing the listeners breaks the view-to-activity link that each anonymous listener holds,
    // before the kept views are released.
    llBackView.setOnClickListener(null);
    llBackView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
  }
}
