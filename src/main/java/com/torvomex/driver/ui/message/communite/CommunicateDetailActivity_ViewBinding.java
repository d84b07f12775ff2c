/*
 * ButterKnife binding for CommunicateDetailActivity. The constructor finds each required view
 * under source, assigns the activity's fields and attaches debounced listeners to seven views, all
 * of which forward to the same onViewClicked. Each clickable view is also stored so that unbind
 * can remove its listener after nulling the activity's fields. Any missing id or wrong view type
 * makes the constructor throw.
 */
package com.torvomex.driver.ui.message.communite;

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

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.R;

/**
 * Binds the post detail screen's views; the bottom bar's buttons call onViewClicked. unbind() may be called once.
 */
public class CommunicateDetailActivity_ViewBinding implements Unbinder {
  private CommunicateDetailActivity target;

  /**
   * These seven views are kept only so unbind can clear the listeners attached in the constructor.
   */
  private View view_top_back;

  private View view_tv_publish;

  private View view_iv_bottom_prise;

  private View view_iv_share_click;

  private View view_iv_comment;

  private View view_share_publish;

  private View view_tv_comment_number_right;

  @UiThread
  public CommunicateDetailActivity_ViewBinding(CommunicateDetailActivity target) {
    // The single-argument form searches the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunicateDetailActivity_ViewBinding(final CommunicateDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    view_top_back = view;
    // The debounced listener drops rapid repeat taps, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title, the list, the comment area and the comment count are display-only, with no
    // listener.
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyrecycleview, "field 'easyRecyclerView'", EasyRecyclerView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", RelativeLayout.class);
    target.tvCommentNumber = Utils.findRequiredViewAsType(source, R.id.tv_comment_number, "field 'tvCommentNumber'", TextView.class);
    // The bottom-bar buttons are all field plus click target, and the shared handler tells them
    // apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.iv_bottom_prise, "field 'ivBottomPrise' and method 'onViewClicked'");
    target.ivBottomPrise = Utils.castView(view, R.id.iv_bottom_prise, "field 'ivBottomPrise'", ImageView.class);
    view_iv_bottom_prise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_click, "field 'ivShareClick' and method 'onViewClicked'");
    target.ivShareClick = Utils.castView(view, R.id.iv_share_click, "field 'ivShareClick'", ImageView.class);
    view_iv_share_click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onViewClicked'");
    target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    view_tv_publish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottomComment = Utils.findRequiredViewAsType(source, R.id.ll_bottom_comment, "field 'llBottomComment'", LinearLayout.class);
    // The field named view is cast to a TextView, so a different widget under that id makes
    // binding throw.
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_comment, "field 'ivComment' and method 'onViewClicked'");
    target.ivComment = Utils.castView(view, R.id.iv_comment, "field 'ivComment'", ImageView.class);
    view_iv_comment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment_number_right, "field 'tvCommentNumberRight' and method 'onViewClicked'");
    target.tvCommentNumberRight = Utils.castView(view, R.id.tv_comment_number_right, "field 'tvCommentNumberRight'", TextView.class);
    view_tv_comment_number_right = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The comment input is bound as a field with no listener.
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    // share_publish has no field on the activity; only its listener is attached.
    view = Utils.findRequiredView(source, R.id.share_publish, "method 'onViewClicked'");
    view_share_publish = view;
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
    CommunicateDetailActivity target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the activity let go of its views once the bindings are released.
    target.topBack = null;
    target.tvTitleContent = null;
    target.easyRecyclerView = null;
    target.llComment = null;
    target.tvCommentNumber = null;
    target.ivBottomPrise = null;
    target.ivShareClick = null;
    target.tvPublish = null;
    target.llBottomComment = null;
    target.view = null;
    target.ivComment = null;
    target.tvCommentNumberRight = null;
    target.etComment = null;

    // Every listener set in the constructor is removed here, and the order of removal does not
    // matter.
    view_top_back.setOnClickListener(null);
    view_top_back = null;
    view_tv_publish.setOnClickListener(null);
    view_tv_publish = null;
    view_iv_bottom_prise.setOnClickListener(null);
    view_iv_bottom_prise = null;
    view_iv_share_click.setOnClickListener(null);
    view_iv_share_click = null;
    view_iv_comment.setOnClickListener(null);
    view_iv_comment = null;
    view_share_publish.setOnClickListener(null);
    view_share_publish = null;
    view_tv_comment_number_right.setOnClickListener(null);
    view_tv_comment_number_right = null;
  }
}
