/*
 * Binds CarDetailActivity's annotated fields to views found by id in a source view and wires three
 * clickable views to its onViewClicked. The constructor assigns each field through Utils, which
 * fails when a required view is missing or has the wrong type. The picture row, the resubmit text
 * and the back button get debouncing listeners that forward to onViewClicked. unbind reverses all
 * of this: it clears the fields and detaches the listeners, and it may run only once.
 */
package com.torvomex.driver.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.driver.R;

public class CarDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private CarDetailActivity target;

  /**
   * The three click views are kept only so unbind can remove their listeners.
   */
  private View cardetailPicsView;

  private View tvAgainView;

  private View topBackView;

  @UiThread
  public CarDetailActivity_ViewBinding(CarDetailActivity target) {
    // The default source is the window's decor view, so setContentView must already have run or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarDetailActivity_ViewBinding(final CarDetailActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the error raised when the view is absent or of
    // another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'title'", TextView.class);
    target.cardetailId = Utils.findRequiredViewAsType(source, R.id.cardetail_id, "field 'cardetailId'", TextView.class);
    target.cardetailStatus = Utils.findRequiredViewAsType(source, R.id.cardetail_status, "field 'cardetailStatus'", TextView.class);
    target.carriageDetailMore = Utils.findRequiredViewAsType(source, R.id.carriage_detail_more, "field 'carriageDetailMore'", ImageView.class);
    // Clickable views are looked up once and then cast, so the same View both fills the field and
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.cardetail_pics, "field 'cardetailPics' and method 'onViewClicked'");
    target.cardetailPics = Utils.castView(view, R.id.cardetail_pics, "field 'cardetailPics'", RelativeLayout.class);
    cardetailPicsView = view;
    // The listener debounces rapid repeated clicks before passing the view to onViewClicked, which
    // switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardetailName = Utils.findRequiredViewAsType(source, R.id.cardetail_name, "field 'cardetailName'", TextView.class);
    target.carriageDetailPhone = Utils.findRequiredViewAsType(source, R.id.carriage_detail_phone, "field 'carriageDetailPhone'", TextView.class);
    target.carriageDetailFrameid = Utils.findRequiredViewAsType(source, R.id.carriage_detail_frameid, "field 'carriageDetailFrameid'", TextView.class);
    target.carriageDetailEnginid = Utils.findRequiredViewAsType(source, R.id.carriage_detail_enginid, "field 'carriageDetailEnginid'", TextView.class);
    target.carriageDetailBrand = Utils.findRequiredViewAsType(source, R.id.carriage_detail_brand, "field 'carriageDetailBrand'", TextView.class);
    target.carriageDetailCate = Utils.findRequiredViewAsType(source, R.id.carriage_detail_cate, "field 'carriageDetailCate'", TextView.class);
    target.carriageDetailCharacter = Utils.findRequiredViewAsType(source, R.id.carriage_detail_character, "field 'carriageDetailCharacter'", TextView.class);
    target.carriageDetailWeight = Utils.findRequiredViewAsType(source, R.id.carriage_detail_weight, "field 'carriageDetailWeight'", TextView.class);
    target.carriageDetailEnterprise = Utils.findRequiredViewAsType(source, R.id.carriage_detail_enterprise, "field 'carriageDetailEnterprise'", TextView.class);
    target.carriageDetailPromisenum = Utils.findRequiredViewAsType(source, R.id.carriage_detail_promisenum, "field 'carriageDetailPromisenum'", TextView.class);
    target.carriageDetailUsrfultime = Utils.findRequiredViewAsType(source, R.id.carriage_detail_usrfultime, "field 'carriageDetailUsrfultime'", TextView.class);
    target.rlReason = Utils.findRequiredViewAsType(source, R.id.rl_reason, "field 'rlReason'", RelativeLayout.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_again, "field 'tvAgain' and method 'onViewClicked'");
    target.tvAgain = Utils.castView(view, R.id.tv_again, "field 'tvAgain'", TextView.class);
    tvAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.carriageDetailCateLength = Utils.findRequiredViewAsType(source, R.id.carriage_detail_cate_length, "field 'carriageDetailCateLength'", TextView.class);
    // The back button has no field, so only the listener is attached and only topBackView keeps a
    // reference.
    view = Utils.findRequiredView(source, R.id.top_back, "method 'onViewClicked'");
    topBackView = view;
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
    CarDetailActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.cardetailId = null;
    target.cardetailStatus = null;
    target.carriageDetailMore = null;
    target.cardetailPics = null;
    target.cardetailName = null;
    target.carriageDetailPhone = null;
    target.carriageDetailFrameid = null;
    target.carriageDetailEnginid = null;
    target.carriageDetailBrand = null;
    target.carriageDetailCate = null;
    target.carriageDetailCharacter = null;
    target.carriageDetailWeight = null;
    target.carriageDetailEnterprise = null;
    target.carriageDetailPromisenum = null;
    target.carriageDetailUsrfultime = null;
    target.rlReason = null;
    target.tvReason = null;
    target.tvAgain = null;
    target.carriageDetailCateLength = null;

    // Listeners are removed because each one captures target, so leaving them attached would keep
    // the activity reachable from its views.
    cardetailPicsView.setOnClickListener(null);
    cardetailPicsView = null;
    tvAgainView.setOnClickListener(null);
    tvAgainView = null;
    topBackView.setOnClickListener(null);
    topBackView = null;
  }
}
