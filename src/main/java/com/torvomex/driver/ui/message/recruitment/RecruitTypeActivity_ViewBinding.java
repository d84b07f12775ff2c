/*
 * Binds RecruitTypeActivity's back view, title and two images by view id, and routes clicks on the
 * back view and both images to onViewClicked with the clicked view. The three clickable views are
 * kept in private fields so that unbind can remove their listeners after clearing the activity's
 * four fields. A second unbind throws.
 */
package com.torvomex.driver.ui.message.recruitment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.driver.R;

public class RecruitTypeActivity_ViewBinding implements Unbinder {
  private RecruitTypeActivity target;

  private View titleLeftBackView;

  private View ivEpRecruitView;

  private View ivPersonRecruitView;

  @UiThread
  public RecruitTypeActivity_ViewBinding(RecruitTypeActivity target) {
    // Searches the activity's decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecruitTypeActivity_ViewBinding(final RecruitTypeActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception text if title_left_back is not found in the
    // layout.
    view = Utils.findRequiredView(source, R.id.title_left_back, "field 'titleLeftBack' and method 'onViewClicked'");
    target.titleLeftBack = Utils.castView(view, R.id.title_left_back, "field 'titleLeftBack'", LinearLayout.class);
    titleLeftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title has no click handler, so it is looked up and cast in a single call.
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_ep_recruit, "field 'ivEpRecruit' and method 'onViewClicked'");
    target.ivEpRecruit = Utils.castView(view, R.id.iv_ep_recruit, "field 'ivEpRecruit'", ImageView.class);
    ivEpRecruitView = view;
    // Both images share onViewClicked, and the switch there tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_person_recruit, "field 'ivPersonRecruit' and method 'onViewClicked'");
    target.ivPersonRecruit = Utils.castView(view, R.id.iv_person_recruit, "field 'ivPersonRecruit'", ImageView.class);
    ivPersonRecruitView = view;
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
    RecruitTypeActivity target = this.target;
    // Throws on a repeated unbind, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeftBack = null;
    target.titleContent = null;
    target.ivEpRecruit = null;
    target.ivPersonRecruit = null;

    // The listeners are detached and the saved views dropped, so neither this object nor those
    // views point at the activity any longer.
    titleLeftBackView.setOnClickListener(null);
    titleLeftBackView = null;
    ivEpRecruitView.setOnClickListener(null);
    ivEpRecruitView = null;
    ivPersonRecruitView.setOnClickListener(null);
    ivPersonRecruitView = null;
  }
}
