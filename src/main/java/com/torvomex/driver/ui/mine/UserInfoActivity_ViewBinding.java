/*
 * Connects UserInfoActivity to its layout. The constructor looks up each required view in source
 * and assigns it to the matching activity field, then attaches a debouncing click listener to six
 * views, all of which call onViewClicked. unbind undoes this by nulling the fields and removing
 * the listeners, and it may run only once per binding.
 */
package com.torvomex.driver.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.driver.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null target is how a second unbind is detected.
   */
  private UserInfoActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners later.
   */
  private View view2131297457;

  private View view2131297829;

  private View view2131297050;

  private View view2131297052;

  private View view2131297049;

  private View view2131297048;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Uses the window's decor view as the lookup root, so it needs the activity's content view to
    // be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing from the layout or has a different view type. The
    // quoted text names the field in that error.
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.userinfoHeadimg = Utils.findRequiredViewAsType(source, R.id.userinfo_headimg, "field 'userinfoHeadimg'", ImageView.class);
    target.tvTPlace = Utils.findRequiredViewAsType(source, R.id.tv_t_place, "field 'tvTPlace'", TextView.class);
    target.etXxdz = Utils.findRequiredViewAsType(source, R.id.et_xxdz, "field 'etXxdz'", EditText.class);
    target.etQq = Utils.findRequiredViewAsType(source, R.id.et_qq, "field 'etQq'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddressDetail'", EditText.class);
    target.tvRealname = Utils.findRequiredViewAsType(source, R.id.tv_realname, "field 'tvRealname'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_t_gender, "field 'tvGender'", TextView.class);
    target.tvEndtime = Utils.findRequiredViewAsType(source, R.id.tv_t_end, "field 'tvEndtime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_back, "method 'onViewClicked'");
    view2131297457 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so one tap cannot start, for
    // example, two saves or two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_save, "method 'onViewClicked'");
    view2131297829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myinfo_img_click, "method 'onViewClicked'");
    view2131297050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myinfo_place_click, "method 'onViewClicked'");
    view2131297052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myinfo_gender_click, "method 'onViewClicked'");
    view2131297049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is wired to onViewClicked like the other five.
    view = Utils.findRequiredView(source, R.id.myinfo_end_click, "method 'onViewClicked'");
    view2131297048 = view;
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
    UserInfoActivity target = this.target;
    // Called a second time, unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.tvTitleContent = null;
    target.userinfoHeadimg = null;
    target.tvTPlace = null;
    target.etXxdz = null;
    target.etQq = null;
    target.etEmail = null;
    target.etAddressDetail = null;
    target.tvRealname = null;
    target.phone = null;
    target.tvGender = null;
    target.tvEndtime = null;

    // Listeners are cleared before the stored views are dropped, so these views stop calling into
    // the activity.
    view2131297457.setOnClickListener(null);
    view2131297457 = null;
    view2131297829.setOnClickListener(null);
    view2131297829 = null;
    view2131297050.setOnClickListener(null);
    view2131297050 = null;
    view2131297052.setOnClickListener(null);
    view2131297052 = null;
    view2131297049.setOnClickListener(null);
    view2131297049 = null;
    view2131297048.setOnClickListener(null);
    view2131297048 = null;
  }
}
