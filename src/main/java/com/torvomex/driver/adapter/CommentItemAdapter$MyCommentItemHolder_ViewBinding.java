/*
 * Connects the title and tag-flow views of one CommentItemAdapter.MyCommentItemHolder row to the
 * holder's fields. The constructor finds both by id under the row view, and unbind nulls them.
 * After the first unbind, a later call throws.
 */
package com.torvomex.driver.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvomex.driver.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CommentItemAdapter$MyCommentItemHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; it is set to null on unbind, which is how a repeated unbind is
   * detected.
   */
  private CommentItemAdapter.MyCommentItemHolder target;

  @UiThread
  public CommentItemAdapter$MyCommentItemHolder_ViewBinding(CommentItemAdapter.MyCommentItemHolder target,
      View source) {
    this.target = target;

    // Throws, naming the field given in the quoted text, if the id is absent under source or its
    // view has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tagflowlayout = Utils.findRequiredViewAsType(source, R.id.tagflowlayout, "field 'tagflowlayout'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentItemAdapter.MyCommentItemHolder target = this.target;
    // The target is cleared before the fields are nulled, so an unbind that fails part way still
    // cannot run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tagflowlayout = null;
  }
}
