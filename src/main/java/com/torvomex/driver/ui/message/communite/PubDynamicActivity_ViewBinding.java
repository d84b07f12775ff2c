/*
 * Wires the activity's annotated fields to views in a layout and routes clicks on seven of them to
 * onViewClicked. The constructor looks up each view by id under a root view, casts it to the
 * field's type and assigns it to the target. Clickable views also get a debouncing listener and
 * are kept in this class's view fields. unbind reverses all of this, clearing the target's fields
 * and detaching each listener it set, and it can run only once.
 */
package com.torvomex.driver.ui.message.communite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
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

public class PubDynamicActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  private PubDynamicActivity target;

  /**
   * Each of these fields keeps a view that received a click listener, so unbind can detach that
   * listener later.
   */
  private View view2131297457;

  private View view2131296699;

  private View view2131297242;

  private View view2131297689;

  private View view2131296926;

  private View view2131297483;

  private View view2131296902;

  @UiThread
  public PubDynamicActivity_ViewBinding(PubDynamicActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PubDynamicActivity_ViewBinding(final PubDynamicActivity target, View source) {
    this.target = target;

    View view;
    // Views that are also click targets are fetched untyped, cast separately and remembered for
    // unbind.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    view2131297457 = view;
    // The debounced listener forwards the clicked view, whose id onViewClicked switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in one step.
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_pub, "field 'rlPub' and method 'onViewClicked'");
    target.rlPub = Utils.castView(view, R.id.rl_pub, "field 'rlPub'", RelativeLayout.class);
    view2131297242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_default, "field 'ivDefault' and method 'onViewClicked'");
    target.ivDefault = Utils.castView(view, R.id.iv_default, "field 'ivDefault'", ImageView.class);
    view2131296699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecyclerview, "field 'easyrecycleview'", EasyRecyclerView.class);
    target.ivAgree = Utils.findRequiredViewAsType(source, R.id.iv_agree, "field 'ivAgree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onViewClicked'");
    target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    view2131297689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_protocol_click, "field 'llProtocolClick' and method 'onViewClicked'");
    target.llProtocolClick = Utils.castView(view, R.id.ll_protocol_click, "field 'llProtocolClick'", LinearLayout.class);
    view2131296926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addTag, "field 'tvAddTag' and method 'onViewClicked'");
    target.tvAddTag = Utils.castView(view, R.id.tv_addTag, "field 'tvAddTag'", TextView.class);
    view2131297483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlProtocol = Utils.findRequiredViewAsType(source, R.id.rl_protocol, "field 'rlProtocol'", RelativeLayout.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onViewClicked'");
    target.llLocation = Utils.castView(view, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    view2131296902 = view;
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
    PubDynamicActivity target = this.target;
    // A second call throws, because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views;
    // PubDynamicActivity.onDestroy reaches this method through the Unbinder returned by
    // ButterKnife.bind.
    target.topBack = null;
    target.tvTitleContent = null;
    target.rlPub = null;
    target.etContent = null;
    target.ivDefault = null;
    target.easyrecycleview = null;
    target.ivAgree = null;
    target.tvProtocol = null;
    target.llProtocolClick = null;
    target.tvAddTag = null;
    target.rlProtocol = null;
    target.tvLocation = null;
    target.llLocation = null;

    // Listeners are removed so the views no longer hold the activity through the captured target.
    view2131297457.setOnClickListener(null);
    view2131297457 = null;
    view2131297242.setOnClickListener(null);
    view2131297242 = null;
    view2131296699.setOnClickListener(null);
    view2131296699 = null;
    view2131297689.setOnClickListener(null);
    view2131297689 = null;
    view2131296926.setOnClickListener(null);
    view2131296926 = null;
    view2131297483.setOnClickListener(null);
    view2131297483 = null;
    view2131296902.setOnClickListener(null);
    view2131296902 = null;
  }
}
