/*
 * Binds ReCertificationActivity's form fields, date rows, card photo slots, submit button and
 * title bar to views under a root, and routes every clickable view to the activity's single
 * onViewClicked. A view that is both a field and a click target is looked up once with
 * findRequiredView, cast to the field type with castView, and kept uncast for unbind. Field-only
 * views use findRequiredViewAsType. Click-only lookups (rl_auto_scan and the second
 * camera_card_driver lookup) set no field. unbind clears the 19 activity fields, then the
 * listeners on the 13 kept views.
 */
package com.torvomex.driver.ui.mine;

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

public class ReCertificationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeat call is detected.
   */
  private ReCertificationActivity target;

  /**
   * These view fields are used only so unbind can remove the click listeners; each one mirrors one
   * setOnClickListener call below.
   */
  private View rlStartView;
  private View rlEndView;
  private View rlCardFontView;
  private View rlCardAdownView;
  private View rlCardDriverView;
  private View rlCardWorkView;
  private View ivCardFontView;
  private View ivCardAdownView;
  private View cameraCardWorkView;
  private View submitView;
  private View backView;
  private View rlAutoScanView;
  private View cameraCardDriverView;

  @UiThread
  public ReCertificationActivity_ViewBinding(ReCertificationActivity target) {
    // The decor view is the search root, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReCertificationActivity_ViewBinding(final ReCertificationActivity target, View source) {
    this.target = target;

    View view;
    // These fields are assigned from this class, so they cannot be private in the activity. A
    // missing id or a wrong view type throws, and the quoted string names the field in the
    // message.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_true_name, "field 'etName'", EditText.class);
    target.etIdentity = Utils.findRequiredViewAsType(source, R.id.et_identity_card, "field 'etIdentity'", EditText.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tvEnd'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_time_status, "field 'tvStatus'", TextView.class);
    // The description names both the field and the method, because this one view serves both
    // bindings.
    view = Utils.findRequiredView(source, R.id.rl_card_start, "field 'rlStart' and method 'onViewClicked'");
    // castView throws if rl_card_start is not a RelativeLayout.
    target.rlStart = Utils.castView(view, R.id.rl_card_start, "field 'rlStart'", RelativeLayout.class);
    rlStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_card_end, "field 'rlEnd' and method 'onViewClicked'");
    target.rlEnd = Utils.castView(view, R.id.rl_card_end, "field 'rlEnd'", RelativeLayout.class);
    rlEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_card_font, "field 'rlCardFont' and method 'onViewClicked'");
    target.rlCardFont = Utils.castView(view, R.id.rl_card_font, "field 'rlCardFont'", RelativeLayout.class);
    rlCardFontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_card_adown, "field 'rlCardAdown' and method 'onViewClicked'");
    target.rlCardAdown = Utils.castView(view, R.id.rl_card_adown, "field 'rlCardAdown'", RelativeLayout.class);
    rlCardAdownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_card_driver, "field 'rlCardDriver' and method 'onViewClicked'");
    target.rlCardDriver = Utils.castView(view, R.id.rl_card_driver, "field 'rlCardDriver'", RelativeLayout.class);
    rlCardDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_card_work, "field 'rlCardWork' and method 'onViewClicked'");
    target.rlCardWork = Utils.castView(view, R.id.rl_card_work, "field 'rlCardWork'", RelativeLayout.class);
    rlCardWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.camera_card_font, "field 'ivCardFont' and method 'onViewClicked'");
    target.ivCardFont = Utils.castView(view, R.id.camera_card_font, "field 'ivCardFont'", ImageView.class);
    ivCardFontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound here without a listener. The same camera_card_driver view gets its click listener from
    // a separate lookup at the end of the constructor.
    target.ivCardDriver = Utils.findRequiredViewAsType(source, R.id.camera_card_driver, "field 'ivCardDriver'", ImageView.class);
    // iv_card_work gets no listener; the work-card click target is camera_card_work, bound just
    // below.
    target.ivCardWork = Utils.findRequiredViewAsType(source, R.id.iv_card_work, "field 'ivCardWork'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.camera_card_adown, "field 'ivCardAdown' and method 'onViewClicked'");
    target.ivCardAdown = Utils.castView(view, R.id.camera_card_adown, "field 'ivCardAdown'", ImageView.class);
    ivCardAdownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.camera_card_work, "field 'cameraCardWork' and method 'onViewClicked'");
    target.cameraCardWork = Utils.castView(view, R.id.camera_card_work, "field 'cameraCardWork'", ImageView.class);
    cameraCardWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field type is TextView, so castView accepts any TextView or subclass under btSubmit.
    view = Utils.findRequiredView(source, R.id.btSubmit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.btSubmit, "field 'submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_back, "field 'back' and method 'onViewClicked'");
    // Here top_back must be a LinearLayout, whereas the other screens bind it only as a plain View
    // for clicks.
    target.back = Utils.castView(view, R.id.top_back, "field 'back'", LinearLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Click only: no activity field holds this view.
    view = Utils.findRequiredView(source, R.id.rl_auto_scan, "method 'onViewClicked'");
    rlAutoScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Second lookup of camera_card_driver, this time for the click. It finds the same view already
    // assigned to ivCardDriver, so that view has both a field and a listener.
    view = Utils.findRequiredView(source, R
            .id.camera_card_driver, "method 'onViewClicked'");
    cameraCardDriverView = view;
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
    ReCertificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a second call fails at the check even if a later line
    // throws.
    this.target = null;

    // Nulls every field the constructor set, including ivCardDriver and ivCardWork, which had no
    // listener.
    target.etName = null;
    target.etIdentity = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.tvStatus = null;
    target.rlStart = null;
    target.rlEnd = null;
    target.rlCardFont = null;
    target.rlCardAdown = null;
    target.rlCardDriver = null;
    target.rlCardWork = null;
    target.ivCardFont = null;
    target.ivCardDriver = null;
    target.ivCardWork = null;
    target.ivCardAdown = null;
    target.cameraCardWork = null;
    target.submit = null;
    target.title = null;
    target.back = null;

    // Removing each listener drops its captured reference to the activity. cameraCardDriverView is
    // the same view as ivCardDriver, whose field was cleared above.
    rlStartView.setOnClickListener(null);
    rlStartView = null;
    rlEndView.setOnClickListener(null);
    rlEndView = null;
    rlCardFontView.setOnClickListener(null);
    rlCardFontView = null;
    rlCardAdownView.setOnClickListener(null);
    rlCardAdownView = null;
    rlCardDriverView.setOnClickListener(null);
    rlCardDriverView = null;
    rlCardWorkView.setOnClickListener(null);
    rlCardWorkView = null;
    ivCardFontView.setOnClickListener(null);
    ivCardFontView = null;
    ivCardAdownView.setOnClickListener(null);
    ivCardAdownView = null;
    cameraCardWorkView.setOnClickListener(null);
    cameraCardWorkView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    backView.setOnClickListener(null);
    backView = null;
    rlAutoScanView.setOnClickListener(null);
    rlAutoScanView = null;
    cameraCardDriverView.setOnClickListener(null);
    cameraCardDriverView = null;
  }
}
