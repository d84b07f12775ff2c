/*
 * Binds the title text, arrow image, title layout, content text and content layout of a
 * service-rule row to the holder's fields, and clears them again. The arrow field is looked up as
 * an ImageView. Each lookup fails at once if its id is missing from the source view or has another
 * type. unbind may be called only once, since it clears the target.
 */
package com.torvomex.driver.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvomex.driver.R;

public class ServiceRuleAdapter$MyLoadHolder_ViewBinding implements Unbinder {
  private ServiceRuleAdapter.MyLoadHolder target;

  @UiThread
  public ServiceRuleAdapter$MyLoadHolder_ViewBinding(ServiceRuleAdapter.MyLoadHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvArrow = Utils.findRequiredViewAsType(source, R.id.tv_arrow, "field 'tvArrow'", ImageView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceRuleAdapter.MyLoadHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvArrow = null;
    target.llTitle = null;
    target.tvContent = null;
    target.rlContent = null;
  }
}
