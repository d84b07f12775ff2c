/*
 * Connects OrderDetailActivity to its layout. The constructor looks up each required view by id
 * under a source view and stores it in the matching activity field. For nine of those views it
 * also attaches a debounced click listener that passes the clicked view to the activity's single
 * onViewClicked(View) handler. The clickable views are also kept in this object's own fields, so
 * unbind can later detach their listeners. unbind reverses the whole binding: it clears every
 * activity field and listener, and it may run only once, because it nulls the target reference
 * first.
 */
package com.torvomex.driver.view.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.driver.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills. It is set in the constructor and nulled by unbind,
   * so a null here means the binding has already been released.
   */
  private OrderDetailActivity target;

  /**
   * Views that carry a click listener are held here, apart from the activity fields, so unbind can
   * still reach them after it has nulled those fields. rlCopy and ivCopy have no activity field at
   * all, so these are their only references.
   */
  private View rlBackView;

  private View tvUploadView;

  private View ivLoadPicView;

  private View ivUnLoadScenePicView;

  private View ivUnLoadPicView;

  private View ivUnLoadVerifyDriverImageView;

  private View llProtocolView;

  private View rlCopyView;

  private View ivCopyView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the activity must already have set a
    // content layout that contains every id below. Otherwise the first required lookup fails and
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds views in layout order. Each lookup's description string names the field and/or method,
   * and it appears in the exception message when an id is missing or the view has the wrong type.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view: the view is found, cast into the activity
    // field, saved in a local field, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier click from any such
    // listener is still pending. A rapid double tap therefore runs onViewClicked once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so onViewClicked can branch on its id. Every clickable view in
        // this class routes to this same method.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and type-checked in one step. A layout that uses a
    // different widget type fails here, and the message names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvLoadTip = Utils.findRequiredViewAsType(source, R.id.tvLoadTip, "field 'tvLoadTip'", TextView.class);
    target.tvLoadAddress = Utils.findRequiredViewAsType(source, R.id.tvLoadAddress, "field 'tvLoadAddress'", TextView.class);
    target.tvLoadCompany = Utils.findRequiredViewAsType(source, R.id.tvLoadCompany, "field 'tvLoadCompany'", TextView.class);
    target.tvUnLoadTip = Utils.findRequiredViewAsType(source, R.id.tvUnLoadTip, "field 'tvUnLoadTip'", TextView.class);
    target.tvUnLoadAddress = Utils.findRequiredViewAsType(source, R.id.tvUnLoadAddress, "field 'tvUnLoadAddress'", TextView.class);
    target.tvUnLoadCompany = Utils.findRequiredViewAsType(source, R.id.tvUnLoadCompany, "field 'tvUnLoadCompany'", TextView.class);
    target.ckProtocol = Utils.findRequiredViewAsType(source, R.id.ckProtocol, "field 'ckProtocol'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tvUpload, "field 'tvUpload' and method 'onViewClicked'");
    target.tvUpload = Utils.castView(view, R.id.tvUpload, "field 'tvUpload'", TextView.class);
    tvUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivStateBg = Utils.findRequiredViewAsType(source, R.id.ivStateBg, "field 'ivStateBg'", ImageView.class);
    target.ivStateCenterImg = Utils.findRequiredViewAsType(source, R.id.ivStateCenterImg, "field 'ivStateCenterImg'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.rlTopTitle = Utils.findRequiredViewAsType(source, R.id.rlTopTitle, "field 'rlTopTitle'", RelativeLayout.class);
    target.tvTopState = Utils.findRequiredViewAsType(source, R.id.tvTopState, "field 'tvTopState'", TextView.class);
    target.tvTopStateDetail = Utils.findRequiredViewAsType(source, R.id.tvTopStateDetail, "field 'tvTopStateDetail'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
    target.tvPointDate = Utils.findRequiredViewAsType(source, R.id.tvPointDate, "field 'tvPointDate'", TextView.class);
    target.tvCateWeight = Utils.findRequiredViewAsType(source, R.id.tvCateWeight, "field 'tvCateWeight'", TextView.class); 
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.llGoodsInfoCon = Utils.findRequiredViewAsType(source, R.id.llGoodsInfoCon, "field 'llGoodsInfoCon'", LinearLayout.class);
    target.tvLoadTime = Utils.findRequiredViewAsType(source, R.id.tvLoadTime, "field 'tvLoadTime'", TextView.class);
    target.tvPlanUnloadTime = Utils.findRequiredViewAsType(source, R.id.tvPlanUnloadTime, "field 'tvPlanUnloadTime'", TextView.class);
    target.tvLoadWeight = Utils.findRequiredViewAsType(source, R.id.tvLoadWeight, "field 'tvLoadWeight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivLoadPic, "field 'ivLoadPic' and method 'onViewClicked'");
    target.ivLoadPic = Utils.castView(view, R.id.ivLoadPic, "field 'ivLoadPic'", ImageView.class);
    ivLoadPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivUnLoadScenePic, "field 'ivUnLoadScenePic' and method 'onViewClicked'");
    target.ivUnLoadScenePic = Utils.castView(view, R.id.ivUnLoadScenePic, "field 'ivUnLoadScenePic'", ImageView.class);
    ivUnLoadScenePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llUnLoadSceneCon = Utils.findRequiredViewAsType(source, R.id.llUnLoadSceneCon, "field 'llUnLoadSceneCon'", LinearLayout.class);
    target.tvUnLoadTime = Utils.findRequiredViewAsType(source, R.id.tvUnLoadTime, "field 'tvUnLoadTime'", TextView.class);
    target.tvUnLoadWeight = Utils.findRequiredViewAsType(source, R.id.tvUnLoadWeight, "field 'tvUnLoadWeight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivUnLoadPic, "field 'ivUnLoadPic' and method 'onViewClicked'");
    target.ivUnLoadPic = Utils.castView(view, R.id.ivUnLoadPic, "field 'ivUnLoadPic'", ImageView.class);
    ivUnLoadPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivUnLoadVerifyDriverImage, "field 'ivUnLoadVerifyDriverImage' and method 'onViewClicked'");
    target.ivUnLoadVerifyDriverImage = Utils.castView(view, R.id.ivUnLoadVerifyDriverImage, "field 'ivUnLoadVerifyDriverImage'", ImageView.class);
    ivUnLoadVerifyDriverImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llUnLoadCon = Utils.findRequiredViewAsType(source, R.id.llUnLoadCon, "field 'llUnLoadCon'", LinearLayout.class);
    target.ivBankLogo = Utils.findRequiredViewAsType(source, R.id.ivBankLogo, "field 'ivBankLogo'", ImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tvBankName, "field 'tvBankName'", TextView.class);
    target.tvBankNo = Utils.findRequiredViewAsType(source, R.id.tvBankNo, "field 'tvBankNo'", TextView.class);
    target.tvBankBranchName = Utils.findRequiredViewAsType(source, R.id.tvBankBranchName, "field 'tvBankBranchName'", TextView.class);
    target.llBankCon = Utils.findRequiredViewAsType(source, R.id.llBankCon, "field 'llBankCon'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llProtocol, "field 'llProtocol' and method 'onViewClicked'");
    target.llProtocol = Utils.castView(view, R.id.llProtocol, "field 'llProtocol'", LinearLayout.class);
    llProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLoadCon = Utils.findRequiredViewAsType(source, R.id.llLoadCon, "field 'llLoadCon'", LinearLayout.class);
    target.rlBottomBtn = Utils.findRequiredViewAsType(source, R.id.rlBottomBtn, "field 'rlBottomBtn'", RelativeLayout.class);
    target.ivLoadVideo = Utils.findRequiredViewAsType(source, R.id.ivLoadVideo, "field 'ivLoadVideo'", ImageView.class);
    target.llLoadVideoCon = Utils.findRequiredViewAsType(source, R.id.llLoadVideoCon, "field 'llLoadVideoCon'", LinearLayout.class);
    // rlCopy and ivCopy are only clickable and are not stored on the activity, so the description
    // names just the method.
    view = Utils.findRequiredView(source, R.id.rlCopy, "method 'onViewClicked'");
    rlCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCopy, "method 'onViewClicked'");
    ivCopyView = view;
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
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the cleanup marks the binding as released, which is what makes the
    // guard above reject a repeat call.
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.tvLoadTip = null;
    target.tvLoadAddress = null;
    target.tvLoadCompany = null;
    target.tvUnLoadTip = null;
    target.tvUnLoadAddress = null;
    target.tvUnLoadCompany = null;
    target.ckProtocol = null;
    target.tvUpload = null;
    target.ivStateBg = null;
    target.ivStateCenterImg = null;
    target.scrollView = null;
    target.rlTopTitle = null;
    target.tvTopState = null;
    target.tvTopStateDetail = null;
    target.tvOrderNo = null;
    target.tvPointDate = null;
    target.tvCateWeight = null;
    target.tvPrice = null;
    target.llGoodsInfoCon = null;
    target.tvLoadTime = null;
    target.tvPlanUnloadTime = null;
    target.tvLoadWeight = null;
    target.ivLoadPic = null;
    target.ivUnLoadScenePic = null;
    target.llUnLoadSceneCon = null;
    target.tvUnLoadTime = null;
    target.tvUnLoadWeight = null;
    target.ivUnLoadPic = null;
    target.ivUnLoadVerifyDriverImage = null;
    target.llUnLoadCon = null;
    target.ivBankLogo = null;
    target.tvBankName = null;
    target.tvBankNo = null;
    target.tvBankBranchName = null;
    target.llBankCon = null;
    target.llProtocol = null;
    target.llLoadCon = null;
    target.rlBottomBtn = null;
    target.ivLoadVideo = null;
    target.llLoadVideoCon = null;

    // Listeners are removed through the saved views, because the activity fields were nulled
    // above. Removing them also drops each anonymous listener's reference to the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvUploadView.setOnClickListener(null);
    tvUploadView = null;
    ivLoadPicView.setOnClickListener(null);
    ivLoadPicView = null;
    ivUnLoadScenePicView.setOnClickListener(null);
    ivUnLoadScenePicView = null;
    ivUnLoadPicView.setOnClickListener(null);
    ivUnLoadPicView = null;
    ivUnLoadVerifyDriverImageView.setOnClickListener(null);
    ivUnLoadVerifyDriverImageView = null;
    llProtocolView.setOnClickListener(null);
    llProtocolView = null;
    rlCopyView.setOnClickListener(null);
    rlCopyView = null;
    ivCopyView.setOnClickListener(null);
    ivCopyView = null;
  }
}
