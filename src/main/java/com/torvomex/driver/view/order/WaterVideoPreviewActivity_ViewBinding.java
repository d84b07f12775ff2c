/*
 * Binds WaterVideoPreviewActivity's player and two buttons from a source view and sends clicks on
 * the buttons to onViewClicked through debouncing listeners; unbind, allowed once, nulls the
 * fields and then detaches both listeners.
 */
package com.torvomex.driver.view.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.driver.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class WaterVideoPreviewActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private WaterVideoPreviewActivity target;

  private View ivCancelView;

  private View ivSubmitView;

  @UiThread
  public WaterVideoPreviewActivity_ViewBinding(WaterVideoPreviewActivity target) {
    // Searches the activity's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaterVideoPreviewActivity_ViewBinding(final WaterVideoPreviewActivity target,
      View source) {
    this.target = target;

    // The player is bound without a click listener; only the two buttons route to onViewClicked.
    target.jcvideo = Utils.findRequiredViewAsType(source, R.id.jcvideo, "field 'jcvideo'", JCVideoPlayerStandard.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivCancel, "field 'ivCancel' and method 'onViewClicked'");
    target.ivCancel = Utils.castView(view, R.id.ivCancel, "field 'ivCancel'", ImageView.class);
    ivCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    WaterVideoPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jcvideo = null;
    target.ivCancel = null;
    target.ivSubmit = null;

    // Listeners are cleared after the fields so the buttons stop calling into the released
    // activity.
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
    ivSubmitView.setOnClickListener(null);
    ivSubmitView = null;
  }
}
