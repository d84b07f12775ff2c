/*
 * Renders one post card in a list. setData fills the author header, account badge, tags, mark
 * button, follow state, text and zero, one or many images, then wires the follow and praise taps.
 * init must run before the first setData, because setData fills the grid adapter that init
 * creates. A praise tap goes through requestPraise, which updates the icon, the bound model and
 * the count shown. A follow tap opens the shared confirm dialog from showDialog, whose confirm
 * button calls requestAttention. Whole-card taps and successful follow requests are both posted on
 * EventBus as DynamicItemClickEvent, with second argument 1 and 2 respectively, plus the adapter
 * position and page.
 */
package com.torvomex.driver.viewholder.message;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.model.event.DynamicItemClickEvent;
import com.torvomex.driver.retrofit.model.service.BusinessItemModel;
import com.torvomex.driver.retrofit.model.service.PraiseNumberModel;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.utils.CommonUtils;
import com.torvomex.driver.utils.GlideUtils;
import com.torvomex.driver.utils.glide.GlideCacheUtils;
import com.torvomex.driver.viewholder.mine.ImageUrlViewHolder;
import com.torvomex.driver.widget.DividerGridItemDecoration;
import com.maning.imagebrowserlibrary.MNImageBrowser;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mehdi.sakout.fancybuttons.FancyButton;

import rx.Observable;

/**
 * Also serves as the click listener for the card container; onClick dispatches on the clicked
 * view's id.
 */
public class BusinessItemHolder extends BaseViewHolder<BusinessItemModel> implements View.OnClickListener {
    private GridLayoutManager manager;
    private RelativeLayout rlContainer;
    private TextView name;
    private ImageView smallIcon;
    private TextView tags;
    private ImageView isOffice;
    private TextView point;
    private TextView state;
    private TextView time;
    private FancyButton fb;
    private TextView title;
    private EasyRecyclerView easyRecyclerView;
    private ImageView image;
    private TextView readNum, commentNum, priseNum;
    private ImageView icon, prise;
    private Context context;
    private ImageUrlViewHolder viewHolder;
    private LinearLayout llread, llcomment, llprise;
    private DividerGridItemDecoration decoration;
    private ArrayList<String> imagesList = new ArrayList<>();
    private ArrayList<String> images1List = new ArrayList<>();
    RecyclerArrayAdapter<String> adapter;
    /**
     * Passed unchanged into every DynamicItemClickEvent so the receiver can tell which list this
     * row belongs to.
     */
    private int page;
    /**
     * When true, the follow button is hidden, and this is applied after the account-type rules in
     * setData.
     */
    boolean isMyself;
    private int dataLikes;//原始点赞数量
    String type_id;
    /**
     * One dialog per holder, reused by every showDialog call; its text and button listeners are
     * replaced on each call.
     */
    private NormalDialog dialogDel;

    /**
     * Views are looked up once here. Only the container gets this holder as listener; all other
     * click listeners are set per binding in setData.
     */
    public BusinessItemHolder(ViewGroup parent, Context context, int page, String type_id, boolean isMyself) {
        super(parent, R.layout.dynamic_item_layout);
        this.context = context;
        this.page = page;
        this.type_id = type_id;
        this.isMyself = isMyself;
        rlContainer = (RelativeLayout) $(R.id.rl_container_click);
        name = (TextView) $(R.id.tv_name);
        time = (TextView) $(R.id.tv_time);
        state = (TextView) $(R.id.tv_follow_state_click);
        title = (TextView) $(R.id.tv_title);
        readNum = (TextView) $(R.id.tv_read_number);
        commentNum = (TextView) $(R.id.tv_comment_number);
        priseNum = (TextView) $(R.id.tv_prise_number);
        icon = (ImageView) $(R.id.iv_headIcon);
        smallIcon = (ImageView) $(R.id.iv_smallIcon);
        image = (ImageView) $(R.id.iv_image);
        prise = (ImageView) $(R.id.iv_prise);
        easyRecyclerView = (EasyRecyclerView) $(R.id.easyrecyclerview_grid);
        llread = (LinearLayout) $(R.id.ll_read_click);
        llcomment = (LinearLayout) $(R.id.ll_comment_click);
        llprise = (LinearLayout) $(R.id.ll_prise_click);
        tags = (TextView) $(R.id.tv_tags);
        isOffice = (ImageView) $(R.id.iv_isOffice);
        point = (TextView) $(R.id.tv_point);
        fb = (FancyButton) $(R.id.fb_btn);
        rlContainer.setOnClickListener(this);
        // Dialog is built once with width and height scale factors of 0.8 and 0.3 and only
        // configured later in showDialog.
        dialogDel = new NormalDialog(getContext());
        dialogDel.widthScale(0.8f);
        dialogDel.heightScale(0.3f);
    }

    public void init() {
        // Multi-image posts use a three-column grid whose rows are ImageUrlViewHolder items fed
        // with plain URL strings.
        manager = new GridLayoutManager(context, 3);
        easyRecyclerView.setLayoutManager(manager);
        decoration = new DividerGridItemDecoration(context, 5, 0xffffff);
        easyRecyclerView.addItemDecoration(decoration);
        //设置适配器
        easyRecyclerView.setAdapter(adapter = new RecyclerArrayAdapter<String>(context) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                viewHolder = new ImageUrlViewHolder(parent, context);
                return viewHolder;
            }
        });
    }

    @Override
    public void setData(final BusinessItemModel data) {
        //加载头像
        Glide.with(getContext()).load(data.getProfile_photos()).apply(GlideUtils.getInstance().applyCircle()).into(icon);
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        //加载账户类型
        if (data.getAccount_type() != null) {
            if (data.getAccount_type().equals("1")) {
                smallIcon.setImageResource(R.mipmap.personage_attention);
                smallIcon.setVisibility(View.VISIBLE);
                isOffice.setVisibility(View.GONE);
                state.setVisibility(View.VISIBLE);
            } else if (data.getAccount_type().equals("2")) {
                smallIcon.setImageResource(R.mipmap.company_attention);
                smallIcon.setVisibility(View.VISIBLE);
                isOffice.setVisibility(View.GONE);
                state.setVisibility(View.VISIBLE);
            } else if (data.getAccount_type().equals("3")) {
                smallIcon.setVisibility(View.GONE);
                isOffice.setVisibility(View.VISIBLE);
                state.setVisibility(View.GONE);
            }
        }
        //加载标签
        if (!TextUtils.isEmpty(data.getTags())) {
            tags.setVisibility(View.VISIBLE);
            tags.setText(data.getTags());
        } else {
            tags.setVisibility(View.GONE);
        }

        //加载点赞数
        if (data.getLikes() != null) {
            // The count string is parsed to an int, so a non-numeric value throws
            // NumberFormatException; a null count leaves the previous text in place.
            dataLikes = Integer.parseInt(data.getLikes());
            priseNum.setText(dataLikes + "");
        }
        //加载点赞状态
        if (data.getIs_praise().equals("1")) {//点了
            prise.setImageResource(R.mipmap.praise_big_red);
        } else {//没点
            prise.setImageResource(R.mipmap.praise_big_gray);
        }
        commentNum.setText(data.getComments());
        //加载用户名称
        name.setText(data.getName());
        // An 11-character name shows the point view; a 10-character name hides it.
        if (data.getName() != null && data.getName().length() > 10) {
            point.setVisibility(View.VISIBLE);
        } else {
            point.setVisibility(View.GONE);
        }
        //加载标签
        fb.setPadding(10, 0, 10, 0);
        fb.setIconPadding(0, 0, 0, 0);
        // The mark button shows only when mark_status ends with "1", e.g. "1" or "01". Its color
        // comes as hex without "#", so "ff9600" becomes "#ff9600"; a malformed value makes
        // Color.parseColor throw.
        if (!TextUtils.isEmpty(data.getMark_status())) {
            if (data.getMark_status().endsWith("1")) {
                fb.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(data.getMark_title())) {
                    fb.setText(data.getMark_title());
                }
                if (!TextUtils.isEmpty(data.getMark_color())) {
                    fb.setBackgroundColor(Color.parseColor("#" + data.getMark_color()));
                }
            } else {
                fb.setVisibility(View.GONE);
            }
        } else {
            fb.setVisibility(View.GONE);
        }
        //加载时间
        time.setText(data.getCreate_time());
        //加载关注
        if (data.getIs_follow().equals("1")) {
            state.setTextColor(context.getResources().getColor(R.color.gray_777777));
            state.setText("已关注");
        } else {
            state.setTextColor(context.getResources().getColor(R.color.red_f24230));
            state.setText(" + 关注");
        }
        //有文本内容
        if (!TextUtils.isEmpty(data.getDescription())) {
            title.setVisibility(View.VISIBLE);
            title.setText(data.getDescription());
        } else {
            title.setVisibility(View.GONE);
        }
        // Image count picks the layout: two or more use the grid, exactly one uses the single
        // ImageView, none hides both and clears Glide's memory cache.
        if (data.getImages().size() > 1) {
            easyRecyclerView.setVisibility(View.VISIBLE);
            image.setVisibility(View.GONE);
            // Both the adapter and the field list are emptied first so a recycled holder does not
            // keep the previous post's images; the browser listener reads imagesList when tapped,
            // so it always shows the current post.
            adapter.clear();
            imagesList.clear();
            for (int i = 0; i < data.getImages().size(); i++) {
                imagesList.add(data.getImages().get(i).getUrl());
            }
            adapter.addAll(imagesList);
            adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    MNImageBrowser.showImageBrowser(getContext(), easyRecyclerView, position, imagesList);
                }
            });
        } else if (data.getImages().size() == 1) {
            easyRecyclerView.setVisibility(View.GONE);
            image.setVisibility(View.VISIBLE);
            Glide.with(context).load(data.getImages().get(0).getUrl()).into(image);
            // Same reset for the one-image case, so the browser opens on index 0 of a
            // single-element list.
            images1List.clear();
            images1List.add(data.getImages().get(0).getUrl());
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MNImageBrowser.showImageBrowser(getContext(), image, 0, images1List);
                }
            });
        } else {
            easyRecyclerView.setVisibility(View.GONE);
            image.setVisibility(View.GONE);
            GlideCacheUtils.getInstances().clearCacheMemory();
        }
        readNum.setText(data.getViews());
        // Follow taps only act for a logged-in user; the dialog wording follows the is_follow
        // value at tap time.
        state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtils.getInstance().isLogin(getContext())) {
                    if (data.getIs_follow().equals("1")) {//已关注
                        showDialog("取消关注", data.getArticle_id());
                    } else {
                        showDialog("关注", data.getArticle_id());
                    }
                }
            }
        });
        // Runs after the account-type branch, so on the user's own posts the follow button stays
        // hidden even for types "1" and "2".
        state.setVisibility(isMyself ? View.GONE : View.VISIBLE);
        //点赞
        llprise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtils.getInstance().isLogin(getContext())) {
                    // The praise state is read at tap time, so after a successful toggle the next
                    // tap sees the updated value written back in requestPraise.
                    String praise = data.getIs_praise();
                    requestPraise(data.getId(), praise, data);

                }
            }
        });
    }


    //请求服务器
    private void requestPraise(String id, final String praise, final BusinessItemModel data) {
        // The same parameters are sent for praising and withdrawing a praise; only the local
        // update in _onNext depends on praise.
        Map<String, String> map = MapUtils.createMap();
        map.put("id", id);
        map.put("type", "1");
        map.put("praise_type", "1");
        Observable<HttpResult<List<PraiseNumberModel>>> observable = Api.getDefault().praise(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<PraiseNumberModel>>(context) {
            @Override
            protected void _onNext(List<PraiseNumberModel> models) {
                // The toggle is based on the captured state and written back into data, so the
                // next tap sends the opposite case. Only the switch to red plays the praise
                // animation.
                if (praise.equals("1")) {//点赞数量-1
                    prise.setImageResource(R.mipmap.praise_big_gray);
                    data.setIs_praise("0");
                } else {//点赞数量+1
                    prise.setImageResource(R.mipmap.praise_big_red);
                    prise.startAnimation(AnimationUtils.loadAnimation(context, R.anim.praise));
                    data.setIs_praise("1");
                }
                // The count is taken from the first element of the reply rather than computed
                // locally, so the reply must hold at least one element.
                priseNum.setText(models.get(0).getLikes());

            }
        }, "praise", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) context).lifecycleSubject, false, false, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_container_click://列表点击
                // Second argument 1 marks a plain item tap, sent with the row's adapter position
                // and page.
                EventBus.getDefault().post(new DynamicItemClickEvent(getAdapterPosition(), 1, page));
                break;
        }
    }

    //请求服务器
    private void requestAttention(String article_id) {
        // Sends the given id as article_id with type "1".
        Map<String, String> map = MapUtils.createMap();
        map.put("article_id", article_id);
        map.put("type", "1");
        Observable<HttpResult<List<Object>>> observable = Api.getDefault().attention(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<Object>>(context) {
            @Override
            protected void _onNext(List<Object> objects) {//直接刷新数据
                // On success, posts kind 2 so the list owner refreshes its data rather than this
                // holder changing the follow text itself.
                EventBus.getDefault().post(new DynamicItemClickEvent(getAdapterPosition(), 2, page));
                Log.d("flag", "_onNext: " + page);
            }
        }, "attention", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) context).lifecycleSubject, false, false, false);
    }

    //显示弹窗
    private void showDialog(String title, final String user_id) {
        // Content is built from the action word, e.g. "关注" gives "是否关注该用户?".
        dialogDel.content("是否" + title + "该用户?")//
                .style(1)
                .titleTextSize(18)//
                .btnText("取消", "确认");
        // The first button only dismisses. The second dismisses and then sends the follow request
        // for the given id.
        dialogDel.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialogDel.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialogDel.dismiss();
                        requestAttention(user_id);
                    }
                }
        );
        // Showing only when not already visible keeps repeated taps from re-showing the same
        // dialog.
        if (!dialogDel.isShowing()) {
            dialogDel.show();
        }
    }
}
