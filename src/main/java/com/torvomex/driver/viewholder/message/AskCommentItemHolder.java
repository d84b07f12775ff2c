/*
 * Binds a top-level ask comment to a recycled row: avatar, name, collapsible text, time, like
 * state and a preview of its child replies. setData records the bound model in boundData and
 * rebuilds every listener, since the holder is reused for different items. Reply and container
 * taps are posted as AskReplyItemModel events with the row's adapter position. On success,
 * requestPraise flips the model's praise_type; only when the holder still shows that model does it
 * repaint the icon and count and post a "praise" event carrying the new count.
 */
package com.torvomex.driver.viewholder.message;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.model.event.AskReplyItemModel;
import com.torvomex.driver.retrofit.model.service.AskCommentListModel;
import com.torvomex.driver.retrofit.model.service.PraiseNumberModel;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.utils.CommonUtils;
import com.torvomex.driver.utils.GlideUtils;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class AskCommentItemHolder extends BaseViewHolder<AskCommentListModel> {
    ImageView icon;
    LinearLayout llprise;
    ImageView prise;
    TextView number;
    TextView name;
    TextView content;
    TextView time;
    TextView reback;
    LinearLayout ll_container;

    LinearLayout llcomment1;
    LinearLayout llcomment2;
    LinearLayout llcomment3;
    TextView tvname1;
    TextView tvname2;
    TextView tvcomment1;
    TextView tvcomment2;
    TextView more;
    /**
     * Set at the start of each setData; requestPraise's callback returns early when its model no
     * longer equals this, so a recycled row is not repainted with another item's like result.
     */
    private AskCommentListModel boundData;
    public AskCommentItemHolder(ViewGroup parent) {
        super(parent, R.layout.ask_comment_detail_layout);
        icon= $(R.id.iv_icon);
        llprise = $(R.id.ll_prasie);
        prise = $(R.id.iv_prise);
        number = $(R.id.tv_praise_number);
        name = $(R.id.tv_anme);
        content = $(R.id.tv_content);
        time = $(R.id.tv_time);
        reback = $(R.id.tv_back);
        ll_container =$(R.id.ll_container);
        llcomment1 =$(R.id.ll_coomment1);
        llcomment2 =$(R.id.ll_comment2);
        llcomment3 = $(R.id.ll_comment3);
        tvname1 = $(R.id.tv_name1);
        tvname2 =$(R.id.tv_name2);
        tvcomment1 =$(R.id.tv_comment1);
        tvcomment2 =$(R.id.tv_comment2);
        more = $(R.id.tv_more);

    }

    @Override
    public void setData(final AskCommentListModel data) {
        boundData = data;
        Glide.with(getContext()).load(data.getProfile_photos()).apply(GlideUtils.getInstance().applyCircle()).into(icon);
        name.setText(data.getRealname());
        content.setText(data.getContent());
        // Short content also resets maxLines and ellipsize, undoing a four-line cap left by an
        // earlier binding of this recycled view. Example: 100 characters shows in full with no
        // toggle, while 101 is cut to four lines with an ellipsis and the expand label.
        if(data.getContent().length() <= 100){
            content.setMaxLines(Integer.MAX_VALUE);
            content.setEllipsize(null);
            more.setVisibility(View.GONE);
            more.setText("收起");
        }else{
            content.setMaxLines(4);
            content.setEllipsize(TextUtils.TruncateAt.END);
            more.setVisibility(View.VISIBLE);
            more.setText("查看全部");
        }

        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The label doubles as state: the expand label raises the cap to ten lines and
                // switches to the collapse label, and any other text puts the cap back to four.
                if (more.getText().equals("查看全部")) {
                    content.setMaxLines(10);
                    more.setText("收起");
                } else {
                    content.setMaxLines(4);
                    more.setText("查看全部");
                }
            }
        });
        time.setText(data.getCreate_time());
        number.setText(data.getLikes());
        // praise_type "0" shows the gray icon; any other value shows the red one.
        if (data.getPraise_type().equals("0")) {
            prise.setImageResource(R.mipmap.praise_big_gray);
        } else {
            prise.setImageResource(R.mipmap.praise_big_red);
        }
        llprise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a logged-in user can like, and the praise_type read here at tap time tells
                // the callback which way to flip.
                if (CommonUtils.getInstance().isLogin(getContext())) {
                    requestPraise(data.getId(), data.getPraise_type(),data);
                }
            }
        });
        // Cleared first because this listener is installed only for three or more children;
        // without the reset, a recycled row would keep the click action of a previous item.
        ll_container.setOnClickListener(null);
        // Preview up to two child replies; three or more also shows the "more" row
        if (data.getChildren()!=null && data.getChildren().size()>0){
            int currentlength =data.getChildren().size();
            if (currentlength ==0){
                ll_container.setVisibility(View.GONE);
            }else if (currentlength==1){
                ll_container.setVisibility(View.VISIBLE);
                llcomment1.setVisibility(View.VISIBLE);
                llcomment2.setVisibility(View.GONE);
                llcomment3.setVisibility(View.GONE);
                AskCommentListModel.ChildrenBean firstComment =data.getChildren().get(0);
                tvname1.setText(firstComment.getRealname()+":");
                tvcomment1.setText(firstComment.getContent());
            }else if (currentlength==2){
                ll_container.setVisibility(View.VISIBLE);
                llcomment1.setVisibility(View.VISIBLE);
                AskCommentListModel.ChildrenBean firstComment =data.getChildren().get(0);
                tvname1.setText(firstComment.getRealname()+":");
                tvcomment1.setText(firstComment.getContent());

                llcomment2.setVisibility(View.VISIBLE);
                AskCommentListModel.ChildrenBean secondComment =data.getChildren().get(1);
                tvname2.setText(secondComment.getRealname()+":");
                tvcomment2.setText(secondComment.getContent());

                llcomment3.setVisibility(View.GONE);

            }else {

                // Three or more children: the first two are shown, llcomment3 is made visible
                // without any text being set on it here, and the container becomes clickable with
                // an "item" event. Example: five children show the first and second names and
                // texts, and nothing from the other three.
                ll_container.setVisibility(View.VISIBLE);
                llcomment1.setVisibility(View.VISIBLE);
                llcomment2.setVisibility(View.VISIBLE);
                llcomment3.setVisibility(View.VISIBLE);
                AskCommentListModel.ChildrenBean firstComment =data.getChildren().get(0);
                tvname1.setText(firstComment.getRealname()+":");
                tvcomment1.setText(firstComment.getContent());
                AskCommentListModel.ChildrenBean secondComment =data.getChildren().get(1);
                tvname2.setText(secondComment.getRealname()+":");
                tvcomment2.setText(secondComment.getContent());


                ll_container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EventBus.getDefault().post(new AskReplyItemModel(getAdapterPosition(),"item"));
                    }
                });
            }

        }else {
            ll_container.setVisibility(View.GONE);
        }

       reback.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               // The position is read at click time, and the "reply" tag names the action for the
               // subscriber.
               EventBus.getDefault().post(new AskReplyItemModel(getAdapterPosition(),"reply"));
           }
       });
    }

    /**
     * The map always carries the same id/type/praise_type values, and the direction is decided
     * locally from praise. The cast requires getContext to be a BaseActivity, whose
     * lifecycleSubject is handed to toSubscribe along with DESTROY.
     */
    private void requestPraise(String id, final String praise, final AskCommentListModel data) {
        Map<String, String> map = MapUtils.createMap();
        map.put("id", id);
        map.put("type", "2");
        map.put("praise_type", "1");
        Observable<HttpResult<List<PraiseNumberModel>>> observable = Api.getDefault().praise(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<PraiseNumberModel>>(getContext()) {
            @Override
            protected void _onNext(List<PraiseNumberModel> list) {
                // The model is flipped before the staleness check so the item shows the new state
                // when it is next bound, even if this holder has moved on.
                if (praise.equals("1")) {
                    data.setPraise_type("0");
                } else {
                    data.setPraise_type("1");
                }
                // A mismatch means the holder was rebound while the request ran; returning here
                // also skips the praise event, so only a row still showing this model posts it.
                if (data != boundData) {
                    return;
                }
                if (praise.equals("1")) {
                    prise.setImageResource(R.mipmap.praise_big_gray);
                } else {
                    prise.setImageResource(R.mipmap.praise_big_red);
                    Animation anim = AnimationUtils.loadAnimation(AskCommentItemHolder.this.getContext(), R.anim.praise);
                    prise.startAnimation(anim);
                }
                // The new count is taken from the first element of the response, shown here, and
                // posted with the adapter position under the "praise" tag.
                number.setText(list.get(0).getLikes());
                EventBus.getDefault().post(new AskReplyItemModel(getAdapterPosition(),"praise",list.get(0).getLikes()));
            }
        }, "praise", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) (getContext())).lifecycleSubject, false, false, false);
    }
}
