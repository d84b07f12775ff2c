/*
 * Binds CertificationImageActivity's title and list fields under a root view and connects the back
 * button to onViewClicked. unbind clears the fields, removes the listener and rejects a second
 * call.
 */
package com.torvomex.driver.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.R;

public class CertificationImageActivity_ViewBinding implements Unbinder {
  private CertificationImageActivity target;

  /**
   * top_back has no field in the activity, so this reference is the only way unbind can reach it
   * to drop the listener.
   */
  private View topBackView;

  /**
   * Roots the lookups at the decor view, which holds the layout only after setContentView.
   */
  @UiThread
  public CertificationImageActivity_ViewBinding(CertificationImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationImageActivity_ViewBinding(final CertificationImageActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecycleview, "field 'easyrecycleview'", EasyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.top_back, "method 'onViewClicked'");
    topBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view along, to match onViewClicked(View).
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleContent = null;
    target.easyrecycleview = null;

    topBackView.setOnClickListener(null);
    topBackView = null;
  }
}
