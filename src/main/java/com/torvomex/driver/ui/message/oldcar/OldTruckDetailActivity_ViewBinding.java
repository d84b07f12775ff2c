/*
 * Connects OldTruckDetailActivity to its layout. The constructor looks up each view by id under a
 * root and writes it into the activity's matching field. For the five clickable views it also
 * installs a listener that forwards the tapped view to onViewClicked, and keeps its own reference
 * to each view so unbind can detach it. unbind reverses all of this once, leaving the activity
 * with null fields and the views without listeners. The activity's fields must therefore be
 * visible to this class rather than private.
 */
package com.torvomex.driver.ui.message.oldcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.R;

public class OldTruckDetailActivity_ViewBinding implements Unbinder {
  private OldTruckDetailActivity target;

  /**
   * References to the clickable views are held apart from the activity's fields, so the listeners
   * can still be removed after unbind nulls those fields.
   */
  private View topBackView;
  private View rlShareView;
  private View rlFollowView;
  private View tvGoShopView;
  private View tvCallView;

  /**
   * The root is the window's decor view, so this form is only usable after the activity has called
   * setContentView.
   */
  @UiThread
  public OldTruckDetailActivity_ViewBinding(OldTruckDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OldTruckDetailActivity_ViewBinding(final OldTruckDetailActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found once as a plain View and then cast,
    // so the same object serves the field and the listener. A missing id, or a view of the wrong
    // class, makes the lookup or the cast throw with the quoted description.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    topBackView = view;
    // Every handler here passes the clicked view, so onViewClicked must tell the five targets
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_share, "field 'rlShare' and method 'onViewClicked'");
    target.rlShare = Utils.castView(view, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
    rlShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The photo list must be an EasyRecyclerView in the layout; a different widget class there
    // would make this lookup throw.
    target.easyrecycleviewPhoto = Utils.findRequiredViewAsType(source, R.id.easyrecycleview_photo, "field 'easyrecycleviewPhoto'", EasyRecyclerView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTruckBrand = Utils.findRequiredViewAsType(source, R.id.tv_truck_brand, "field 'tvTruckBrand'", TextView.class);
    target.ivHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_headIcon, "field 'ivHeadIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTruckCate = Utils.findRequiredViewAsType(source, R.id.tv_truck_cate, "field 'tvTruckCate'", TextView.class);
    target.tvTruckMil = Utils.findRequiredViewAsType(source, R.id.tv_truck_mil, "field 'tvTruckMil'", TextView.class);
    target.tvTruckLength = Utils.findRequiredViewAsType(source, R.id.tv_truck_length, "field 'tvTruckLength'", TextView.class);
    target.tvTruckAttribute = Utils.findRequiredViewAsType(source, R.id.tv_truck_attribute, "field 'tvTruckAttribute'", TextView.class);
    target.tvTruckStandard = Utils.findRequiredViewAsType(source, R.id.tv_truck_standard, "field 'tvTruckStandard'", TextView.class);
    target.tvTruckEngin = Utils.findRequiredViewAsType(source, R.id.tv_truck_engin, "field 'tvTruckEngin'", TextView.class);
    target.tvTruckP = Utils.findRequiredViewAsType(source, R.id.tv_truck_p, "field 'tvTruckP'", TextView.class);
    target.tvTruckIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_truck_introduce, "field 'tvTruckIntroduce'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    // rlFollow follows the same pattern as topBack: one lookup, a cast, and a stored reference for
    // unbind.
    view = Utils.findRequiredView(source, R.id.rl_follow, "field 'rlFollow' and method 'onViewClicked'");
    target.rlFollow = Utils.castView(view, R.id.rl_follow, "field 'rlFollow'", RelativeLayout.class);
    rlFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvViewNumber = Utils.findRequiredViewAsType(source, R.id.tv_view_number, "field 'tvViewNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_shop, "field 'tvGoShop' and method 'onViewClicked'");
    target.tvGoShop = Utils.castView(view, R.id.tv_go_shop, "field 'tvGoShop'", TextView.class);
    tvGoShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvCall is the last clickable view bound here. A new clickable view needs a field in the
    // activity, a listener here and a matching detach in unbind.
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onViewClicked'");
    target.tvCall = Utils.castView(view, R.id.tv_call, "field 'tvCall'", TextView.class);
    tvCallView = view;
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
    OldTruckDetailActivity target = this.target;
    // Calling unbind twice fails here, since target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity keeps no references to its views after unbind.
    target.topBack = null;
    target.tvTitleContent = null;
    target.rlShare = null;
    target.easyrecycleviewPhoto = null;
    target.tvPrice = null;
    target.tvTruckBrand = null;
    target.ivHeadIcon = null;
    target.tvName = null;
    target.tvTruckCate = null;
    target.tvTruckMil = null;
    target.tvTruckLength = null;
    target.tvTruckAttribute = null;
    target.tvTruckStandard = null;
    target.tvTruckEngin = null;
    target.tvTruckP = null;
    target.tvTruckIntroduce = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.rlFollow = null;
    target.tvViewNumber = null;
    target.tvGoShop = null;
    target.tvCall = null;

    // Listeners are detached through the stored references, because the activity's own fields are
    // already null at this point.
    topBackView.setOnClickListener(null);
    topBackView = null;
    rlShareView.setOnClickListener(null);
    rlShareView = null;
    rlFollowView.setOnClickListener(null);
    rlFollowView = null;
    tvGoShopView.setOnClickListener(null);
    tvGoShopView = null;
    tvCallView.setOnClickListener(null);
    tvCallView = null;
  }
}
