/*
 * Binds DriverAuthActivity's view fields to the views of its layout and routes their clicks into
 * onViewClicked. The constructor looks up each id under a root view, casts it to the field's type
 * and assigns it. For the twelve clickable ids it also attaches a DebouncingOnClickListener and
 * keeps the view in a private field. unbind reverses this by nulling the activity's view fields
 * and detaching the listeners, and it can run only once per binding.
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

public class DriverAuthActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which also marks this binding as cleared so a
   * second unbind throws.
   */
  private DriverAuthActivity target;

  /**
   * Each clickable view is held here as well as in the activity, because unbind nulls the
   * activity's fields first and still needs these references to remove the listeners.
   */
  private View rlBackClickView;
  private View rlScanClickView;
  private View llDateClickView;
  private View ivIdFrontCerClickView;
  private View rlIdFrontClickView;
  private View ivIdBackCerClickView;
  private View rlIdBackClickView;
  private View ivDriverCerClickView;
  private View rlDriverCerClickView;
  private View ivWorkCerClickView;
  private View rlWorkCerClickView;
  private View ivSubmitClickView;

  /**
   * Uses the window's decor view as the lookup root, so ids are searched across the whole window.
   * The layout must already be set, as onCreate does by calling setContentView before
   * ButterKnife.bind.
   */
  @UiThread
  public DriverAuthActivity_ViewBinding(DriverAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverAuthActivity_ViewBinding(final DriverAuthActivity target, View source) {
    this.target = target;

    View view;
    // rlBack is both a field and a click source, so it goes through findRequiredView and then
    // castView, keeping the plain View for the listener, instead of the one-step typed lookup.
    view = Utils.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    rlBackClickView = view;
    // The debouncing listener filters rapid repeated clicks before passing the clicked view on,
    // and onViewClicked then switches on its id. Every clickable view shares this same forwarding
    // body.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are fetched and cast in one step and kept only in the activity's
    // field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rlScanClick, "field 'rlScanClick' and method 'onViewClicked'");
    target.rlScanClick = Utils.castView(view, R.id.rlScanClick, "field 'rlScanClick'", RelativeLayout.class);
    rlScanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etIdNum = Utils.findRequiredViewAsType(source, R.id.etIdNum, "field 'etIdNum'", EditText.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llDateClick, "field 'llDateClick' and method 'onViewClicked'");
    target.llDateClick = Utils.castView(view, R.id.llDateClick, "field 'llDateClick'", LinearLayout.class);
    llDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivIdFrontCer, "field 'ivIdFrontCer' and method 'onViewClicked'");
    target.ivIdFrontCer = Utils.castView(view, R.id.ivIdFrontCer, "field 'ivIdFrontCer'", ImageView.class);
    ivIdFrontCerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDefIdFront = Utils.findRequiredViewAsType(source, R.id.ivDefIdFront, "field 'ivDefIdFront'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlIdFrontClick, "field 'rlIdFrontClick' and method 'onViewClicked'");
    target.rlIdFrontClick = Utils.castView(view, R.id.rlIdFrontClick, "field 'rlIdFrontClick'", RelativeLayout.class);
    rlIdFrontClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivIdBackCer, "field 'ivIdBackCer' and method 'onViewClicked'");
    target.ivIdBackCer = Utils.castView(view, R.id.ivIdBackCer, "field 'ivIdBackCer'", ImageView.class);
    ivIdBackCerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDefIdBack = Utils.findRequiredViewAsType(source, R.id.ivDefIdBack, "field 'ivDefIdBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlIdBackClick, "field 'rlIdBackClick' and method 'onViewClicked'");
    target.rlIdBackClick = Utils.castView(view, R.id.rlIdBackClick, "field 'rlIdBackClick'", RelativeLayout.class);
    rlIdBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDriverCer, "field 'ivDriverCer' and method 'onViewClicked'");
    target.ivDriverCer = Utils.castView(view, R.id.ivDriverCer, "field 'ivDriverCer'", ImageView.class);
    ivDriverCerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDefDriverFront = Utils.findRequiredViewAsType(source, R.id.ivDefDriverFront, "field 'ivDefDriverFront'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlDriverCerClick, "field 'rlDriverCerClick' and method 'onViewClicked'");
    target.rlDriverCerClick = Utils.castView(view, R.id.rlDriverCerClick, "field 'rlDriverCerClick'", RelativeLayout.class);
    rlDriverCerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivWorkCer, "field 'ivWorkCer' and method 'onViewClicked'");
    target.ivWorkCer = Utils.castView(view, R.id.ivWorkCer, "field 'ivWorkCer'", ImageView.class);
    ivWorkCerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDefWorkFront = Utils.findRequiredViewAsType(source, R.id.ivDefWorkFront, "field 'ivDefWorkFront'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlWorkCerClick, "field 'rlWorkCerClick' and method 'onViewClicked'");
    target.rlWorkCerClick = Utils.castView(view, R.id.rlWorkCerClick, "field 'rlWorkCerClick'", RelativeLayout.class);
    rlWorkCerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivSubmit is the last click source bound; its click runs the validation and the request in
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.ivSubmit, "field 'ivSubmit' and method 'onViewClicked'");
    target.ivSubmit = Utils.castView(view, R.id.ivSubmit, "field 'ivSubmit'", ImageView.class);
    ivSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must run at most once, because a cleared target throws IllegalStateException. Afterwards the
   * activity's view fields are null, so any call on them from the activity raises
   * NullPointerException.
   */
  @Override
  @CallSuper
  public void unbind() {
    DriverAuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields drops its references to the view tree.
    target.rlBack = null;
    target.tvTitle = null;
    target.etName = null;
    target.rlScanClick = null;
    target.etIdNum = null;
    target.tvDate = null;
    target.llDateClick = null;
    target.ivIdFrontCer = null;
    target.ivDefIdFront = null;
    target.rlIdFrontClick = null;
    target.ivIdBackCer = null;
    target.ivDefIdBack = null;
    target.rlIdBackClick = null;
    target.ivDriverCer = null;
    target.ivDefDriverFront = null;
    target.rlDriverCerClick = null;
    target.ivWorkCer = null;
    target.ivDefWorkFront = null;
    target.rlWorkCerClick = null;
    target.ivSubmit = null;

    // Removing each listener breaks the link from the view to its anonymous listener, which
    // captures the activity through the final target parameter.
    rlBackClickView.setOnClickListener(null);
    rlBackClickView = null;
    rlScanClickView.setOnClickListener(null);
    rlScanClickView = null;
    llDateClickView.setOnClickListener(null);
    llDateClickView = null;
    ivIdFrontCerClickView.setOnClickListener(null);
    ivIdFrontCerClickView = null;
    rlIdFrontClickView.setOnClickListener(null);
    rlIdFrontClickView = null;
    ivIdBackCerClickView.setOnClickListener(null);
    ivIdBackCerClickView = null;
    rlIdBackClickView.setOnClickListener(null);
    rlIdBackClickView = null;
    ivDriverCerClickView.setOnClickListener(null);
    ivDriverCerClickView = null;
    rlDriverCerClickView.setOnClickListener(null);
    rlDriverCerClickView = null;
    ivWorkCerClickView.setOnClickListener(null);
    ivWorkCerClickView = null;
    rlWorkCerClickView.setOnClickListener(null);
    rlWorkCerClickView = null;
    ivSubmitClickView.setOnClickListener(null);
    ivSubmitClickView = null;
  }
}
