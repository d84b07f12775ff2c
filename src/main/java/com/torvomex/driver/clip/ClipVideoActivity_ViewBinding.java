/*
 * Finds ClipVideoActivity's trim bar and cut image view in the window's decor view and assigns
 * them when constructed. unbind nulls both fields again, and a second unbind throws because target
 * was already cleared.
 */
package com.torvomex.driver.clip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.torvomex.driver.R;

public class ClipVideoActivity_ViewBinding implements Unbinder {
  private ClipVideoActivity target;

  @UiThread
  public ClipVideoActivity_ViewBinding(ClipVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClipVideoActivity_ViewBinding(final ClipVideoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the field name in its message if the id is missing or the
    // view is not a VideoSeekBar.
    target.am_video_seekbar = Utils.findRequiredViewAsType(source, R.id.am_video_seekbar, "field 'am_video_seekbar'", VideoSeekBar.class);
    target.am_cut_igview = Utils.findRequiredViewAsType(source, R.id.am_cut_igview, "field 'am_cut_igview'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClipVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.am_video_seekbar = null;
    target.am_cut_igview = null;
  }
}
