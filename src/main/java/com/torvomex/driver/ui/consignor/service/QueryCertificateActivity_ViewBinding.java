/*
 * Does the same view binding for QueryCertificateActivity as the car-query binding does for its
 * activity: each required view is found under a root, cast to its field type and assigned. Four
 * clickable views forward clicks to onViewClicked, whose switch covers exactly those four ids.
 * unbind clears the fields and detaches the listeners, and only one call is allowed.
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

public class QueryCertificateActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call detects this and throws.
   */
  private QueryCertificateActivity target;

  /**
   * Kept so unbind can still reach the clickable views after the activity's fields are cleared.
   */
  private View topBackView;
  private View rlChooseCateView;
  private View rlCerCateView;
  private View tvGetCerInfoView;

  @UiThread
  public QueryCertificateActivity_ViewBinding(QueryCertificateActivity target) {
    // Searches from the decor view, so the content view must be set before this runs, as onCreate
    // does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryCertificateActivity_ViewBinding(final QueryCertificateActivity target, View source) {
    this.target = target;

    View view;
    // A missing top_back throws at bind time with this description in the message instead of
    // leaving the field null.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    topBackView = view;
    // Debouncing drops a second click that arrives before the next main-thread post, so a double
    // tap on submit starts one query request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.tvPlateTip = Utils.findRequiredViewAsType(source, R.id.tv_plate_tip, "field 'tvPlateTip'", TextView.class);
    target.etPlate = Utils.findRequiredViewAsType(source, R.id.et_plate, "field 'etPlate'", EditText.class);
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
    // The ids bound here must match the @BindView annotations on the activity; for example
    // iv_next1 belongs to the query-category row.
    target.ivNext1 = Utils.findRequiredViewAsType(source, R.id.iv_next1, "field 'ivNext1'", ImageView.class);
    target.tvCerCate = Utils.findRequiredViewAsType(source, R.id.tv_cer_cate, "field 'tvCerCate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_cer_cate, "field 'rlCerCate' and method 'onViewClicked'");
    target.rlCerCate = Utils.castView(view, R.id.rl_cer_cate, "field 'rlCerCate'", RelativeLayout.class);
    rlCerCateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    // Binding the submit view as a click source is what routes taps to the tv_get_cer_info branch
    // that checks the form and sends the request.
    view = Utils.findRequiredView(source, R.id.tv_get_cer_info, "field 'tvGetCerInfo' and method 'onViewClicked'");
    target.tvGetCerInfo = Utils.castView(view, R.id.tv_get_cer_info, "field 'tvGetCerInfo'", TextView.class);
    tvGetCerInfoView = view;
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
    // Copies the target into a local before clearing the field so the assignments below still
    // reach the activity.
    QueryCertificateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tvTitleContent = null;
    target.tvPlateTip = null;
    target.etPlate = null;
    target.ivNext = null;
    target.tvCarCate = null;
    target.rlChooseCate = null;
    target.ivNext1 = null;
    target.tvCerCate = null;
    target.rlCerCate = null;
    target.tvDes = null;
    target.tvGetCerInfo = null;

    // Removing each listener drops the anonymous class that captured the activity.
    topBackView.setOnClickListener(null);
    topBackView = null;
    rlChooseCateView.setOnClickListener(null);
    rlChooseCateView = null;
    rlCerCateView.setOnClickListener(null);
    rlCerCateView = null;
    tvGetCerInfoView.setOnClickListener(null);
    tvGetCerInfoView = null;
  }
}
