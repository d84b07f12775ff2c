/*
 * Binds an AddBankCardActivity to its views: each required view is looked up by id in a source
 * view tree, cast to its expected type, and stored in the activity's fields. Clickable views get a
 * debouncing listener that passes the clicked view to the activity's single onViewClicked handler,
 * so that handler must tell clicks apart by view id. This binding keeps its own reference to every
 * view that got a listener so that unbind can detach them later. The constructor must run once the
 * layout exists; unbind clears fields and listeners and can succeed only once.
 */
package com.torvomex.driver.ui.mine;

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

import com.torvomex.driver.R;

public class AddBankCardActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; unbind sets it to null, and that null is how a
   * second unbind call is detected.
   */
  private AddBankCardActivity target;

  /**
   * Each View field from here on holds one view that received a click listener in the constructor;
   * names are used as they stand, and the references exist only so unbind can remove those
   * listeners.
   */
  private View view2131296342;

  private View view2131296862;

  private View view2131296863;

  private View view2131297183;

  private View view2131296363;

  private View view2131297180;

  private View view2131296361;

  private View view2131297232;

  private View view2131297234;

  private View view2131297272;

  private View view2131296773;

  private View view2131297233;

  /**
   * The five fields from here on hold views that are wired for clicks but have no matching
   * activity field, so this binding's reference is the only handle for detaching their listeners.
   */
  private View rl_top_back;

  private View rl_choose_bankname;

  private View rl_choose_address;

  private View rl_scan_id;

  private View rl_scan_bank;

  @UiThread
  public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
    this.target = target;

    // Reused for each clickable view so the same object can be cast into a field, remembered for
    // unbind, and given a listener.
    View view;
    // findRequiredViewAsType both finds and casts in one call; the quoted text only feeds the
    // error message when the lookup fails.
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.etCardNumber = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'etCardNumber'", EditText.class);
    target.tvBankname = Utils.findRequiredViewAsType(source, R.id.tv_bankname, "field 'tvBankname'", TextView.class);
    // The field is filled from the tv_card_username id, so the layout element with that id has to
    // be an EditText or the cast throws.
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.tv_card_username, "field 'etUsername'", EditText.class);
    target.etBankcardAddress = Utils.findRequiredViewAsType(source, R.id.et_bankcard_address, "field 'etBankcardAddress'", EditText.class);
    target.etBankcardName = Utils.findRequiredViewAsType(source, R.id.et_bankcard_name, "field 'etBankcardName'", EditText.class);
    // Clickable views are found and cast in two steps because the uncast view is also needed for
    // the listener; the description names both the field and the handler for error reporting.
    view = Utils.findRequiredView(source, R.id.btn_add_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_add_confirm, "field 'btnConfirm'", TextView.class);
    // Kept so unbind can clear this listener without going through the activity's field, which
    // unbind nulls first.
    view2131296342 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick, so a double
    // tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the view that was clicked, which lets the shared handler switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.ckSelf = Utils.findRequiredViewAsType(source, R.id.ck_self, "field 'ckSelf'", CheckBox.class);
    target.tvSelf = Utils.findRequiredViewAsType(source, R.id.tv_self, "field 'tvSelf'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_ck_left, "field 'llCkLeft' and method 'onViewClicked'");
    target.llCkLeft = Utils.castView(view, R.id.ll_ck_left, "field 'llCkLeft'", LinearLayout.class);
    view2131296862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ckOther = Utils.findRequiredViewAsType(source, R.id.ck_other, "field 'ckOther'", CheckBox.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_ck_right, "field 'llCkRight' and method 'onViewClicked'");
    target.llCkRight = Utils.castView(view, R.id.ll_ck_right, "field 'llCkRight'", LinearLayout.class);
    view2131296863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etIdNumber = Utils.findRequiredViewAsType(source, R.id.et_id_number, "field 'etIdNumber'", EditText.class);
    target.rlOtherIdNumber = Utils.findRequiredViewAsType(source, R.id.rl_other_id_number, "field 'rlOtherIdNumber'", RelativeLayout.class);
    target.tvNameTip = Utils.findRequiredViewAsType(source, R.id.tv_name_tip, "field 'tvNameTip'", TextView.class);
    target.ivCardFont = Utils.findRequiredViewAsType(source, R.id.iv_card_font, "field 'ivCardFont'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_card_font, "field 'rlCardFont' and method 'onViewClicked'");
    target.rlCardFont = Utils.castView(view, R.id.rl_card_font, "field 'rlCardFont'", RelativeLayout.class);
    view2131297183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The camera icon and its enclosing row (rl_card_font) each get their own listener, so both
    // areas route to onViewClicked with different ids.
    view = Utils.findRequiredView(source, R.id.camera_card_font, "field 'cameraCardFont' and method 'onViewClicked'");
    target.cameraCardFont = Utils.castView(view, R.id.camera_card_font, "field 'cameraCardFont'", ImageView.class);
    view2131296363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCardAdown = Utils.findRequiredViewAsType(source, R.id.iv_card_adown, "field 'ivCardAdown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_card_adown, "field 'rlCardAdown' and method 'onViewClicked'");
    target.rlCardAdown = Utils.castView(view, R.id.rl_card_adown, "field 'rlCardAdown'", RelativeLayout.class);
    view2131297180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.camera_card_adown, "field 'cameraCardAdown' and method 'onViewClicked'");
    target.cameraCardAdown = Utils.castView(view, R.id.camera_card_adown, "field 'cameraCardAdown'", ImageView.class);
    view2131296361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlOtherIdPhoto = Utils.findRequiredViewAsType(source, R.id.rl_other_id_photo, "field 'rlOtherIdPhoto'", RelativeLayout.class);
    target.tvAccountTip = Utils.findRequiredViewAsType(source, R.id.tv_account_tip, "field 'tvAccountTip'", TextView.class);
    target.tvBranchName = Utils.findRequiredViewAsType(source, R.id.tv_branch_name, "field 'tvBranchName'", TextView.class);
    target.tvOtherDate = Utils.findRequiredViewAsType(source, R.id.tv_other_date, "field 'tvOtherDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_other_date, "field 'rlOtherDate' and method 'onViewClicked'");
    target.rlOtherDate = Utils.castView(view, R.id.rl_other_date, "field 'rlOtherDate'", RelativeLayout.class);
    view2131297232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOtherDelegate = Utils.findRequiredViewAsType(source, R.id.tv_other_delegate, "field 'tvOtherDelegate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_other_delegate_tip, "field 'rlOtherDelegateTip' and method 'onViewClicked'");
    target.rlOtherDelegateTip = Utils.castView(view, R.id.rl_other_delegate_tip, "field 'rlOtherDelegateTip'", RelativeLayout.class);
    view2131297234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_upload_delegate, "field 'rlUploadDelegate' and method 'onViewClicked'");
    target.rlUploadDelegate = Utils.castView(view, R.id.rl_upload_delegate, "field 'rlUploadDelegate'", RelativeLayout.class);
    view2131297272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_show_delegate, "field 'ivShowDelegate' and method 'onViewClicked'");
    target.ivShowDelegate = Utils.castView(view, R.id.iv_show_delegate, "field 'ivShowDelegate'", ImageView.class);
    view2131296773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_other_delegate_container, "field 'rlOtherDelegateContainer' and method 'onViewClicked'");
    target.rlOtherDelegateContainer = Utils.castView(view, R.id.rl_other_delegate_container, "field 'rlOtherDelegateContainer'", RelativeLayout.class);
    view2131297233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBottomTip = Utils.findRequiredViewAsType(source, R.id.tv_bottom_tip, "field 'tvBottomTip'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // Bound only for its click: the lookup result is kept in this binding and never assigned to
    // the activity.
    view = Utils.findRequiredView(source, R.id.top_back, "method 'onViewClicked'");
    rl_top_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_choose_bankname, "method 'onViewClicked'");
    rl_choose_bankname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_choose_address, "method 'onViewClicked'");
    rl_choose_address = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_scan_id, "method 'onViewClicked'");
    rl_scan_id = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_scan_bank, "method 'onViewClicked'");
    rl_scan_bank = view;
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
    AddBankCardActivity target = this.target;
    // Calling unbind twice lands here, because the first call has already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the teardown, so a failure later in this method still counts as
    // unbound.
    this.target = null;

    // Once these fields are null the activity no longer holds its views, so any use of them after
    // unbind throws a NullPointerException.
    target.tvTitleContent = null;
    target.etCardNumber = null;
    target.tvBankname = null;
    target.etUsername = null;
    target.etBankcardAddress = null;
    target.etBankcardName = null;
    target.btnConfirm = null;
    target.ckSelf = null;
    target.tvSelf = null;
    target.llCkLeft = null;
    target.ckOther = null;
    target.tvOther = null;
    target.llCkRight = null;
    target.etIdNumber = null;
    target.rlOtherIdNumber = null;
    target.tvNameTip = null;
    target.ivCardFont = null;
    target.rlCardFont = null;
    target.cameraCardFont = null;
    target.ivCardAdown = null;
    target.rlCardAdown = null;
    target.cameraCardAdown = null;
    target.rlOtherIdPhoto = null;
    target.tvAccountTip = null;
    target.tvBranchName = null;
    target.tvOtherDate = null;
    target.rlOtherDate = null;
    target.tvOtherDelegate = null;
    target.rlOtherDelegateTip = null;
    target.rlUploadDelegate = null;
    target.ivShowDelegate = null;
    target.rlOtherDelegateContainer = null;
    target.tvBottomTip = null;
    target.tvAddress = null;

    // Every listener set in the constructor is detached and its reference dropped, so the views no
    // longer point back to the activity through the anonymous listeners.
    view2131296342.setOnClickListener(null);
    view2131296342 = null;
    view2131296862.setOnClickListener(null);
    view2131296862 = null;
    view2131296863.setOnClickListener(null);
    view2131296863 = null;
    view2131297183.setOnClickListener(null);
    view2131297183 = null;
    view2131296363.setOnClickListener(null);
    view2131296363 = null;
    view2131297180.setOnClickListener(null);
    view2131297180 = null;
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
    view2131297232.setOnClickListener(null);
    view2131297232 = null;
    view2131297234.setOnClickListener(null);
    view2131297234 = null;
    view2131297272.setOnClickListener(null);
    view2131297272 = null;
    view2131296773.setOnClickListener(null);
    view2131296773 = null;
    view2131297233.setOnClickListener(null);
    view2131297233 = null;
    rl_top_back.setOnClickListener(null);
    rl_top_back = null;
    rl_choose_bankname.setOnClickListener(null);
    rl_choose_bankname = null;
    rl_choose_address.setOnClickListener(null);
    rl_choose_address = null;
    rl_scan_id.setOnClickListener(null);
    rl_scan_id = null;
    rl_scan_bank.setOnClickListener(null);
    rl_scan_bank = null;
  }
}
