/*
 * Connects BuyNewCarDetailActivity to its layout. The constructor looks up seven views by resource
 * id under the source view, stores them in the activity's fields, and sends clicks on the call,
 * message, back and share rows to the activity's onViewClicked. unbind undoes this exactly once:
 * it clears the activity's view fields and detaches the four click listeners.
 */
package com.torvomex.driver.view.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.driver.R;

public class BuyNewCarDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here marks the binding as already
   * released.
   */
  private BuyNewCarDetailActivity target;

  /**
   * These four references exist only for unbind, which needs the original views to remove their
   * click listeners after the activity's fields are cleared.
   */
  private View llCallView;
  private View llMsgView;
  private View rlBackView;
  private View rlShareView;

  @UiThread
  public BuyNewCarDetailActivity_ViewBinding(BuyNewCarDetailActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyNewCarDetailActivity_ViewBinding(final BuyNewCarDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // A required lookup throws with the quoted description if the id is missing. A layout change
    // that drops one of these ids therefore fails when binding runs, not at first use.
    view = Utils.findRequiredView(source, R.id.llCall, "field 'llCall' and method 'onViewClicked'");
    target.llCall = Utils.castView(view, R.id.llCall, "field 'llCall'", LinearLayout.class);
    llCallView = view;
    // All four clickable rows share one handler, and the activity tells them apart by the clicked
    // view's id. The debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMsg, "field 'llMsg' and method 'onViewClicked'");
    target.llMsg = Utils.castView(view, R.id.llMsg, "field 'llMsg'", LinearLayout.class);
    llMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlShare, "field 'rlShare' and method 'onViewClicked'");
    target.rlShare = Utils.castView(view, R.id.rlShare, "field 'rlShare'", RelativeLayout.class);
    rlShareView = view;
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
    BuyNewCarDetailActivity target = this.target;
    // A second unbind call fails here rather than dereferencing the listener views that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvPrice = null;
    target.tvTitle = null;
    target.llCall = null;
    target.llMsg = null;
    target.rlBack = null;
    target.rlShare = null;

    llCallView.setOnClickListener(null);
    llCallView = null;
    llMsgView.setOnClickListener(null);
    llMsgView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlShareView.setOnClickListener(null);
    rlShareView = null;
  }
}
