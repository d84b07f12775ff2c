/*
 * Shows one top-level comment handed over in the launching Intent, with its author, time, text,
 * like count and like state, and pages its replies from the server into a vertical list. Replies
 * load 20 per page, with page2 as the page counter, and are added both to adapterChild and to
 * commentChild, which must keep the same order because event positions index into commentChild. An
 * AskReplyItemModel event of type "reply" records a position and turns the input into reply mode.
 * pubComment then posts either to that reply or to the top comment and puts the new row at index 0
 * of both lists. New comments and like changes are sent back to the opening screen through
 * EventBus.
 */
package com.torvomex.driver.ui.message.communite;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.transition.Slide;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jaeger.library.StatusBarUtil;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.base.MyApplication;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.ApiException;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.model.event.AskReplyItemModel;
import com.torvomex.driver.retrofit.model.event.ChildCommentEvent;
import com.torvomex.driver.retrofit.model.service.AskCommentListModel;
import com.torvomex.driver.retrofit.model.service.CommentModel;
import com.torvomex.driver.retrofit.model.service.PraiseModel;
import com.torvomex.driver.retrofit.model.service.PraiseNumberModel;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.utils.CommonUtils;
import com.torvomex.driver.utils.GetTime;
import com.torvomex.driver.utils.GlideUtils;
import com.torvomex.driver.utils.NetworkUtils;
import com.torvomex.driver.utils.ToastUtils;
import com.torvomex.driver.viewholder.message.AskChildCommentItemHolder;
import com.torvomex.driver.widget.FolderTextView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 二级评论页面
 */
public class ChildeCommentActivity extends BaseActivity {

    @BindView(R.id.iv_pop_close)
    ImageView ivPopClose;
    @BindView(R.id.tv_pop_title)
    TextView tvPopTitle;
    @BindView(R.id.iv_pop_icon)
    ImageView ivPopIcon;
    @BindView(R.id.tv_pop_name)
    TextView tvPopName;
    @BindView(R.id.tv_pop_time)
    TextView tvPopTime;
    @BindView(R.id.tv_pop_spanner)
    FolderTextView tvPopSpanner;
    @BindView(R.id.iv_pop_prise)
    ImageView ivPopPrise;
    @BindView(R.id.tv_pop_first_number)
    TextView tvPopFirstNumber;
    @BindView(R.id.ll_pop_praise)
    LinearLayout llPopPraise;
    @BindView(R.id.easyrecyclerview_pop_hor)
    EasyRecyclerView easyrecyclerviewPopHor;
    @BindView(R.id.easyrecyclerview_pop)
    EasyRecyclerView recyclerViewPopVer;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.iv_share_click)
    ImageView ivShareClick;
    @BindView(R.id.iv_bottom_prise)
    ImageView ivBottomPrise;
    @BindView(R.id.ll_comment)
    RelativeLayout llComment;
    @BindView(R.id.view)
    TextView view;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.ll_bottom_comment)
    LinearLayout llBottomComment;

    /**
     * Intent extra "id", sent unchanged as the "id" parameter of every reply-list request.
     */
    private String id;
    /**
     * One-based page of the last reply request; a load-more raises it before the call and lowers
     * it again if the call fails.
     */
    private int page2;
    /**
     * Holds the same rows in the same order as adapterChild, so a position from a reply event or
     * from pubComment picks the right reply.
     */
    private List<AskCommentListModel> commentChild = new ArrayList<>();
    /**
     * Top-level comment from Intent extra "model"; requestPraise reads and flips its praise_type.
     */
    private AskCommentListModel model;
    /**
     * Id of the top-level comment: the parent id for reply lists, and the target of likes and of
     * comments that are not replies.
     */
    private String pid;
    /**
     * Intent extra naming the screen that opened this one; pubComment echoes only three known
     * values back in a ChildCommentEvent.
     */
    private String type;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_ask_back);
        ButterKnife.bind(this);
        // Slide window transitions need API 21, which is why onCreate carries RequiresApi.
        getWindow().setEnterTransition(new Slide().setDuration(150));
        getWindow().setExitTransition(new Slide().setDuration(150));
        // Above API 21 the status bar is made transparent with dark icons before StatusBarUtil
        // tints it; on API 21 only the tint is applied.
        if (Build.VERSION.SDK_INT > 21) {
            getWindow().
                    getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            StatusBarUtil.setColor(this, getResources().getColor(R.color.transparent2), 0);
        } else {
            StatusBarUtil.setColor(this, getResources().getColor(R.color.transparent2), 0);
        }
        // Runs after ButterKnife.bind because initData writes into the bound views.
        initData();
    }

    /**
     * 上一页面中需要同步点赞状态的位置
     */
    private int intentPosition;
    /**
     * Index into commentChild of the reply being answered, set by event() and read by pubComment.
     */
    private int position;
    RecyclerArrayAdapter<AskCommentListModel> adapterChild;

    @Override
    protected void initData() {
        // Subscribes to AskReplyItemModel events; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        id = getIntent().getStringExtra("id");
        intentPosition = getIntent().getIntExtra("position", 0);
        model = (AskCommentListModel) getIntent().getSerializableExtra("model");
        // model is used at once, so the Intent must carry the "model" extra.
        pid = model.getId();
        type = getIntent().getStringExtra("type");
        tvPopTitle.setText("回复");
        // Integer.parseInt throws NumberFormatException for an empty or non-numeric comment count.
        currentCommentNumber = Integer.parseInt(model.getComments());
        Glide.with(this).load(model.getProfile_photos()).apply(GlideUtils.getInstance().applyCircle()).into(ivPopIcon);
        if (!TextUtils.isEmpty(model.getRealname())) {
            tvPopName.setText(model.getRealname());
        }
        if (!TextUtils.isEmpty(model.getCreate_time())) {
            tvPopTime.setText(model.getCreate_time());
        }
        if (!TextUtils.isEmpty(model.getContent())) {
            tvPopSpanner.setText(model.getContent());
        }
        if (!TextUtils.isEmpty(model.getLikes())) {
            tvPopFirstNumber.setText(model.getLikes());
        }
        // "0" shows the grey icon and any other non-empty value the red one; an empty value keeps
        // the layout's default icon.
        if (!TextUtils.isEmpty(model.getPraise_type())) {
            if (model.getPraise_type().equals("0")) {
                ivPopPrise.setImageResource(R.mipmap.praise_big_gray);

            } else {
                ivPopPrise.setImageResource(R.mipmap.praise_big_red);
            }
        }
        // keyHeight is a quarter of the screen height, e.g. 1920 px gives 480 px; the layout
        // listener in onResume treats bigger jumps of the bottom bar as the keyboard opening or
        // closing.
        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();
        keyHeight = screenHeight / 4;
        recyclerViewPopVer.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewPopVer.setAdapterWithProgress((adapterChild = new RecyclerArrayAdapter<AskCommentListModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new AskChildCommentItemHolder(parent);
            }
        }));
        // Whenever the no-more footer is shown or tapped, resumeMore turns loading back on, so
        // reaching the end again asks for the next page.
        adapterChild.setNoMore(R.layout.view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {
                adapterChild.resumeMore();
            }

            @Override
            public void onNoMoreClick() {
                adapterChild.resumeMore();
            }
        });

        adapterChild.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Waits 500 ms on the list's own handler before asking for the next page.
                recyclerViewPopVer.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getSecondCommentLsit(false);
                    }
                }, 500);
            }
        });

        adapterChild.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });
        // First load, starting at page 1 with a cleared list.
        getSecondCommentLsit(true);
    }


    /**
     * 获取二级评论
     *
     * @param isrefresh 是否从第一页重新加载
     */
    private void getSecondCommentLsit(final boolean isrefresh) {
        // A refresh sets page2 to 1; otherwise it is raised first, so after pages 1 and 2 a
        // load-more asks for page 3.
        if (isrefresh) {
            page2 = 1;
        } else {
            page2++;
        }
        Map<String, String> map = MapUtils.createMap();
        map.put("id", id);
        map.put("pid", pid);
        map.put("pageIndex", "" + page2);
        map.put("pageSize", "20");
        Observable<HttpResult<List<AskCommentListModel>>> askComment = Api.getDefault().getAskComment(map);

        HttpUtil.getInstance().toSubscribe(askComment, new ProgressSubscriber<List<AskCommentListModel>>(this) {
            @Override
            protected void _onNext(List<AskCommentListModel> list) {
                // On refresh both lists are cleared before adding so they stay aligned; an empty
                // page on refresh leaves the list empty.
                if (isrefresh) {
                    adapterChild.clear();
                    commentChild.clear();
                }

                adapterChild.addAll(list);
                commentChild.addAll(list);
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                // A failed refresh empties the list and picks its toast in order: no network, then
                // the ApiException's own message, then a generic failure text.
                if (isrefresh) {
                    adapterChild.clear();
                    commentChild.clear();
                    e.printStackTrace();

                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    } else if (e instanceof ApiException) {
                        ToastUtils.getInstance().toastShow(e.getMessage());
                    } else {
                        ToastUtils.getInstance().toastShow("请求失败，请稍后再试...");
                    }
                } else {
                    // A failed load-more keeps the rows already shown, steps the page counter back
                    // so the same page is requested again, and stops the load-more footer.
                    page2--;
                    adapterChild.stopMore();
                }
            }
        }, "getAskComment", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }


    /**
     * The three views wired in ChildeCommentActivity_ViewBinding all route their clicks here.
     */
    @OnClick({R.id.iv_pop_close, R.id.ll_pop_praise, R.id.tv_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pop_close:
                onBackPressed();
                break;
            case R.id.ll_pop_praise:
                requestPraise();

                break;
            //发布评论
            case R.id.tv_publish:
                // TextUtils.isEmpty does not trim, so text of only spaces is still published.
                if (!TextUtils.isEmpty(etComment.getText().toString())) {
                    pubComment();
                } else {
                    ToastUtils.getInstance().toastShow("请输入评论内容");
                }

                break;
        }
    }

    private String commentString;
    /**
     * Starts from the top comment's count in initData and rises by one after each successful
     * publish; it is shown in the title.
     */
    int currentCommentNumber = 0;//当前评论条数
    private int screenHeight = 0;//屏幕高度
    private int keyHeight = 0;//判断软键盘弹起/收起的高度阈值
    private View.OnLayoutChangeListener bottomLayoutListener;

    @Override
    protected void onResume() {
        super.onResume();
        // Removing the previous listener first keeps repeated onResume calls from stacking
        // listeners.
        llBottomComment.removeOnLayoutChangeListener(bottomLayoutListener);
        llBottomComment.addOnLayoutChangeListener(bottomLayoutListener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Zero bottoms are skipped so the first layout pass is ignored. With keyHeight
                // 480, a move from oldBottom 1800 to bottom 1100 (700 up) means the keyboard
                // opened; a move of more than 480 down means it closed, and with empty input reply
                // mode is cancelled.
                if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyHeight)) {
                    llBottomComment.setVisibility(View.VISIBLE);

                } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyHeight)) {
                    if (TextUtils.isEmpty(etComment.getText().toString())) {
                        isreply = false;
                        etComment.setHint("发评论得积分");
                    }
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    private void pubComment() {
        commentString = etComment.getText().toString();
        Map<String, String> map = MapUtils.createMap();
        // In reply mode the comment goes to the chosen reply's id from commentChild, otherwise to
        // the top comment pid.
        if (isreply) {
            map.put("id", commentChild.get(position).getId());
        } else {
            map.put("id", pid);
        }
        map.put("type", "2");
        //评论内容
        map.put("content", commentString);
        Observable<HttpResult<List<CommentModel>>> observable = Api.getDefault().pubComment(map);

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<CommentModel>>(this) {
            @Override
            protected void _onNext(List<CommentModel> list) {
                String userName = MyApplication.getInstances().getUserName();
                String profile = MyApplication.getInstances().getProfile();
                // The count and title change only after the server accepts the comment.
                currentCommentNumber++;
                //通知来源页面更新
                switch (type) {
                    case "home_detail_more":
                        EventBus.getDefault().post(new ChildCommentEvent("home_detail_more"));
                        break;
                    case "sopt_more":
                        EventBus.getDefault().post(new ChildCommentEvent("sopt_more"));
                        break;
                    case "current_detail_more":
                        EventBus.getDefault().post(new ChildCommentEvent("current_detail_more"));

                        break;
                }

                tvPopTitle.setText(currentCommentNumber + "条回复");
                // The new row takes its id from the first element of the response.
                String id = list.get(0).getId();
                // A reply row carries "@" plus the answered author's realname in a constructor
                // slot that is empty for a plain comment. isreply is cleared so the next publish
                // goes to the top comment again.
                if (isreply) {
                    //将刚回复的添加到列表中
                    bean = new AskCommentListModel(id,
                            "", "", "0", commentString, "",
                            GetTime.getInstance().Format(new Date(),4),
                            userName, profile, "@" + commentChild.get
                            (position).getRealname(), "", "0", null);
                    // Inserting at 0 here and in the adapter keeps both lists aligned.
                    commentChild.add(0, bean);
                    isreply = false;
                } else {
                    //将刚回复的添加到列表中
                    bean = new AskCommentListModel(id,
                            "", "", "0", commentString, "",
                            GetTime.getInstance().Format(new Date(),4),
                            userName, profile, "", "", "0", null);
                    commentChild.add(0, bean);
                }

                // insert puts the row at the top of the adapter; notifyDataSetChanged then redraws
                // the whole list.
                adapterChild.setNotifyOnChange(true);
                adapterChild.insert(bean, 0);
                adapterChild.notifyDataSetChanged();
                // Resets the input for the next comment and hides the keyboard.
                etComment.setText("");
                etComment.setHint("发评论得积分...");
                //隐藏软键盘
                CommonUtils.hideSoft(ChildeCommentActivity.this, etComment);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, "pubComment", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);

    }

    /**
     * Row built for the latest published comment, shared by both branches of pubComment.
     */
    private AskCommentListModel bean;
    /**
     * True from a "reply" event until the next successful publish, or until the keyboard closes
     * with empty input.
     */
    private boolean isreply = false;

    @Subscribe
    public void event(AskReplyItemModel model) {
        // position is stored for every event type, not just "reply".
        position = model.getPosition();
        switch (model.getType()) {
            case "reply"://回复
                llBottomComment.setVisibility(View.VISIBLE);
                etComment.setFocusable(true);
                etComment.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(etComment, 0);
                // position must be a valid index into commentChild; the hint names that reply's
                // author.
                etComment.setHint("回复：" + commentChild.get(position).getRealname());
                isreply = true;
                break;
            case "more":
                break;
        }
    }

    /**
     * 点赞
     */
    private void requestPraise() {
        // Every like request sends the same parameters; whether the icon turns off or on depends
        // only on model's stored praise_type, and the count comes from the response.
        Map<String, String> map = MapUtils.createMap();
        map.put("id", pid);
        map.put("type", "2");
        map.put("praise_type", "1");

        Observable<HttpResult<List<PraiseNumberModel>>> observable = Api.getDefault().praise(map);

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<PraiseNumberModel>>(this) {
            @Override
            protected void _onNext(List<PraiseNumberModel> list) {
                //0：未点赞1：已点赞
                if (model.getPraise_type().equals("1")) {
                    ivPopPrise.setImageResource(R.mipmap.praise_big_gray);
                    tvPopFirstNumber.setText(list.get(0).getLikes());
                    model.setPraise_type("0");
                    // intentPosition tells the opening screen which of its rows to update with the
                    // new state and count.
                    EventBus.getDefault().post(new PraiseModel(intentPosition, "0", list.get(0).getLikes()));

                } else {
                    ivPopPrise.setImageResource(R.mipmap.praise_big_red);
                    // The animation plays only when a like is added, not when it is removed.
                    ivPopPrise.startAnimation(AnimationUtils.loadAnimation(ChildeCommentActivity.this, R.anim.praise));
                    tvPopFirstNumber.setText(list.get(0).getLikes());
                    model.setPraise_type("1");

                    EventBus.getDefault().post(new PraiseModel(intentPosition, "1", list.get(0).getLikes()));

                }
            }
        }, "praise", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }
}
