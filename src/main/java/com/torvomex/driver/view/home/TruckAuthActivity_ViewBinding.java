/*
 * Binds the views of the TruckAuthActivity layout into the activity's fields, sends clicks on
 * eighteen of them to target.onViewClicked, and undoes all of this in unbind. The two-argument
 * constructor looks up every id under the given root view and fills the typed fields on the
 * target. Each clickable view is also kept in a private View field of this class, so unbind can
 * remove its listener after the activity's fields are cleared. The constructor must run after the
 * layout is in place, and unbind can succeed only once per binding.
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
 * Implements Unbinder, so the activity can hold it and call unbind to drop every reference this
 * class created.
 */
public class TruckAuthActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. It is set to null by unbind, and a null value is how a second
   * unbind call is detected.
   */
  private TruckAuthActivity target;

  /**
   * The clickable views are kept here as plain View references, separate from the activity's typed
   * fields, so unbind can still reach them to clear their listeners after it has nulled the
   * target's fields.
   */
  private View rlBackViewField;
  private View rlScanClickViewField;
  private View llChooseCateViewField;
  private View llChooseLengthViewField;
  private View ivDriverFrontCerViewField;
  private View rlDriverFrontClickViewField;
  private View ivDriverBackCerViewField;
  private View rlDriverBackClickViewField;
  private View ivTransportCerViewField;
  private View rlTransportCerClickViewField;
  private View ivSubmitViewField;
  private View rlGuaScanClickViewField;
  private View ivGuaDriverFrontCerViewField;
  private View rlGuaDriverFrontClickViewField;
  private View ivGuaDriverBackCerViewField;
  private View rlGuaDriverBackClickViewField;
  private View ivGuaTransportCerViewField;
  private View rlGuaTransportCerClickViewField;

  @UiThread
  public TruckAuthActivity_ViewBinding(TruckAuthActivity target) {
    // Uses the window's decor view as the lookup root, which covers the whole content tree.
    // setContentView must already have been called, or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TruckAuthActivity_ViewBinding(final TruckAuthActivity target, View source) {
    this.target = target;

    // A scratch variable reused for each clickable view: it is found, cast into the target field,
    // stored in the matching private field, and then given a listener.
    View view;
    // findRequiredView throws IllegalStateException if the id is missing under source. The
    // description string only serves to name the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onViewClicked'");
    // castView checks that the found view is a RelativeLayout and throws with the same field name
    // if the layout uses another widget type for this id.
    target.rlBack = Utils.castView(view, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    rlBackViewField = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same method with itself as the argument, so
        // onViewClicked has to switch on p0.getId() to tell the eighteen sources apart.
        target.onViewClicked(p0);
      }
    });
    // Views that have no click handler use findRequiredViewAsType, which does the lookup and the
    // type check in one call. No private copy is kept because unbind has no listener to remove
    // from them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etPlate = Utils.findRequiredViewAsType(source, R.id.etPlate, "field 'etPlate'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rlScanClick, "field 'rlScanClick' and method 'onViewClicked'");
    target.rlScanClick = Utils.castView(view, R.id.rlScanClick, "field 'rlScanClick'", RelativeLayout.class);
    rlScanClickViewField = view;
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
    llChooseCateViewField = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTruckLength = Utils.findRequiredViewAsType(source, R.id.tvTruckLength, "field 'tvTruckLength'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llChooseLength, "field 'llChooseLength' and method 'onViewClicked'");
    target.llChooseLength = Utils.castView(view, R.id.llChooseLength, "field 'llChooseLength'", LinearLayout.class);
    llChooseLengthViewField = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.etWeight, "field 'etWeight'", EditText.class);
    // Both the certificate image and its container rlDriverFrontClick are clickable and route to
    // the same method, so a tap on either reaches onViewClicked with a different view id.
    view = Utils.findRequiredView(source, R.id.ivDriverFrontCer, "field 'ivDriverFrontCer' and method 'onViewClicked'");
    target.ivDriverFrontCer = Utils.castView(view, R.id.ivDriverFrontCer, "field 'ivDriverFrontCer'", ImageView.class);
    ivDriverFrontCerViewField = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The placeholder image next to the certificate is bound only as a field and gets no listener,
    // so taps on it count only if they reach a clickable parent.
    target.ivDefDriverFront = Utils.findRequiredViewAsType(source, R.id.ivDefDriverFront, "field 'ivDefDriverFront'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlDriverFrontClick, "field 'rlDriverFrontClick' and method 'onViewClicked'");
    target.rlDriverFrontClick = Utils.castView(view, R.id.rlDriverFrontClick, "field 'rlDriverFrontClick'", RelativeLayout.class);
    rlDriverFrontClickViewField = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDriverBackCer, "field 'ivDriverBackCer' and method 'onViewClicked'");
    target.ivDriverBackCer = Utils.castView(view, R.id.ivDriverBackCer, "field 'ivDriverBackCer'", ImageView.class);
    ivDriverBackCerViewField = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDefDriverBack = Utils.findRequiredViewAsType(source, R.id.ivDefDriverBack, "field 'ivDefDriverBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlDriverBackClick, "field 'rlDriverBackClick' and method 'onViewClicked'");
    target.rlDriverBackClick = Utils.castView(view, R.id.rlDriverBackClick, "field 'rlDriverBackClick'", RelativeLayout.class);
    rlDriverBackClickViewField = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivTransportCer, "field 'ivTransportCer' and method 'onViewClicked'");
    target.ivTransportCer = Utils.castView(view, R.id.ivTransportCer, "field 'ivTransportCer'", ImageView.class);
    ivTransportCerViewField = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDefTransportFront = Utils.findRequiredViewAsType(source, R.id.ivDefTransportFront, "field 'ivDefTransportFront'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlTransportCerClick, "field 'rlTransportCerClick' and method 'onViewClicked'");
    target.rlTransportCerClick = Utils.castView(view, R.id.rlTransportCerClick, "field 'rlTransportCerClick'", RelativeLayout.class);
    rlTransportCerClickViewField = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit image uses the same shared handler as the picker views. Only the id tells
    // onViewClicked that a submit was requested.
    view = Utils.findRequiredView(source, R.id.ivSubmit, "field 'ivSubmit' and method 'onViewClicked'");
    target.ivSubmit = Utils.castView(view, R.id.ivSubmit, "field 'ivSubmit'", ImageView.class);
    ivSubmitViewField = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here the binding repeats the plate, scan and three certificate controls under separate
    // Gua ids, each with its own listener and private field.
    target.etGuaPlate = Utils.findRequiredViewAsType(source, R.id.etGuaPlate, "field 'etGuaPlate'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rlGuaScanClick, "field 'rlGuaScanClick' and method 'onViewClicked'");
    target.rlGuaScanClick = Utils.castView(view, R.id.rlGuaScanClick, "field 'rlGuaScanClick'", RelativeLayout.class);
    rlGuaScanClickViewField = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivGuaDriverFrontCer, "field 'ivGuaDriverFrontCer' and method 'onViewClicked'");
    target.ivGuaDriverFrontCer = Utils.castView(view, R.id.ivGuaDriverFrontCer, "field 'ivGuaDriverFrontCer'", ImageView.class);
    ivGuaDriverFrontCerViewField = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivGuaDefDriverFront = Utils.findRequiredViewAsType(source, R.id.ivGuaDefDriverFront, "field 'ivGuaDefDriverFront'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlGuaDriverFrontClick, "field 'rlGuaDriverFrontClick' and method 'onViewClicked'");
    target.rlGuaDriverFrontClick = Utils.castView(view, R.id.rlGuaDriverFrontClick, "field 'rlGuaDriverFrontClick'", RelativeLayout.class);
    rlGuaDriverFrontClickViewField = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivGuaDriverBackCer, "field 'ivGuaDriverBackCer' and method 'onViewClicked'");
    target.ivGuaDriverBackCer = Utils.castView(view, R.id.ivGuaDriverBackCer, "field 'ivGuaDriverBackCer'", ImageView.class);
    ivGuaDriverBackCerViewField = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivGuaDefDriverBack = Utils.findRequiredViewAsType(source, R.id.ivGuaDefDriverBack, "field 'ivGuaDefDriverBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlGuaDriverBackClick, "field 'rlGuaDriverBackClick' and method 'onViewClicked'");
    target.rlGuaDriverBackClick = Utils.castView(view, R.id.rlGuaDriverBackClick, "field 'rlGuaDriverBackClick'", RelativeLayout.class);
    rlGuaDriverBackClickViewField = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivGuaTransportCer, "field 'ivGuaTransportCer' and method 'onViewClicked'");
    target.ivGuaTransportCer = Utils.castView(view, R.id.ivGuaTransportCer, "field 'ivGuaTransportCer'", ImageView.class);
    ivGuaTransportCerViewField = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivGuaDefTransportFront = Utils.findRequiredViewAsType(source, R.id.ivGuaDefTransportFront, "field 'ivGuaDefTransportFront'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlGuaTransportCerClick, "field 'rlGuaTransportCerClick' and method 'onViewClicked'");
    target.rlGuaTransportCerClick = Utils.castView(view, R.id.rlGuaTransportCerClick, "field 'rlGuaTransportCerClick'", RelativeLayout.class);
    rlGuaTransportCerClickViewField = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The Gua container is bound last, as a plain field with no listener, so it adds nothing to
    // unbind's listener cleanup.
    target.llGuaContainer = Utils.findRequiredViewAsType(source, R.id.llGuaContainer, "field 'llGuaContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local before the field is cleared, so the nulling below can still
    // reach the activity.
    TruckAuthActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the listeners
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the binding's reference first, so the guard above rejects any later call even if the
    // cleanup below throws partway through.
    this.target = null;

    // Drops the activity's references to every bound view, including the non-clickable ones. After
    // this, any use of these fields in the activity throws NullPointerException.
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
    target.etGuaPlate = null;
    target.rlGuaScanClick = null;
    target.ivGuaDriverFrontCer = null;
    target.ivGuaDefDriverFront = null;
    target.rlGuaDriverFrontClick = null;
    target.ivGuaDriverBackCer = null;
    target.ivGuaDefDriverBack = null;
    target.rlGuaDriverBackClick = null;
    target.ivGuaTransportCer = null;
    target.ivGuaDefTransportFront = null;
    target.rlGuaTransportCerClick = null;
    target.llGuaContainer = null;

    // Each anonymous listener holds the target, so removing it stops the view from keeping the
    // activity reachable. Nulling the private field then releases the view from this binding as
    // well.
    rlBackViewField.setOnClickListener(null);
    rlBackViewField = null;
    rlScanClickViewField.setOnClickListener(null);
    rlScanClickViewField = null;
    llChooseCateViewField.setOnClickListener(null);
    llChooseCateViewField = null;
    llChooseLengthViewField.setOnClickListener(null);
    llChooseLengthViewField = null;
    ivDriverFrontCerViewField.setOnClickListener(null);
    ivDriverFrontCerViewField = null;
    rlDriverFrontClickViewField.setOnClickListener(null);
    rlDriverFrontClickViewField = null;
    ivDriverBackCerViewField.setOnClickListener(null);
    ivDriverBackCerViewField = null;
    rlDriverBackClickViewField.setOnClickListener(null);
    rlDriverBackClickViewField = null;
    ivTransportCerViewField.setOnClickListener(null);
    ivTransportCerViewField = null;
    rlTransportCerClickViewField.setOnClickListener(null);
    rlTransportCerClickViewField = null;
    ivSubmitViewField.setOnClickListener(null);
    ivSubmitViewField = null;
    rlGuaScanClickViewField.setOnClickListener(null);
    rlGuaScanClickViewField = null;
    ivGuaDriverFrontCerViewField.setOnClickListener(null);
    ivGuaDriverFrontCerViewField = null;
    rlGuaDriverFrontClickViewField.setOnClickListener(null);
    rlGuaDriverFrontClickViewField = null;
    ivGuaDriverBackCerViewField.setOnClickListener(null);
    ivGuaDriverBackCerViewField = null;
    rlGuaDriverBackClickViewField.setOnClickListener(null);
    rlGuaDriverBackClickViewField = null;
    ivGuaTransportCerViewField.setOnClickListener(null);
    ivGuaTransportCerViewField = null;
    rlGuaTransportCerClickViewField.setOnClickListener(null);
    rlGuaTransportCerClickViewField = null;
  }
}
