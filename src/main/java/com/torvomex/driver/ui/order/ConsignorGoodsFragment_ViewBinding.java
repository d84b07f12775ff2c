/*
 * Looks up the views of the goods list screen by id in the given root view and stores them in the
 * fields of ConsignorGoodsFragment. It also wires click handling for five of them: the four sort
 * rows and the reserve image. Each one gets a debouncing listener that hands the clicked view to
 * target.onViewClicked(View), and this class keeps its own reference to each so their listeners
 * can be removed later. unbind reverses all of this once, nulling the target's fields and
 * detaching the listeners. A second call to unbind throws.
 */
package com.torvomex.driver.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.R;

public class ConsignorGoodsFragment_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind, and also serves as the marker that makes a repeated unbind
   * fail.
   */
  private ConsignorGoodsFragment target;

  /**
   * This is the same view object that ends up in target.sort4. It is kept here because unbind
   * clears the target's fields before it detaches the listeners.
   */
  private View sort4Click;

  private View sort1Click;

  private View sort2Click;

  private View sort3Click;

  private View requestReserveClick;

  @UiThread
  public ConsignorGoodsFragment_ViewBinding(final ConsignorGoodsFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view is not of the given class; the
    // quoted text only names the field in that error.
    target.t4 = Utils.findRequiredViewAsType(source, R.id.t_4, "field 't4'", TextView.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'iv4'", ImageView.class);
    // The view is fetched uncast first so the one reference can feed both the typed field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.sort4, "field 'sort4' and method 'onViewClicked'");
    target.sort4 = Utils.castView(view, R.id.sort4, "field 'sort4'", LinearLayout.class);
    sort4Click = view;
    // Rapid repeat taps are suppressed, so a double tap on a sort row normally reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share one handler, so the view is passed on to let
        // onViewClicked tell them apart, for example by its id.
        target.onViewClicked(p0);
      }
    });
    target.t1 = Utils.findRequiredViewAsType(source, R.id.t_1, "field 't1'", TextView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sort1, "field 'sort1' and method 'onViewClicked'");
    target.sort1 = Utils.castView(view, R.id.sort1, "field 'sort1'", LinearLayout.class);
    sort1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.t2 = Utils.findRequiredViewAsType(source, R.id.t_2, "field 't2'", TextView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sort2, "field 'sort2' and method 'onViewClicked'");
    target.sort2 = Utils.castView(view, R.id.sort2, "field 'sort2'", LinearLayout.class);
    sort2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.t3 = Utils.findRequiredViewAsType(source, R.id.t_3, "field 't3'", TextView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sort3, "field 'sort3' and method 'onViewClicked'");
    target.sort3 = Utils.castView(view, R.id.sort3, "field 'sort3'", LinearLayout.class);
    sort3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list gets only a field; no click handling is attached here.
    target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecycleview, "field 'easyrecycleview'", EasyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_request_reserve, "field 'ivRequestReserve' and method 'onViewClicked'");
    target.ivRequestReserve = Utils.castView(view, R.id.iv_request_reserve, "field 'ivRequestReserve'", ImageView.class);
    requestReserveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title bar views are bound without listeners; any handling for them must be set by the
    // fragment itself.
    target.titleLeftBack = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'titleLeftBack'", LinearLayout.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsignorGoodsFragment target = this.target;
    // Guards against a second unbind, since the target reference is the only state showing whether
    // bindings are live.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this instance no longer
    // points at the fragment once unbinding starts.
    this.target = null;

    target.t4 = null;
    target.iv4 = null;
    target.sort4 = null;
    target.t1 = null;
    target.iv1 = null;
    target.sort1 = null;
    target.t2 = null;
    target.iv2 = null;
    target.sort2 = null;
    target.t3 = null;
    target.iv3 = null;
    target.sort3 = null;
    target.easyrecycleview = null;
    target.ivRequestReserve = null;
    target.titleLeftBack = null;
    target.titleContent = null;

    // The saved references are used here because the target's matching fields were already nulled
    // above.
    sort4Click.setOnClickListener(null);
    sort4Click = null;
    sort1Click.setOnClickListener(null);
    sort1Click = null;
    sort2Click.setOnClickListener(null);
    sort2Click = null;
    sort3Click.setOnClickListener(null);
    sort3Click = null;
    requestReserveClick.setOnClickListener(null);
    requestReserveClick = null;
  }
}
