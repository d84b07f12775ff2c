/*
 * Connects ChildeCommentActivity's view fields to views found by id under a root view, which is
 * either the window's decor view or a root passed in. The close, praise and publish views also get
 * click listeners that call onViewClicked. Those three views are kept so that unbind can detach
 * their listeners. unbind also nulls every field, and calling it a second time throws.
 */
package com.torvomex.driver.ui.message.communite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.R;
import com.torvomex.driver.widget.FolderTextView;

public class ChildeCommentActivity_ViewBinding implements Unbinder{
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ChildeCommentActivity target;

  /**
   * Kept only so unbind can remove the click listeners from these views.
   */
  private View ivPopCloseView;
  private View llPopPraiseView;
  private View tvPublishView;

  @UiThread
  public ChildeCommentActivity_ViewBinding(ChildeCommentActivity target){
    // Searches the whole window decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChildeCommentActivity_ViewBinding(final ChildeCommentActivity target, View source){
    this.target=target;

    View view;
    // findRequiredView throws when the id is absent; the message names the field and the click
    // method bound to it.
    view=Utils.findRequiredView(source, R.id.iv_pop_close, "field 'ivPopClose' and method 'onViewClicked'");
    target.ivPopClose=Utils.castView(view, R.id.iv_pop_close, "field 'ivPopClose'", ImageView.class);
    ivPopCloseView=view;
    // The debouncing listener drops a repeat click that arrives before the first one has been
    // handled, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener(){
      @Override
      public void doClick(View clicked){
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler are looked up and cast in one step.
    target.tvPopTitle=Utils.findRequiredViewAsType(source, R.id.tv_pop_title, "field 'tvPopTitle'", TextView.class);
    target.ivPopIcon=Utils.findRequiredViewAsType(source, R.id.iv_pop_icon, "field 'ivPopIcon'", ImageView.class);
    target.tvPopName=Utils.findRequiredViewAsType(source, R.id.tv_pop_name, "field 'tvPopName'", TextView.class);
    target.tvPopTime=Utils.findRequiredViewAsType(source, R.id.tv_pop_time, "field 'tvPopTime'", TextView.class);
    target.tvPopSpanner=Utils.findRequiredViewAsType(source, R.id.tv_pop_spanner, "field 'tvPopSpanner'", FolderTextView.class);
    target.ivPopPrise=Utils.findRequiredViewAsType(source, R.id.iv_pop_prise, "field 'ivPopPrise'", ImageView.class);
    target.tvPopFirstNumber=Utils.findRequiredViewAsType(source, R.id.tv_pop_first_number, "field 'tvPopFirstNumber'", TextView.class);
    view=Utils.findRequiredView(source, R.id.ll_pop_praise, "field 'llPopPraise' and method 'onViewClicked'");
    target.llPopPraise=Utils.castView(view, R.id.ll_pop_praise, "field 'llPopPraise'", LinearLayout.class);
    llPopPraiseView=view;
    view.setOnClickListener(new DebouncingOnClickListener(){
      @Override
      public void doClick(View clicked){
        target.onViewClicked(clicked);
      }
    });
    target.easyrecyclerviewPopHor=Utils.findRequiredViewAsType(source, R.id.easyrecyclerview_pop_hor, "field 'easyrecyclerviewPopHor'", EasyRecyclerView.class);
    target.recyclerViewPopVer=Utils.findRequiredViewAsType(source, R.id.easyrecyclerview_pop, "field 'recyclerViewPopVer'", EasyRecyclerView.class);
    view=Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onViewClicked'");
    target.tvPublish=Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    tvPublishView=view;
    view.setOnClickListener(new DebouncingOnClickListener(){
      @Override
      public void doClick(View clicked){
        target.onViewClicked(clicked);
      }
    });
    target.ivShareClick=Utils.findRequiredViewAsType(source, R.id.iv_share_click, "field 'ivShareClick'", ImageView.class);
    target.ivBottomPrise=Utils.findRequiredViewAsType(source, R.id.iv_bottom_prise, "field 'ivBottomPrise'", ImageView.class);
    target.llComment=Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", RelativeLayout.class);
    target.view=Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", TextView.class);
    target.etComment=Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.llBottomComment=Utils.findRequiredViewAsType(source, R.id.ll_bottom_comment, "field 'llBottomComment'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind(){
    ChildeCommentActivity target=this.target;
    // A second unbind throws instead of silently doing nothing.
    if(target==null){throw new IllegalStateException("Bindings already cleared.");}
    this.target=null;

    // Clearing the fields stops the activity from holding on to its views after unbinding.
    target.ivPopClose=null;
    target.tvPopTitle=null;
    target.ivPopIcon=null;
    target.tvPopName=null;
    target.tvPopTime=null;
    target.tvPopSpanner=null;
    target.ivPopPrise=null;
    target.tvPopFirstNumber=null;
    target.llPopPraise=null;
    target.easyrecyclerviewPopHor=null;
    target.recyclerViewPopVer=null;
    target.tvPublish=null;
    target.ivShareClick=null;
    target.ivBottomPrise=null;
    target.llComment=null;
    target.view=null;
    target.etComment=null;
    target.llBottomComment=null;

    // Detaches the click listeners so the views no longer reach onViewClicked.
    ivPopCloseView.setOnClickListener(null);
    ivPopCloseView=null;
    llPopPraiseView.setOnClickListener(null);
    llPopPraiseView=null;
    tvPublishView.setOnClickListener(null);
    tvPublishView=null;
  }
}
