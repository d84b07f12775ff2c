/*
 * Assigns FullScreenActivity's fsVideoView from the window's decor view when constructed, and
 * unbind sets it back to null. A second unbind throws because target was cleared on the first.
 */
package com.torvomex.driver.clip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.torvomex.driver.R;

public class FullScreenActivity_ViewBinding implements Unbinder {
  private FullScreenActivity target;

  @UiThread
  public FullScreenActivity_ViewBinding(FullScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FullScreenActivity_ViewBinding(final FullScreenActivity target, View source) {
    this.target = target;

    target.fsVideoView = Utils.findRequiredViewAsType(source, R.id.fs_video_view, "field 'fsVideoView'", VideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FullScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the field is what makes a repeated unbind fail at once.
    this.target = null;

    target.fsVideoView = null;
  }
}
