/*
 * Connects ChooseAddressActivity's annotated fields and click handler to the views of its inflated
 * layout. The constructor looks up each id under the source view, casts it to the field's type and
 * assigns it into the activity. On five clickable views it also installs a listener that forwards
 * to onViewClicked. unbind reverses all of this, and it can run only once per binding.
 */
package com.torvomex.driver.view.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.R;

public class ChooseAddressActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private ChooseAddressActivity target;

  /**
   * Views that received click listeners, kept so that unbind can detach those listeners.
   */
  private View rlBackView;
  private View rlDeleteView;
  private View tvProvinceView;
  private View tvCityView;
  private View tvSaveView;

  @UiThread
  public ChooseAddressActivity_ViewBinding(ChooseAddressActivity target) {
    // With no source view given, the window's decor view is used, so ids are searched across the
    // activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseAddressActivity_ViewBinding(final ChooseAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException carrying this description when the id is
    // missing from the layout. A layout lacking any of these views therefore fails at bind time
    // instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so rapid taps
    // call onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast for views that only need a field and
    // no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvHasSelected = Utils.findRequiredViewAsType(source, R.id.tvHasSelected, "field 'tvHasSelected'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlDelete, "field 'rlDelete' and method 'onViewClicked'");
    target.rlDelete = Utils.castView(view, R.id.rlDelete, "field 'rlDelete'", RelativeLayout.class);
    rlDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.easyRecycleViewHistory = Utils.findRequiredViewAsType(source, R.id.easyRecycleViewHistory, "field 'easyRecycleViewHistory'", EasyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvProvince, "field 'tvProvince' and method 'onViewClicked'");
    target.tvProvince = Utils.castView(view, R.id.tvProvince, "field 'tvProvince'", TextView.class);
    tvProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvArrow1 = Utils.findRequiredViewAsType(source, R.id.tvArrow1, "field 'tvArrow1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCity, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tvCity, "field 'tvCity'", TextView.class);
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvArrow2 = Utils.findRequiredViewAsType(source, R.id.tvArrow2, "field 'tvArrow2'", TextView.class);
    target.tvDistract = Utils.findRequiredViewAsType(source, R.id.tvDistract, "field 'tvDistract'", TextView.class);
    target.llHasSelectContainer = Utils.findRequiredViewAsType(source, R.id.llHasSelectContainer, "field 'llHasSelectContainer'", LinearLayout.class);
    target.easyRecycleViewChooseCity = Utils.findRequiredViewAsType(source, R.id.easyRecycleViewChooseCity, "field 'easyRecycleViewChooseCity'", EasyRecyclerView.class);
    target.tvHistoryTitle = Utils.findRequiredViewAsType(source, R.id.tvHistoryTitle, "field 'tvHistoryTitle'", TextView.class);
    target.tvChooseTitle = Utils.findRequiredViewAsType(source, R.id.tvChooseTitle, "field 'tvChooseTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTopCon = Utils.findRequiredViewAsType(source, R.id.llTopCon, "field 'llTopCon'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseAddressActivity target = this.target;
    // A second call throws, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views once it no longer uses them.
    target.rlBack = null;
    target.tvTitle = null;
    target.tvHasSelected = null;
    target.rlDelete = null;
    target.easyRecycleViewHistory = null;
    target.tvProvince = null;
    target.tvArrow1 = null;
    target.tvCity = null;
    target.tvArrow2 = null;
    target.tvDistract = null;
    target.llHasSelectContainer = null;
    target.easyRecycleViewChooseCity = null;
    target.tvHistoryTitle = null;
    target.tvChooseTitle = null;
    target.tvSave = null;
    target.llTopCon = null;

    // Detaching the listeners drops the views' references to the activity through the anonymous
    // listeners.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlDeleteView.setOnClickListener(null);
    rlDeleteView = null;
    tvProvinceView.setOnClickListener(null);
    tvProvinceView = null;
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
