/*
 * Connects SuggestionActivity's view fields to the views in its layout and routes clicks on the
 * picture button, the submit button and the back button to the activity's onViewClicked. The views
 * that carry listeners are kept so unbind can detach them. unbind clears the activity's fields and
 * the listeners, and it may run only once.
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

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.R;

public class SuggestionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private SuggestionActivity target;

  /**
   * The clickable views are held here only so unbind can remove their listeners; top_back has no
   * matching field in the activity.
   */
  private View suggestIvView;

  private View suggestSubmitView;

  private View topBackView;

  @UiThread
  public SuggestionActivity_ViewBinding(SuggestionActivity target) {
    // Uses the window's decor view as the root for finding every bound view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuggestionActivity_ViewBinding(final SuggestionActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at once if the layout lacks the id or the view has a different type.
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.suggestEt = Utils.findRequiredViewAsType(source, R.id.suggest_et, "field 'suggestEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.suggest_iv, "field 'suggestIv' and method 'onViewClicked'");
    target.suggestIv = Utils.castView(view, R.id.suggest_iv, "field 'suggestIv'", ImageView.class);
    suggestIvView = view;
    // ButterKnife's debouncing listener drops repeated taps that come in too quickly, so one tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecycleview, "field 'easyrecycleview'", EasyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.suggest_submit, "field 'suggestSubmit' and method 'onViewClicked'");
    target.suggestSubmit = Utils.castView(view, R.id.suggest_submit, "field 'suggestSubmit'", TextView.class);
    suggestSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    SuggestionActivity target = this.target;
    // A second call throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleContent = null;
    target.suggestEt = null;
    target.suggestIv = null;
    target.easyrecycleview = null;
    target.suggestSubmit = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    suggestIvView.setOnClickListener(null);
    suggestIvView = null;
    suggestSubmitView.setOnClickListener(null);
    suggestSubmitView = null;
    topBackView.setOnClickListener(null);
    topBackView = null;
  }
}
