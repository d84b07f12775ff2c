/*
 * Binds one child reply of an ask comment thread to a recycled row: avatar, name, text with an
 * optional blue target name, time, like count and like icon. setData stores the bound model in
 * boundData and wires four click handlers. The reply button and the container post an
 * AskReplyItemModel carrying the row's adapter position, so a subscriber elsewhere handles them,
 * while the like area calls requestPraise. When the like request answers, requestPraise flips the
 * model's praise_type and repaints the views only if the holder still shows that same model.
 */
package com.torvomex.driver.viewholder.message;

import android.text.Html;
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
import com.torvomex.driver.widget.FolderTextView;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class AskChildCommentItemHolder extends BaseViewHolder<AskCommentListModel> {
    ImageView icon;
    LinearLayout llprise;
    ImageView prise;
    TextView number;
    TextView name;
    TextView content;
    TextView time;
    TextView reback;
    TextView more;
    LinearLayout ll_container;
    LinearLayout llcomment1;
    LinearLayout llcomment2;
    LinearLayout llcomment3;
    TextView tvname1;
    TextView tvname2;
    FolderTextView tvcomment1;
    FolderTextView tvcomment2;
    /**
     * The model most recently passed to setData; requestPraise compares against it because the
     * holder can be rebound to another row before the network answer arrives.
     */
    private AskCommentListModel boundData;

    public AskChildCommentItemHolder(ViewGroup parent) {
        super(parent, R.layout.ask_child_comment_detail_layout);
        icon= $(R.id.iv_icon);
        llprise = $(R.id.ll_prasie);
        prise = $(R.id.iv_prise);
        number = $(R.id.tv_praise_number);
        name = $(R.id.tv_anme);
        content = $(R.id.tv_content);
        time = $(R.id.tv_time);
        reback = $(R.id.tv_back);
        more =$(R.id.tv_more);

        ll_container =$(R.id.ll_container);
        llcomment1 =$(R.id.ll_coomment1);
        llcomment2 =$(R.id.ll_comment2);
        llcomment3 = $(R.id.ll_comment3);
        tvname1 = $(R.id.tv_name1);
        tvname2 =$(R.id.tv_name2);
        tvcomment1 =$(R.id.tv_comment1);
        tvcomment2 =$(R.id.tv_comment2);

    }

    @Override
    public void setData(AskCommentListModel data) {
        boundData = data;
        Glide.with(getContext()).load(data.getProfile_photos()).apply(GlideUtils.getInstance().applyCircle()).into(icon);
        name.setText(data.getRealname());


        String string =data.getContent();
        // Append the name of the user being replied to, highlighted in blue
        if (!TextUtils.isEmpty(data.getPassivity_realname())){
            // This builds "content//name" with the name in #2291f0. Content and name are
            // HTML-encoded before the string is parsed as HTML, so their characters show as typed.
            String s = TextUtils.htmlEncode(string)+"//<font color=\"#2291f0\">"+TextUtils.htmlEncode(data.getPassivity_realname())+"</font>";
            content.setText(Html.fromHtml(s));
        }else {
            content.setText(string);
        }

        time.setText(data.getCreate_time());
        number.setText(data.getLikes());
        // A praise_type of "0" shows the gray icon; any other value, including "1" after a like,
        // shows the red one.
        if (data.getPraise_type().equals("0")) {
            prise.setImageResource(R.mipmap.praise_big_gray);
        } else {
            prise.setImageResource(R.mipmap.praise_big_red);
        }
        llprise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is sent only when isLogin reports a logged-in user, and the
                // praise_type read at tap time is passed on so the response handler knows which
                // way to flip.
                if (CommonUtils.getInstance().isLogin(getContext())) {
                    requestPraise(data.getId(), data.getPraise_type(),data);
                }
            }
        });
        // The 100-character cut is measured on the raw content, not on the HTML string with the
        // appended name. Example: 100 characters hides the toggle, while 101 caps the text at four
        // lines with an ending ellipsis and shows the expand label.
        if(data.getContent().length() <= 100){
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

                // The toggle's own label is the state: while it reads the expand label, a tap
                // allows ten lines and switches to the collapse label; otherwise it goes back to
                // four lines.
                if (more.getText().equals("查看全部")) {
                    content.setMaxLines(10);
                    more.setText("收起");
                } else {
                    content.setMaxLines(4);
                    more.setText("查看全部");
                }
            }
        });

        reback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition is read at click time, so the posted position matches the
                // row's current place in the list rather than where it was when bound; the "reply"
                // tag names the action for the subscriber.
                EventBus.getDefault().post(new AskReplyItemModel(getAdapterPosition(),"reply"));
            }
        });

        ll_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same event as the reply button, but with the "more" tag, posted when the
                // container is tapped.
                EventBus.getDefault().post(new AskReplyItemModel(getAdapterPosition(),"more"));
            }
        });


    }
    /**
     * Every call sends the same fixed id/type/praise_type map, and the direction of the change is
     * decided locally from praise, the value captured at tap time. getContext must be a
     * BaseActivity, since its lifecycleSubject is read through a cast.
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
                // current is false when the row was rebound to another model while the request
                // ran; the model is still updated so a later rebind of it shows the new state, but
                // this holder's views are left alone.
                boolean current = boundData == data;
                // Example: praise "1" turns the icon gray and sets praise_type "0"; praise "0"
                // turns it red, plays the praise animation and sets "1".
                if (praise.equals("1")) {
                    if (current) {
                        prise.setImageResource(R.mipmap.praise_big_gray);
                    }
                    data.setPraise_type("0");
                } else {
                    if (current) {
                        prise.setImageResource(R.mipmap.praise_big_red);
                        Animation anim = AnimationUtils.loadAnimation(AskChildCommentItemHolder.this.getContext(), R.anim.praise);
                        prise.startAnimation(anim);
                    }
                    data.setPraise_type("1");
                }
                if (current) {
                    // The displayed like count comes from the first element of the response list.
                    number.setText(list.get(0).getLikes());
                }
            }
        }, "praise", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) (getContext())).lifecycleSubject, false, false, false);
    }
}
