/*
 * Binds the MineFragment layout to that fragment's view fields and sends clicks on fourteen views
 * to its onViewClicked method, then releases all of it in unbind. The constructor assigns six
 * fragment fields and keeps each clicked view in its own private field. Two views, the head icon
 * and the head name, are both a field and a click source. unbind nulls the fragment fields,
 * detaches every listener and works only once per instance.
 */
package com.torvomex.driver.ui.home.oldui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.driver.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, so it doubles as the marker that bindings were released.
   */
  private MineFragment target;

  /**
   * Each View field below holds one clicked view so unbind can detach its listener. The twelve
   * click-only views have no fragment field, so these are the only references kept to them.
   */
  private View view2131296603;

  private View view2131296604;

  private View view2131297099;

  private View view2131297115;

  private View view2131297116;

  private View view2131297100;

  private View view2131297117;

  private View view2131296758;

  private View view2131297095;

  private View view2131297113;

  private View view2131297098;

  private View view2131297096;

  private View view2131297094;

  private View view2131297114;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and the message names both the
    // field and the method bound to it, so a layout lacking head_icon fails at bind time.
    view = Utils.findRequiredView(source, R.id.head_icon, "field 'headIcon' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before assigning it, and fails with the
    // given message otherwise.
    target.headIcon = Utils.castView(view, R.id.head_icon, "field 'headIcon'", ImageView.class);
    view2131296603 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so a double tap opens one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields with no click binding are assigned directly by findRequiredViewAsType and are not
    // kept in a view field, so unbind only nulls them.
    target.headVerified = Utils.findRequiredViewAsType(source, R.id.head_verified, "field 'headVerified'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.head_name, "field 'headName' and method 'onViewClicked'");
    target.headName = Utils.castView(view, R.id.head_name, "field 'headName'", TextView.class);
    view2131296604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headCompany = Utils.findRequiredViewAsType(source, R.id.head_company, "field 'headCompany'", TextView.class);
    target.mywallet = Utils.findRequiredViewAsType(source, R.id.tv_my_wallet, "field 'mywallet'", TextView.class);
    target.cardEndTime = Utils.findRequiredViewAsType(source, R.id.person_drivercar_endtime, "field 'cardEndTime'", TextView.class);
    // From here on, views are looked up only to attach a listener. The message mentions only the
    // method because no fragment field receives them.
    view = Utils.findRequiredView(source, R.id.person_mypackage, "method 'onViewClicked'");
    view2131297114 = view;
    // Every listener forwards to the same onViewClicked, which branches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_bankcard, "method 'onViewClicked'");
    view2131297095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_auth, "method 'onViewClicked'");
    view2131297094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_history, "method 'onViewClicked'");
    view2131297098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_collect, "method 'onViewClicked'");
    view2131297096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_info, "method 'onViewClicked'");
    view2131297099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_setting, "method 'onViewClicked'");
    view2131297116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qrcode, "method 'onViewClicked'");
    view2131296758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_suggest, "method 'onViewClicked'");
    view2131297117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_service, "method 'onViewClicked'");
    view2131297115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_mycar, "method 'onViewClicked'");
    view2131297113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_invoice, "method 'onViewClicked'");
    view2131297100 = view;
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
    MineFragment target = this.target;
    // Reading target into a local and nulling the field before any other work means a second
    // unbind throws at this check instead of running on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment fields lets the views be released while the fragment instance itself
    // remains.
    target.headIcon = null;
    target.headVerified = null;
    target.headName = null;
    target.headCompany = null;
    target.mywallet = null;
    target.cardEndTime = null;

    // Listeners are removed as well; otherwise a click after unbind would reach a fragment whose
    // fields are null.
    view2131296603.setOnClickListener(null);
    view2131296603 = null;
    view2131296604.setOnClickListener(null);
    view2131296604 = null;
    view2131297114.setOnClickListener(null);
    view2131297114 = null;
    view2131297095.setOnClickListener(null);
    view2131297095 = null;
    view2131297094.setOnClickListener(null);
    view2131297094 = null;
    view2131297098.setOnClickListener(null);
    view2131297098 = null;
    view2131297096.setOnClickListener(null);
    view2131297096 = null;
    view2131297099.setOnClickListener(null);
    view2131297099 = null;
    view2131297116.setOnClickListener(null);
    view2131297116 = null;
    view2131296758.setOnClickListener(null);
    view2131296758 = null;
    view2131297117.setOnClickListener(null);
    view2131297117 = null;
    view2131297115.setOnClickListener(null);
    view2131297115 = null;
    view2131297113.setOnClickListener(null);
    view2131297113 = null;
    view2131297100.setOnClickListener(null);
    view2131297100 = null;
  }
}
