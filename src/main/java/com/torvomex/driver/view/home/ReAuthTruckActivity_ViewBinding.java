/*
 * Connects ReAuthTruckActivity's annotated fields and its click handler to the views of its
 * layout, and undoes this on unbind. The constructor finds each id under a source view, casts it
 * to the field's type and assigns it. Each view that also has a click binding gets a
 * DebouncingOnClickListener that forwards to onViewClicked, and the view is kept in a private
 * field. unbind nulls the activity's fields, clears those listeners and drops the references, and
 * it can succeed only once per instance.
 */
package com.torvomex.driver.view.home;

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

/**
 * One instance serves one activity. target is its only link back and also marks whether the
 * binding is still live.
 */
public class ReAuthTruckActivity_ViewBinding implements Unbinder {
  private ReAuthTruckActivity target;

  /**
   * The eleven clickable views are held apart from the target's fields, so unbind can still clear
   * their listeners after those fields are nulled.
   */
  private View rlBackView;
  private View rlScanClickView;
  private View llChooseCateView;
  private View llChooseLengthView;
  private View ivDriverFrontCerView;
  private View rlDriverFrontClickView;
  private View ivDriverBackCerView;
  private View rlDriverBackClickView;
  private View ivTransportCerView;
  private View rlTransportCerClickView;
  private View ivSubmitView;

  /**
   * This form searches under the window's decor view, so the layout must already be set, as
   * ReAuthTruckActivity.onCreate does before ButterKnife.bind.
   */
  @UiThread
  public ReAuthTruckActivity_ViewBinding(ReAuthTruckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReAuthTruckActivity_ViewBinding(final ReAuthTruckActivity target, View source) {
    this.target = target;

    View view;
    // The local view is reused for each clickable binding: it is looked up, cast, saved for
    // unbind, and then given a listener.
    view = Utils.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener suppresses a repeated click that arrives before the previous one
    // is released, which limits double taps such as a repeated submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same onViewClicked, which tells them apart by view
        // id.
        target.onViewClicked(p0);
      }
    });
    // Views that are only displayed use findRequiredViewAsType, which finds and casts in one step
    // and keeps no extra reference.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etPlate = Utils.findRequiredViewAsType(source, R.id.etPlate, "field 'etPlate'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rlScanClick, "field 'rlScanClick' and method 'onViewClicked'");
    target.rlScanClick = Utils.castView(view, R.id.rlScanClick, "field 'rlScanClick'", RelativeLayout.class);
    rlScanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.tvTruckCate = Utils.findRequiredViewAsType(source, R.id.tvTruckCate, "field 'tvTruckCate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llChooseCate, "field 'llChooseCate' and method 'onViewClicked'");
    target.llChooseCate = Utils.castView(view, R.id.llChooseCate, "field 'llChooseCate'", LinearLayout.class);
    llChooseCateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTruckLength = Utils.findRequiredViewAsType(source, R.id.tvTruckLength, "field 'tvTruckLength'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llChooseLength, "field 'llChooseLength' and method 'onViewClicked'");
    target.llChooseLength = Utils.castView(view, R.id.llChooseLength, "field 'llChooseLength'", LinearLayout.class);
    llChooseLengthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.etWeight, "field 'etWeight'", EditText.class);
    // Both the photo and its overlay get listeners, so either one starts the same upload slot in
    // the activity.
    view = Utils.findRequiredView(source, R.id.ivDriverFrontCer, "field 'ivDriverFrontCer' and method 'onViewClicked'");
    target.ivDriverFrontCer = Utils.castView(view, R.id.ivDriverFrontCer, "field 'ivDriverFrontCer'", ImageView.class);
    ivDriverFrontCerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDefDriverFront = Utils.findRequiredViewAsType(source, R.id.ivDefDriverFront, "field 'ivDefDriverFront'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlDriverFrontClick, "field 'rlDriverFrontClick' and method 'onViewClicked'");
    target.rlDriverFrontClick = Utils.castView(view, R.id.rlDriverFrontClick, "field 'rlDriverFrontClick'", RelativeLayout.class);
    rlDriverFrontClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDriverBackCer, "field 'ivDriverBackCer' and method 'onViewClicked'");
    target.ivDriverBackCer = Utils.castView(view, R.id.ivDriverBackCer, "field 'ivDriverBackCer'", ImageView.class);
    ivDriverBackCerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDefDriverBack = Utils.findRequiredViewAsType(source, R.id.ivDefDriverBack, "field 'ivDefDriverBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlDriverBackClick, "field 'rlDriverBackClick' and method 'onViewClicked'");
    target.rlDriverBackClick = Utils.castView(view, R.id.rlDriverBackClick, "field 'rlDriverBackClick'", RelativeLayout.class);
    rlDriverBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivTransportCer, "field 'ivTransportCer' and method 'onViewClicked'");
    target.ivTransportCer = Utils.castView(view, R.id.ivTransportCer, "field 'ivTransportCer'", ImageView.class);
    ivTransportCerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDefTransportFront = Utils.findRequiredViewAsType(source, R.id.ivDefTransportFront, "field 'ivDefTransportFront'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlTransportCerClick, "field 'rlTransportCerClick' and method 'onViewClicked'");
    target.rlTransportCerClick = Utils.castView(view, R.id.rlTransportCerClick, "field 'rlTransportCerClick'", RelativeLayout.class);
    rlTransportCerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit image's listener is the only path into requestSubmit.
    view = Utils.findRequiredView(source, R.id.ivSubmit, "field 'ivSubmit' and method 'onViewClicked'");
    target.ivSubmit = Utils.castView(view, R.id.ivSubmit, "field 'ivSubmit'", ImageView.class);
    ivSubmitView = view;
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
    ReAuthTruckActivity target = this.target;
    // A second call throws, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding holds no reference to the activity afterward.
    this.target = null;

    // After unbind, every bound field of the activity reads null, so its methods that touch those
    // views must not run afterward.
    target.rlBack = null;
    target.tvTitle = null;
    target.etPlate = null;
    target.rlScanClick = null;
    target.etName = null;
    target.etPhone = null;
    target.tvTruckCate = null;
    target.llChooseCate = null;
    target.tvTruckLength = null;
    target.llChooseLength = null;
    target.etWeight = null;
    target.ivDriverFrontCer = null;
    target.ivDefDriverFront = null;
    target.rlDriverFrontClick = null;
    target.ivDriverBackCer = null;
    target.ivDefDriverBack = null;
    target.rlDriverBackClick = null;
    target.ivTransportCer = null;
    target.ivDefTransportFront = null;
    target.rlTransportCerClick = null;
    target.ivSubmit = null;

    // Listeners are removed before the references are dropped, so the views stop holding listeners
    // that capture target.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlScanClickView.setOnClickListener(null);
    rlScanClickView = null;
    llChooseCateView.setOnClickListener(null);
    llChooseCateView = null;
    llChooseLengthView.setOnClickListener(null);
    llChooseLengthView = null;
    ivDriverFrontCerView.setOnClickListener(null);
    ivDriverFrontCerView = null;
    rlDriverFrontClickView.setOnClickListener(null);
    rlDriverFrontClickView = null;
    ivDriverBackCerView.setOnClickListener(null);
    ivDriverBackCerView = null;
    rlDriverBackClickView.setOnClickListener(null);
    rlDriverBackClickView = null;
    ivTransportCerView.setOnClickListener(null);
    ivTransportCerView = null;
    rlTransportCerClickView.setOnClickListener(null);
    rlTransportCerClickView = null;
    ivSubmitView.setOnClickListener(null);
    ivSubmitView = null;
  }
}
