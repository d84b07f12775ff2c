/*
 * Connects UserInfoActivity's annotated fields and click handler to its layout in ButterKnife's
 * binding form. The constructor looks up each bound id under the source view, assigns the
 * activity's fields and, for the seven clickable views, installs a debounced listener that
 * forwards to onViewClicked. References to those clickable views are kept so that unbind can
 * detach their listeners. unbind clears every field and may run only once.
 */
package com.torvomex.driver.view.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.driver.R;

/**
 * ButterKnife.bind(activity) finds this class by the activity's class name plus the _ViewBinding
 * suffix and builds it through the one-argument constructor.
 */
public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind and serves as the marker that the bindings are already cleared.
   */
  private UserInfoActivity target;

  /**
   * Kept only so that unbind can remove the click listeners from these views.
   */
  private View rlBackView;
  private View rlSaveView;
  private View llHeadClickView;
  private View llRealNameClickView;
  private View llMobileClickView;
  private View llIdNumberClickView;
  private View llAddressClickView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's layout can be
    // found; this needs setContentView to run first, which onCreate does before calling bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, using the description string in its message.
    view = Utils.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlSave, "field 'rlSave' and method 'onViewClicked'");
    target.rlSave = Utils.castView(view, R.id.rlSave, "field 'rlSave'", RelativeLayout.class);
    rlSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvProgressTip = Utils.findRequiredViewAsType(source, R.id.tvProgressTip, "field 'tvProgressTip'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvProgressText = Utils.findRequiredViewAsType(source, R.id.tvProgressText, "field 'tvProgressText'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llHeadClick, "field 'llHeadClick' and method 'onViewClicked'");
    target.llHeadClick = Utils.castView(view, R.id.llHeadClick, "field 'llHeadClick'", LinearLayout.class);
    llHeadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The identity, ID-number and mobile rows all forward to the same handler, which sends them to
    // one shared branch.
    view = Utils.findRequiredView(source, R.id.llRealNameClick, "field 'llRealNameClick' and method 'onViewClicked'");
    target.llRealNameClick = Utils.castView(view, R.id.llRealNameClick, "field 'llRealNameClick'", LinearLayout.class);
    llRealNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llIdNumberClick, "field 'llIdNumberClick' and method 'onViewClicked'");
    target.llIdNumberClick = Utils.castView(view, R.id.llIdNumberClick, "field 'llIdNumberClick'", LinearLayout.class);
    llIdNumberClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMobileClick, "field 'llMobileClick' and method 'onViewClicked'");
    target.llMobileClick = Utils.castView(view, R.id.llMobileClick, "field 'llMobileClick'", LinearLayout.class);
    llMobileClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tvIdentity, "field 'tvIdentity'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    // The address row's click opens the region dialog through onViewClicked.
    view = Utils.findRequiredView(source, R.id.llAddressClick, "field 'llAddressClick' and method 'onViewClicked'");
    target.llAddressClick = Utils.castView(view, R.id.llAddressClick, "field 'llAddressClick'", LinearLayout.class);
    llAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.etDetailAddress, "field 'etDetailAddress'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind throws here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so that the activity no longer holds its views after unbind.
    target.rlBack = null;
    target.tvTitle = null;
    target.rlSave = null;
    target.tvProgressTip = null;
    target.progressBar = null;
    target.tvProgressText = null;
    target.ivHead = null;
    target.llHeadClick = null;
    target.llRealNameClick = null;
    target.llIdNumberClick = null;
    target.llMobileClick = null;
    target.tvName = null;
    target.tvIdentity = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.llAddressClick = null;
    target.etDetailAddress = null;

    // Each anonymous listener captures the activity, so removing it stops the views from keeping
    // the activity reachable.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlSaveView.setOnClickListener(null);
    rlSaveView = null;
    llHeadClickView.setOnClickListener(null);
    llHeadClickView = null;
    llRealNameClickView.setOnClickListener(null);
    llRealNameClickView = null;
    llIdNumberClickView.setOnClickListener(null);
    llIdNumberClickView = null;
    llMobileClickView.setOnClickListener(null);
    llMobileClickView = null;
    llAddressClickView.setOnClickListener(null);
    llAddressClickView = null;
  }
}
