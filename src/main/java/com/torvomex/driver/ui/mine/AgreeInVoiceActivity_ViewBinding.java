/*
 * Looks up each view the activity needs by id in a given root view, stores it in the activity's
 * fields, and sends clicks on the submit button and the back area to the activity's single
 * onViewClicked(View) handler. The constructor fills everything at once. unbind later nulls those
 * fields and detaches both listeners, and it may run only once. Only the two clickable views are
 * kept here, because they are the only ones whose listeners must be removed later.
 */
package com.torvomex.driver.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.R;

public class AgreeInVoiceActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and used as the marker that the bindings are already released.
   */
  private AgreeInVoiceActivity target;

  /**
   * Kept so unbind can remove its click listener.
   */
  private View btSubmitView;
  private View titleLeftBackView;

  @UiThread
  public AgreeInVoiceActivity_ViewBinding(AgreeInVoiceActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout
    // hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreeInVoiceActivity_ViewBinding(final AgreeInVoiceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.identityidTip = Utils.findRequiredViewAsType(source, R.id.identityid_tip, "field 'identityidTip'", TextView.class);
    target.etIdentityCard = Utils.findRequiredViewAsType(source, R.id.et_identity_card, "field 'etIdentityCard'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btSubmit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.btSubmit, "field 'btSubmit'", TextView.class);
    btSubmitView = view;
    // The listener is debounced, so a rapid second tap does not call the handler again. The
    // handler receives the tapped view so it can tell the two buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_left_back, "field 'titleLeftBack' and method 'onViewClicked'");
    target.titleLeftBack = Utils.castView(view, R.id.title_left_back, "field 'titleLeftBack'", LinearLayout.class);
    titleLeftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecycleview, "field 'easyrecycleview'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreeInVoiceActivity target = this.target;
    // A second unbind fails here instead of touching stale fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.identityidTip = null;
    target.etIdentityCard = null;
    target.btSubmit = null;
    target.titleLeftBack = null;
    target.titleContent = null;
    target.easyrecycleview = null;

    // Removing the listeners drops the anonymous classes' reference to the activity.
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
    titleLeftBackView.setOnClickListener(null);
    titleLeftBackView = null;
  }
}
