/*
 * Looks up each annotated view of a QueryCarActivity inside a root view, casts it to its declared
 * widget type and stores it in the matching activity field. It then attaches click listeners that
 * forward to the activity's onViewClicked. Six clickable views are also kept in this object's own
 * fields so unbind can detach their listeners later. Construction must run on the UI thread after
 * the activity's layout is set. Unbind undoes the binding, clearing the activity fields first and
 * the listeners second, and can succeed only once per instance.
 */
package com.torvomex.driver.ui.consignor.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.driver.R;

public class QueryCarActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private QueryCarActivity target;

  /**
   * Clickable views are held separately because unbind nulls the activity's fields before removing
   * listeners, so these references are what remain to detach from.
   */
  private View topBackView;
  private View rlQueryTypeView;
  private View rlChooseCateView;
  private View rlAddressView;
  private View rlChooseDateView;
  private View tvGetCarInfoView;

  @UiThread
  public QueryCarActivity_ViewBinding(QueryCarActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content
    // hierarchy can be found; the content view must already be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryCarActivity_ViewBinding(final QueryCarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException carrying this description if the id is
    // absent, so a layout without top_back fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    // castView checks the found view against LinearLayout and throws on a mismatch, so the
    // layout's widget type must agree with the field's declared type.
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    topBackView = view;
    // The debouncing listener drops a click that arrives before the previous one is re-enabled on
    // the next main-thread post, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views call the same method and pass the clicked view, which is the
        // only thing that tells the sources apart.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does lookup and cast in one step; it is used for views that need no
    // listener and so need no separately kept reference.
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.tvPlateTip = Utils.findRequiredViewAsType(source, R.id.tv_plate_tip, "field 'tvPlateTip'", TextView.class);
    target.etPlate = Utils.findRequiredViewAsType(source, R.id.et_plate, "field 'etPlate'", EditText.class);
    target.ivNext2 = Utils.findRequiredViewAsType(source, R.id.iv_next2, "field 'ivNext2'", ImageView.class);
    target.tvQueryType = Utils.findRequiredViewAsType(source, R.id.tv_query_type, "field 'tvQueryType'", TextView.class);
    // Same pattern as top_back: the raw view is kept for unbind and the typed view goes to the
    // activity.
    view = Utils.findRequiredView(source, R.id.rl_query_type, "field 'rlQueryType' and method 'onViewClicked'");
    target.rlQueryType = Utils.castView(view, R.id.rl_query_type, "field 'rlQueryType'", RelativeLayout.class);
    rlQueryTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    target.tvCarCate = Utils.findRequiredViewAsType(source, R.id.tv_car_cate, "field 'tvCarCate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_choose_cate, "field 'rlChooseCate' and method 'onViewClicked'");
    target.rlChooseCate = Utils.castView(view, R.id.rl_choose_cate, "field 'rlChooseCate'", RelativeLayout.class);
    rlChooseCateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNameTip = Utils.findRequiredViewAsType(source, R.id.tv_name_tip, "field 'tvNameTip'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.rlOwnerName = Utils.findRequiredViewAsType(source, R.id.rl_owner_name, "field 'rlOwnerName'", RelativeLayout.class);
    target.tvPhoneTip = Utils.findRequiredViewAsType(source, R.id.tv_phone_tip, "field 'tvPhoneTip'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.rlOwnerPhone = Utils.findRequiredViewAsType(source, R.id.rl_owner_phone, "field 'rlOwnerPhone'", RelativeLayout.class);
    target.tvPostCodeTip = Utils.findRequiredViewAsType(source, R.id.tv_post_code_tip, "field 'tvPostCodeTip'", TextView.class);
    target.etPostCode = Utils.findRequiredViewAsType(source, R.id.et_post_code, "field 'etPostCode'", EditText.class);
    target.rlPostCode = Utils.findRequiredViewAsType(source, R.id.rl_post_code, "field 'rlPostCode'", RelativeLayout.class);
    target.tvAddressTip = Utils.findRequiredViewAsType(source, R.id.tv_Address_tip, "field 'tvAddressTip'", TextView.class);
    target.ivSelect2 = Utils.findRequiredViewAsType(source, R.id.iv_select2, "field 'ivSelect2'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // The address row is both a field and a click source, so it appears here and again in the
    // listener cleanup of unbind.
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivNext3 = Utils.findRequiredViewAsType(source, R.id.iv_next3, "field 'ivNext3'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_choose_date, "field 'rlChooseDate' and method 'onViewClicked'");
    target.rlChooseDate = Utils.castView(view, R.id.rl_choose_date, "field 'rlChooseDate'", RelativeLayout.class);
    rlChooseDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    // The last clickable view; it is found and cast like the rows above, though it is a TextView
    // rather than a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.tv_get_car_info, "field 'tvGetCarInfo' and method 'onViewClicked'");
    target.tvGetCarInfo = Utils.castView(view, R.id.tv_get_car_info, "field 'tvGetCarInfo'", TextView.class);
    tvGetCarInfoView = view;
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
    // Copies the target into a local before clearing the field, so the activity fields below can
    // still be reached.
    QueryCarActivity target = this.target;
    // A repeated call finds target already null and throws instead of doing nothing; this also
    // keeps the listener fields below from being dereferenced after they were nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields drops the activity's references to its view tree once it is torn
    // down.
    target.topBack = null;
    target.tvTitleContent = null;
    target.tvPlateTip = null;
    target.etPlate = null;
    target.ivNext2 = null;
    target.tvQueryType = null;
    target.rlQueryType = null;
    target.ivNext = null;
    target.tvCarCate = null;
    target.rlChooseCate = null;
    target.tvNameTip = null;
    target.etName = null;
    target.rlOwnerName = null;
    target.tvPhoneTip = null;
    target.etPhone = null;
    target.rlOwnerPhone = null;
    target.tvPostCodeTip = null;
    target.etPostCode = null;
    target.rlPostCode = null;
    target.tvAddressTip = null;
    target.ivSelect2 = null;
    target.tvAddress = null;
    target.rlAddress = null;
    target.ivNext3 = null;
    target.tvDate = null;
    target.rlChooseDate = null;
    target.tvDes = null;
    target.tvGetCarInfo = null;

    // Removing the listener drops the anonymous class that captured the activity, so the view no
    // longer holds the activity.
    topBackView.setOnClickListener(null);
    topBackView = null;
    rlQueryTypeView.setOnClickListener(null);
    rlQueryTypeView = null;
    rlChooseCateView.setOnClickListener(null);
    rlChooseCateView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    rlChooseDateView.setOnClickListener(null);
    rlChooseDateView = null;
    tvGetCarInfoView.setOnClickListener(null);
    tvGetCarInfoView = null;
  }
}
