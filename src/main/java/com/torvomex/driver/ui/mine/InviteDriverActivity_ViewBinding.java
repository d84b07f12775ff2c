/*
 * Binds an InviteDriverActivity to its layout. The constructor resolves each required view under
 * the source root into the activity's fields. The five clickable views (back bar, my-invite row,
 * share, face-to-face and rule text) also get a debouncing listener that forwards the tapped view
 * to onViewClicked. Each clickable view is held here as well, so unbind can detach its listener
 * after the activity's fields are nulled. unbind may run once; a second call throws because target
 * is null.
 */
package com.torvomex.driver.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.driver.R;

public class InviteDriverActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. The null value afterwards marks the binding as
   * cleared.
   */
  private InviteDriverActivity target;

  /**
   * This and the next four fields hold the clickable views, assigned in the order back bar,
   * my-invite row, share, face-to-face, rule text. They exist only for listener removal.
   */
  private View view2131297457;

  private View view2131297229;

  private View view2131296945;

  private View view2131296890;

  private View view2131297478;

  @UiThread
  public InviteDriverActivity_ViewBinding(InviteDriverActivity target) {
    // Uses the decor view as the root, which is valid because the activity binds right after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteDriverActivity_ViewBinding(final InviteDriverActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found once, cast to the field's declared
    // type, then stored and given its listener.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    view2131297457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards the tapped view; onViewClicked switches on its id to pick the action.
        target.onViewClicked(p0);
      }
    });
    // The title and the two reward text views are plain fields with no listener. The response
    // handler fills the reward texts later.
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_invite, "field 'rlMyInvite' and method 'onViewClicked'");
    target.rlMyInvite = Utils.castView(view, R.id.rl_my_invite, "field 'rlMyInvite'", RelativeLayout.class);
    view2131297229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTextOne = Utils.findRequiredViewAsType(source, R.id.tv_text_one, "field 'tvTextOne'", TextView.class);
    target.tvTextTwo = Utils.findRequiredViewAsType(source, R.id.tv_text_two, "field 'tvTextTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onViewClicked'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    view2131296945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_face_to_face, "field 'llFaceToFace' and method 'onViewClicked'");
    target.llFaceToFace = Utils.castView(view, R.id.ll_face_to_face, "field 'llFaceToFace'", LinearLayout.class);
    view2131296890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The rule text is a TextView, yet it still receives clicks through the same forwarding
    // listener as the layout containers.
    view = Utils.findRequiredView(source, R.id.tv_activity_rule, "field 'tvActivityRule' and method 'onViewClicked'");
    target.tvActivityRule = Utils.castView(view, R.id.tv_activity_rule, "field 'tvActivityRule'", TextView.class);
    view2131297478 = view;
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
    InviteDriverActivity target = this.target;
    // Throws on a second call instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tvTitleContent = null;
    target.rlMyInvite = null;
    target.tvTextOne = null;
    target.tvTextTwo = null;
    target.llShare = null;
    target.llFaceToFace = null;
    target.tvActivityRule = null;

    // Each anonymous listener captures the activity, so clearing it here lets the views stop
    // referencing the activity once unbound.
    view2131297457.setOnClickListener(null);
    view2131297457 = null;
    view2131297229.setOnClickListener(null);
    view2131297229 = null;
    view2131296945.setOnClickListener(null);
    view2131296945 = null;
    view2131296890.setOnClickListener(null);
    view2131296890 = null;
    view2131297478.setOnClickListener(null);
    view2131297478 = null;
  }
}
