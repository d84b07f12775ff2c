/*
 * Binds the title text, container, divider line and selection check box of a report-type row to
 * the holder's fields, and clears them again. The divider is found as a plain View with no type
 * check, while the others must match their declared widget types. A view missing from the layout
 * makes binding fail at once.
 */
package com.torvomex.driver.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvomex.driver.R;

public class ResumeReportAdapter$MyLoadHolder_ViewBinding implements Unbinder {
  private ResumeReportAdapter.MyLoadHolder target;

  @UiThread
  public ResumeReportAdapter$MyLoadHolder_ViewBinding(ResumeReportAdapter.MyLoadHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.ck_sel = Utils.findRequiredViewAsType(source, R.id.ck_sel, "field 'ck_sel'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResumeReportAdapter.MyLoadHolder target = this.target;
    // Unbinding twice throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llContainer = null;
    target.view_line = null;
    target.ck_sel = null;
  }
}
