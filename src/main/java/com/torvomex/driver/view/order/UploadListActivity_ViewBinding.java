/*
 * Binds the views of the upload screen's layout to fields of UploadListActivity and sends
 * seventeen clickable views to its single onViewClicked handler, using ButterKnife's Utils lookups
 * and DebouncingOnClickListener. A constructor looks up each view by id, casts it to its field's
 * type and stores it on the activity; for clickable views it also keeps the view in a local field
 * and attaches a listener. unbind undoes both halves: it nulls the activity's fields, then
 * detaches every listener through the locally kept views. One instance binds once and can be
 * unbound only once.
 */
package com.torvomex.driver.view.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.driver.R;

/**
 * Implements Unbinder so the activity can release its view references with one unbind call when
 * its views are torn down.
 */
public class UploadListActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it stays non-null from construction until unbind, which uses null
   * here to detect a repeated call.
   */
  private UploadListActivity target;

  /**
   * Keeps the rlBack view so unbind can clear its listener even after the activity's own rlBack
   * field has been nulled; each view field below plays the same role for one clickable view.
   */
  private View view2131296943;

  /**
   * Holds llDateClick, assigned in the constructor together with its click listener.
   */
  private View view2131296732;

  /**
   * Holds llUnloadDateClick for later listener removal.
   */
  private View view2131296788;

  private View view2131296567;

  private View view2131296568;

  private View view2131296710;

  private View view2131296637;

  private View view2131296638;

  private View view2131296791;

  private View view2131296706;

  private View view2131296764;

  /**
   * Holds tvSubmit; its listener, like all the others, routes to onViewClicked rather than to a
   * submit-specific method.
   */
  private View view2131297249;

  private View view2131296610;

  private View view2131296636;

  private View view2131296757;

  private View view2131296929;

  private View view2131296770;

  /**
   * Binds against the window's decor view, so it only finds the layout's views if it runs after
   * the activity has set its content view; otherwise the first required lookup fails.
   */
  @UiThread
  public UploadListActivity_ViewBinding(UploadListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Resolves every view under source in a fixed order; a missing id or a view of the wrong class
   * makes the lookup throw, and bindings made before that point stay on the target.
   */
  @UiThread
  public UploadListActivity_ViewBinding(final UploadListActivity target, View source) {
    // Stored first so unbind has a target to clear even though the listeners capture the final
    // parameter directly.
    this.target = target;

    // Scratch reference reused for each clickable view: it is looked up, cast into the target's
    // field, kept in a view field and given a listener.
    View view;
    // findRequiredView throws when the id is absent under source, and the description string names
    // both the field and the method that needed it.
    view = Utils.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    view2131296943 = view;
    // Every listener in this constructor forwards the clicked view to the same onViewClicked, so
    // that method has to tell the seventeen sources apart, for example by view id.
    // DebouncingOnClickListener drops a click that arrives before the re-enable posted after the
    // previous debounced click has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without listeners are looked up and cast in one step; none of them is kept in a view
    // field because unbind only needs to null the target's field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivStateBg = Utils.findRequiredViewAsType(source, R.id.ivStateBg, "field 'ivStateBg'", ImageView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.ivState, "field 'ivState'", ImageView.class);
    target.tvStateText = Utils.findRequiredViewAsType(source, R.id.tvStateText, "field 'tvStateText'", TextView.class);
    target.tvStateDateTip = Utils.findRequiredViewAsType(source, R.id.tvStateDateTip, "field 'tvStateDateTip'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
    target.tvLoadTip = Utils.findRequiredViewAsType(source, R.id.tvLoadTip, "field 'tvLoadTip'", TextView.class);
    target.tvLoadAddress = Utils.findRequiredViewAsType(source, R.id.tvLoadAddress, "field 'tvLoadAddress'", TextView.class);
    target.tvLoadCompany = Utils.findRequiredViewAsType(source, R.id.tvLoadCompany, "field 'tvLoadCompany'", TextView.class);
    target.tvUnLoadTip = Utils.findRequiredViewAsType(source, R.id.tvUnLoadTip, "field 'tvUnLoadTip'", TextView.class);
    target.tvUnLoadAddress = Utils.findRequiredViewAsType(source, R.id.tvUnLoadAddress, "field 'tvUnLoadAddress'", TextView.class);
    target.tvUnLoadCompany = Utils.findRequiredViewAsType(source, R.id.tvUnLoadCompany, "field 'tvUnLoadCompany'", TextView.class);
    target.tvAssignDate = Utils.findRequiredViewAsType(source, R.id.tvAssignDate, "field 'tvAssignDate'", TextView.class);
    target.tvTypeAndWeight = Utils.findRequiredViewAsType(source, R.id.tvTypeAndWeight, "field 'tvTypeAndWeight'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvDateTip = Utils.findRequiredViewAsType(source, R.id.tvDateTip, "field 'tvDateTip'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    // llDateClick is a clickable row; the date it affects is shown in tvDate, bound just above,
    // but only onViewClicked decides what a click does.
    view = Utils.findRequiredView(source, R.id.llDateClick, "field 'llDateClick' and method 'onViewClicked'");
    target.llDateClick = Utils.castView(view, R.id.llDateClick, "field 'llDateClick'", LinearLayout.class);
    view2131296732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWeightTip = Utils.findRequiredViewAsType(source, R.id.tvWeightTip, "field 'tvWeightTip'", TextView.class);
    // etWeight is the only EditText bound here; reading or validating its text is left to the
    // activity.
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.etWeight, "field 'etWeight'", EditText.class);
    target.tvUnloadDate = Utils.findRequiredViewAsType(source, R.id.tvUnloadDate, "field 'tvUnloadDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llUnloadDateClick, "field 'llUnloadDateClick' and method 'onViewClicked'");
    target.llUnloadDateClick = Utils.castView(view, R.id.llUnloadDateClick, "field 'llUnloadDateClick'", LinearLayout.class);
    view2131296788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View without a cast, so any view class under this id is accepted.
    target.llUnloadDateLine = Utils.findRequiredView(source, R.id.llUnloadDateLine, "field 'llUnloadDateLine'");
    target.tvBillTitle = Utils.findRequiredViewAsType(source, R.id.tvBillTitle, "field 'tvBillTitle'", TextView.class);
    // ivBill, ivBillClose and llBillChildClick are three separate clickable views in the bill
    // section, each with its own listener and view field.
    view = Utils.findRequiredView(source, R.id.ivBill, "field 'ivBill' and method 'onViewClicked'");
    target.ivBill = Utils.castView(view, R.id.ivBill, "field 'ivBill'", ImageView.class);
    view2131296567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBillClose, "field 'ivBillClose' and method 'onViewClicked'");
    target.ivBillClose = Utils.castView(view, R.id.ivBillClose, "field 'ivBillClose'", ImageView.class);
    view2131296568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llBillChildClick follows the same find, cast, store, listen sequence as the two bill images
    // before it.
    view = Utils.findRequiredView(source, R.id.llBillChildClick, "field 'llBillChildClick' and method 'onViewClicked'");
    target.llBillChildClick = Utils.castView(view, R.id.llBillChildClick, "field 'llBillChildClick'", LinearLayout.class);
    view2131296710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The water-picture section repeats the bill pattern: a container and title with no listener,
    // then an image, a close image and a child row that are clickable.
    target.rlWaterPicCon = Utils.findRequiredViewAsType(source, R.id.rlWaterPicCon, "field 'rlWaterPicCon'", RelativeLayout.class);
    target.tvWaterPicTitle = Utils.findRequiredViewAsType(source, R.id.tvWaterPicTitle, "field 'tvWaterPicTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivWaterPic, "field 'ivWaterPic' and method 'onViewClicked'");
    target.ivWaterPic = Utils.castView(view, R.id.ivWaterPic, "field 'ivWaterPic'", ImageView.class);
    view2131296637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivWaterPicClose, "field 'ivWaterPicClose' and method 'onViewClicked'");
    target.ivWaterPicClose = Utils.castView(view, R.id.ivWaterPicClose, "field 'ivWaterPicClose'", ImageView.class);
    view2131296638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llWaterPicChildClick, "field 'llWaterPicChildClick' and method 'onViewClicked'");
    target.llWaterPicChildClick = Utils.castView(view, R.id.llWaterPicChildClick, "field 'llWaterPicChildClick'", LinearLayout.class);
    view2131296791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The bank logo, tip, name and number views are display only; llBankClick below is the
    // clickable part of that section.
    target.ivBankLogo = Utils.findRequiredViewAsType(source, R.id.ivBankLogo, "field 'ivBankLogo'", ImageView.class);
    target.tvBankTip = Utils.findRequiredViewAsType(source, R.id.tvBankTip, "field 'tvBankTip'", TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tvBankName, "field 'tvBankName'", TextView.class);
    target.tvBankNo = Utils.findRequiredViewAsType(source, R.id.tvBankNo, "field 'tvBankNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llBankClick, "field 'llBankClick' and method 'onViewClicked'");
    target.llBankClick = Utils.castView(view, R.id.llBankClick, "field 'llBankClick'", LinearLayout.class);
    view2131296706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBankContainer = Utils.findRequiredViewAsType(source, R.id.llBankContainer, "field 'llBankContainer'", LinearLayout.class);
    // The field keeps the identifier's spelling llNoBankConatiner, and the layout id must use the
    // same spelling or this lookup throws.
    view = Utils.findRequiredView(source, R.id.llNoBankConatiner, "field 'llNoBankConatiner' and method 'onViewClicked'");
    target.llNoBankConatiner = Utils.castView(view, R.id.llNoBankConatiner, "field 'llNoBankConatiner'", LinearLayout.class);
    view2131296764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ckProtocol gets no click listener here; the clickable protocol row is llProtocol, bound at
    // the end.
    target.ckProtocol = Utils.findRequiredViewAsType(source, R.id.ckProtocol, "field 'ckProtocol'", CheckBox.class);
    // tvSubmit is a TextView used as a button; its clicks also go through onViewClicked.
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    view2131297249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // scrollView and rlTopTitle are bound without listeners, so any scroll or title handling
    // happens in the activity.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.rlTopTitle = Utils.findRequiredViewAsType(source, R.id.rlTopTitle, "field 'rlTopTitle'", RelativeLayout.class);
    target.tvPlanDateTip = Utils.findRequiredViewAsType(source, R.id.tvPlanDateTip, "field 'tvPlanDateTip'", TextView.class);
    target.llUnLoadLocalCon = Utils.findRequiredViewAsType(source, R.id.llUnLoadLocalCon, "field 'llUnLoadLocalCon'", LinearLayout.class);
    target.tvBillUpLoadTip = Utils.findRequiredViewAsType(source, R.id.tvBillUpLoadTip, "field 'tvBillUpLoadTip'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.tvBillLoadVideoTitle = Utils.findRequiredViewAsType(source, R.id.tvBillLoadVideoTitle, "field 'tvBillLoadVideoTitle'", TextView.class);
    // videoView is bound without a listener; play and close actions come from the clickable image
    // views that follow.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
    target.ivShowVideoThumb = Utils.findRequiredViewAsType(source, R.id.ivShowVideoThumb, "field 'ivShowVideoThumb'", ImageView.class);
    // ivLoadVideoClose, ivVideoPlay, llLoadVideoChild and rlLoadVideoContainer each get their own
    // listener, so a click on the container and a click on a child inside it are separate
    // onViewClicked calls.
    view = Utils.findRequiredView(source, R.id.ivLoadVideoClose, "field 'ivLoadVideoClose' and method 'onViewClicked'");
    target.ivLoadVideoClose = Utils.castView(view, R.id.ivLoadVideoClose, "field 'ivLoadVideoClose'", ImageView.class);
    view2131296610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivVideoPlay, "field 'ivVideoPlay' and method 'onViewClicked'");
    target.ivVideoPlay = Utils.castView(view, R.id.ivVideoPlay, "field 'ivVideoPlay'", ImageView.class);
    view2131296636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llLoadVideoChild, "field 'llLoadVideoChild' and method 'onViewClicked'");
    target.llLoadVideoChild = Utils.castView(view, R.id.llLoadVideoChild, "field 'llLoadVideoChild'", LinearLayout.class);
    view2131296757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlLoadVideoContainer is both a bound field and a click source; a RelativeLayout with a
    // listener becomes clickable.
    view = Utils.findRequiredView(source, R.id.rlLoadVideoContainer, "field 'rlLoadVideoContainer' and method 'onViewClicked'");
    target.rlLoadVideoContainer = Utils.castView(view, R.id.rlLoadVideoContainer, "field 'rlLoadVideoContainer'", RelativeLayout.class);
    view2131296929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWaterPicUpLoadTip = Utils.findRequiredViewAsType(source, R.id.tvWaterPicUpLoadTip, "field 'tvWaterPicUpLoadTip'", TextView.class);
    // The last clickable view; its view field view2131296770 is also the last one cleared in
    // unbind.
    view = Utils.findRequiredView(source, R.id.llProtocol, "field 'llProtocol' and method 'onViewClicked'");
    target.llProtocol = Utils.castView(view, R.id.llProtocol, "field 'llProtocol'", LinearLayout.class);
    view2131296770 = view;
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
    // Copied into a local so the field can be nulled at once while the rest of the method still
    // reaches the activity.
    UploadListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity holds no views after
    // unbinding; the list has to change with the constructor, or a field keeps its view.
    target.rlBack = null;
    target.tvTitle = null;
    target.ivStateBg = null;
    target.ivState = null;
    target.tvStateText = null;
    target.tvStateDateTip = null;
    target.tvOrderNo = null;
    target.tvLoadTip = null;
    target.tvLoadAddress = null;
    target.tvLoadCompany = null;
    target.tvUnLoadTip = null;
    target.tvUnLoadAddress = null;
    target.tvUnLoadCompany = null;
    target.tvAssignDate = null;
    target.tvTypeAndWeight = null;
    target.tvPrice = null;
    target.tvDateTip = null;
    target.tvDate = null;
    target.llDateClick = null;
    target.tvWeightTip = null;
    target.etWeight = null;
    target.tvUnloadDate = null;
    target.llUnloadDateClick = null;
    target.llUnloadDateLine = null;
    target.tvBillTitle = null;
    target.ivBill = null;
    target.ivBillClose = null;
    target.llBillChildClick = null;
    target.rlWaterPicCon = null;
    target.tvWaterPicTitle = null;
    target.ivWaterPic = null;
    target.ivWaterPicClose = null;
    target.llWaterPicChildClick = null;
    target.ivBankLogo = null;
    target.tvBankTip = null;
    target.tvBankName = null;
    target.tvBankNo = null;
    target.llBankClick = null;
    target.llBankContainer = null;
    target.llNoBankConatiner = null;
    target.ckProtocol = null;
    target.tvSubmit = null;
    target.scrollView = null;
    target.rlTopTitle = null;
    target.tvPlanDateTip = null;
    target.llUnLoadLocalCon = null;
    target.tvBillUpLoadTip = null;
    target.tvLocation = null;
    target.tvBillLoadVideoTitle = null;
    target.videoView = null;
    target.ivShowVideoThumb = null;
    target.ivLoadVideoClose = null;
    target.ivVideoPlay = null;
    target.llLoadVideoChild = null;
    target.rlLoadVideoContainer = null;
    target.tvWaterPicUpLoadTip = null;
    target.llProtocol = null;

    // Clearing the listener breaks the link from the view back to the activity that each anonymous
    // listener captured, and nulling the field drops this binding's own reference; each pair below
    // repeats this for one clickable view.
    view2131296943.setOnClickListener(null);
    view2131296943 = null;
    view2131296732.setOnClickListener(null);
    view2131296732 = null;
    view2131296788.setOnClickListener(null);
    view2131296788 = null;
    view2131296567.setOnClickListener(null);
    view2131296567 = null;
    view2131296568.setOnClickListener(null);
    view2131296568 = null;
    view2131296710.setOnClickListener(null);
    view2131296710 = null;
    view2131296637.setOnClickListener(null);
    view2131296637 = null;
    view2131296638.setOnClickListener(null);
    view2131296638 = null;
    view2131296791.setOnClickListener(null);
    view2131296791 = null;
    view2131296706.setOnClickListener(null);
    view2131296706 = null;
    view2131296764.setOnClickListener(null);
    view2131296764 = null;
    view2131297249.setOnClickListener(null);
    view2131297249 = null;
    view2131296610.setOnClickListener(null);
    view2131296610 = null;
    view2131296636.setOnClickListener(null);
    view2131296636 = null;
    view2131296757.setOnClickListener(null);
    view2131296757 = null;
    view2131296929.setOnClickListener(null);
    view2131296929 = null;
    // With llProtocol detached, all seventeen listeners attached in the constructor have been
    // removed, matching the seventeen view fields.
    view2131296770.setOnClickListener(null);
    view2131296770 = null;
  }
}
