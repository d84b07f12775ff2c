/*
 * Shows one post's detail screen: a header with the author, text, images, tags, location and names
 * of likers, then a paged list of comments, and a bottom bar for posting a comment or a reply.
 * onCreate binds the views and then initData reads the intent extras, registers with EventBus and
 * builds the list adapter with its header. It then requests the post detail and the first comment
 * page; getDetailData fills the header views that the header's onCreateView assigned. The comment
 * list and the adapter hold the same item objects at the same indexes, which lets event handlers
 * edit a model and just redraw. Row actions arrive as EventBus events that set position and
 * isReply, which pubComment later reads to choose between a reply and a top-level comment.
 */
package com.torvomex.driver.ui.message.communite;

import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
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
import com.torvomex.driver.retrofit.http.Url;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.model.event.AskReplyItemModel;
import com.torvomex.driver.retrofit.model.event.ChildCommentEvent;
import com.torvomex.driver.retrofit.model.event.ChnageCommentNumberEvent;
import com.torvomex.driver.retrofit.model.service.AskCommentListModel;
import com.torvomex.driver.retrofit.model.service.BusinessDetailModel;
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
import com.torvomex.driver.utils.glide.GlideCacheUtils;
import com.torvomex.driver.viewholder.message.AskCommentItemHolder;
import com.torvomex.driver.viewholder.mine.ImageUrlViewHolder;
import com.torvomex.driver.widget.DividerGridItemDecoration;
import com.torvomex.driver.widget.FolderTextView;
import com.maning.imagebrowserlibrary.MNImageBrowser;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import mehdi.sakout.fancybuttons.FancyButton;

import rx.Observable;

/**
 * 描述：吐槽详情
 */
public class CommunicateDetailActivity extends BaseActivity {


    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyRecyclerView;
    /**
     * Comment rows plus one header; refresh and load-more both feed it through getCommentLsit, and
     * it is kept index-aligned with the comment list.
     */
    private RecyclerArrayAdapter<AskCommentListModel> adapter;
    /**
     * Display height in pixels, read once in initData.
     */
    private int screenHeight = 0;
    /**
     * A quarter of screenHeight; the layout listener treats a bottom-edge jump larger than this as
     * the soft keyboard opening or closing.
     */
    private int keyHeight = 0;
    @BindView(R.id.ll_comment)
    RelativeLayout llComment;
    @BindView(R.id.tv_comment_number)
    TextView tvCommentNumber;
    @BindView(R.id.iv_bottom_prise)
    ImageView ivBottomPrise;
    @BindView(R.id.iv_share_click)
    ImageView ivShareClick;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.ll_bottom_comment)
    LinearLayout llBottomComment;
    @BindView(R.id.view)
    TextView view;
    @BindView(R.id.iv_comment)
    ImageView ivComment;
    @BindView(R.id.tv_comment_number_right)
    TextView tvCommentNumberRight;
    @BindView(R.id.et_comment)
    EditText etComment;
    /**
     * Post id from the intent; used by the detail request, the comment page request and top-level
     * comments, and passed on to the child comment screen.
     */
    private String id;
    /**
     * Intent extras that decide whether the header badge button shows, and with what text and
     * background color.
     */
    private String mark_status, mark_title, mark_color;
    /**
     * Current comment page; set to 1 on refresh and stepped up for each load-more.
     */
    private int page;
    /**
     * Row position from the last AskReplyItemModel event; the code reads comment at position - 1,
     * so it is one more than the list index.
     */
    private int position;
    private AskCommentListModel bean;
    private String commentString;
    /**
     * Chooses reply versus top-level comment in pubComment; set by a "reply" event, cleared after
     * a reply posts or when the keyboard closes with an empty input.
     */
    boolean isReply;
    private ImageUrlViewHolder viewHolder;
    /**
     * Intent "page" extra (0 when absent), sent back in ChnageCommentNumberEvent after a comment
     * posts.
     */
    private int intentPage;
    /**
     * First element of the detail response; null until that response arrives, and read by
     * setPraiseName and requestPraise.
     */
    private BusinessDetailModel businessDetailModel;
    /**
     * Header views from here down to tv_prise_name are assigned in the header's onCreateView and
     * filled by getDetailData.
     */
    private TextView tv_name;
    private ImageView iv_smallIcon, iv_isOffice;
    private ImageView iv_image;
    private TextView tv_time, tv_title, tv_tags, tv_position, tv_follow_state_click;
    private ImageView iv_headIcon;
    private RecyclerArrayAdapter<String> headadapter;
    private EasyRecyclerView easyrecyclerview_grid;
    private FancyButton fb_btn;
    private DividerGridItemDecoration decoration;
    private GridLayoutManager manager;
    private LinearLayout ll_praise, ll_location;
    private FolderTextView tv_prise_name;
    /**
     * Same items as the adapter rows in the same order; refresh clears both, and new comments are
     * inserted at index 0 in both.
     */
    private List<AskCommentListModel> comment = new ArrayList<>();
    /**
     * Image URLs for the multi-image grid, also handed to the image browser so a tapped cell opens
     * at its index.
     */
    private ArrayList<String> imagesList = new ArrayList<>();
    /**
     * Holds the single URL when the post has exactly one image, for the browser opened from
     * iv_image.
     */
    private ArrayList<String> images1List = new ArrayList<>();
    /**
     * Kept so onResume can detach the previous listener before attaching a new one.
     */
    private View.OnLayoutChangeListener layoutChangeListener;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and binding must come before initData,
        // which uses the bound views.
        setContentView(R.layout.activity_communite_detail_layout);

        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitleContent.setText("吐槽详情");

        // Missing string extras come back null, which the header badge logic treats as empty; the
        // page extra defaults to 0.
        id = getIntent().getStringExtra("id");
        mark_status = getIntent().getStringExtra("mark_status");
        mark_title = getIntent().getStringExtra("mark_title");
        mark_color = getIntent().getStringExtra("mark_color");
        intentPage = getIntent().getIntExtra("page", 0);
        // Needed for the @Subscribe methods below; balanced by unregister in onDestroy.
        EventBus.getDefault().register(this);
        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();//获取屏幕高度
        // Example: on a 1920-pixel-high display keyHeight is 480.
        keyHeight = screenHeight / 4;//弹起高度为屏幕高度的1/4

        easyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initSwipToRefresh(easyRecyclerView, this);
        // setAdapterWithProgress shows a progress view until the first data arrives; every row is
        // an AskCommentItemHolder.
        easyRecyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<AskCommentListModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                AskCommentItemHolder viewHolder = new AskCommentItemHolder(parent);
                return viewHolder;
            }
        });

        // Both callbacks call resumeMore, so the error footer hands control back to load-more.
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
                adapter.resumeMore();
            }

            @Override
            public void onErrorClick() {
                adapter.resumeMore();
            }
        });
        easyRecyclerView.setVerticalScrollBarEnabled(false);
        // Pull-to-refresh waits 800 ms, stops the spinner, then reloads from page 1.
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                easyRecyclerView.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        easyRecyclerView.setRefreshing(false);
                        getCommentLsit(true);
                    }
                }, 800);
            }
        });

        // Reaching the footer asks for the next page after 100 ms; getCommentLsit(false)
        // increments page before the request.
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                easyRecyclerView.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getCommentLsit(false);
                    }
                }, 100);
            }
        });

        adapter.setNoMore(R.layout.view_nomore);
        // The only header; it takes adapter position 0, ahead of the comment rows.
        adapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                View view;
                view = LayoutInflater.from(CommunicateDetailActivity.this).inflate(R.layout.head_business_detail, null);
                iv_headIcon = (ImageView) view.findViewById(R.id.iv_headIcon);
                iv_smallIcon = (ImageView) view.findViewById(R.id.iv_smallIcon);
                tv_name = (TextView) view.findViewById(R.id.tv_name);
                iv_isOffice = (ImageView) view.findViewById(R.id.iv_isOffice);
                tv_time = (TextView) view.findViewById(R.id.tv_time);
                tv_title = (TextView) view.findViewById(R.id.tv_title);
                tv_follow_state_click = (TextView) view.findViewById(R.id.tv_follow_state_click);
                iv_image = (ImageView) view.findViewById(R.id.iv_image);
                easyrecyclerview_grid = (EasyRecyclerView) view.findViewById(R.id.easyrecyclerview_grid);

                tv_tags = (TextView) view.findViewById(R.id.tv_tags);
                tv_position = (TextView) view.findViewById(R.id.tv_position);
                ll_praise = (LinearLayout) view.findViewById(R.id.ll_praise);
                ll_location = (LinearLayout) view.findViewById(R.id.ll_location);
                tv_prise_name = (FolderTextView) view.findViewById(R.id.tv_prise_name);
                tv_prise_name.setFoldLine(2);
                tv_prise_name.setUnFoldText("[全部]");
                tv_prise_name.setFoldText("[收起]");
                tv_prise_name.setTailColor(getResources().getColor(R.color.black));
                fb_btn = (FancyButton) view.findViewById(R.id.fb_btn);
                manager = new GridLayoutManager(CommunicateDetailActivity.this, 3);
                easyrecyclerview_grid.setLayoutManager(manager);
                decoration = new DividerGridItemDecoration(CommunicateDetailActivity.this, 5, 0xFFFFFF);
                easyrecyclerview_grid.addItemDecoration(decoration);
                // Placeholder click target with type "other" and no id; getDetailData swaps in a
                // listener carrying the author's id once the detail loads.
                iv_headIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(CommunicateDetailActivity.this, CommunitePersonInfoActivity.class);
                        intent.putExtra("type", "other");
                        startActivity(intent);
                    }
                });

                fb_btn.setPadding(10, 0, 10, 0);
                fb_btn.setIconPadding(0, 0, 0, 0);
                // The badge shows only when mark_status ends with "1", e.g. "1" or "01"; title and
                // color are applied only if present, and the color comes without '#', so "FF5500"
                // becomes "#FF5500".
                if (!TextUtils.isEmpty(mark_status)) {
                    if (mark_status.endsWith("1")) {
                        fb_btn.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(mark_title)) {
                            fb_btn.setText(mark_title);
                        }
                        if (!TextUtils.isEmpty(mark_color)) {
                            fb_btn.setBackgroundColor(Color.parseColor("#" + mark_color));
                        }
                    } else {
                        fb_btn.setVisibility(View.GONE);
                    }
                } else {
                    fb_btn.setVisibility(View.GONE);
                }
                return view;
            }

            @Override
            public void onBindView(View headerView) {

            }
        });
        // Taps on a whole row do nothing here; row actions in this class come through the event
        // methods below.
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position) {


            }
        });
        // The bottom bar is reset first, then the detail and the first comment page are requested;
        // each response updates its own part of the screen.
        showBottom();
        getDetailData();
        getCommentLsit(true);
    }

    /**
     * Puts the bottom bar in plain comment mode: sets the publish label and hides share, like and
     * the comment-count block; called again after each successful post.
     */
    private void showBottom() {
        tvPublish.setText(getResources().getString(R.string.pub_comment_tip));
        ivShareClick.setVisibility(View.GONE);
        ivBottomPrise.setVisibility(View.GONE);
        llComment.setVisibility(View.GONE);

    }

    /**
     * Loads the post by id and fills the header from the first element of the response; the
     * request is tied to the DESTROY lifecycle event.
     */
    private void getDetailData() {
        Map<String, String> map = MapUtils.createMap();
        map.put("id", id);
        Observable<HttpResult<List<BusinessDetailModel>>> httpResultObservable = Api.getDefault().businessDetail(map);
        HttpUtil.getInstance().toSubscribe(httpResultObservable, new ProgressSubscriber<List<BusinessDetailModel>>(this) {

            @Override
            protected void _onNext(List<BusinessDetailModel> t) {
                businessDetailModel = t.get(0);
                Glide.with(CommunicateDetailActivity.this).load(businessDetailModel.getProfile_photos()).apply(GlideUtils.getInstance().applyCircle()).into(iv_headIcon);
                // Replaces the placeholder listener from the header setup so tapping the avatar
                // opens the author's profile with id, name and type "user"; the name label gets
                // the same action.
                iv_headIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(CommunicateDetailActivity.this, CommunitePersonInfoActivity.class);
                        intent.putExtra("id", businessDetailModel.getId());
                        intent.putExtra("name", businessDetailModel.getName());
                        intent.putExtra("type", "user");
                        startActivity(intent);

                    }
                });
                tv_name.setText(businessDetailModel.getName());
                tv_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(CommunicateDetailActivity.this, CommunitePersonInfoActivity.class);
                        intent.putExtra("id", businessDetailModel.getId());
                        intent.putExtra("name", businessDetailModel.getName());
                        intent.putExtra("type", "user");
                        startActivity(intent);

                    }
                });
                tv_time.setText(businessDetailModel.getCreate_time());

                // Account type "1", "2" or "3" picks the personal icon, company icon or official
                // mark; any other value leaves the icons as the layout defines them.
                if (businessDetailModel.getAccount_type() != null) {
                    if (businessDetailModel.getAccount_type().equals("1")) { //个人
                        iv_smallIcon.setImageResource(R.mipmap.personage_attention);
                        iv_smallIcon.setVisibility(View.VISIBLE);
                        iv_isOffice.setVisibility(View.GONE);
                    } else if (businessDetailModel.getAccount_type().equals("2")) {//企业
                        iv_smallIcon.setImageResource(R.mipmap.company_attention);
                        iv_smallIcon.setVisibility(View.VISIBLE);
                        iv_isOffice.setVisibility(View.GONE);
                    } else if (businessDetailModel.getAccount_type().equals("3")) {//官方
                        iv_smallIcon.setVisibility(View.GONE);
                        iv_isOffice.setVisibility(View.VISIBLE);
                    }
                }
                tv_title.setText(businessDetailModel.getDescription());
                // Image count picks the layout: more than one uses the 3-column grid, exactly one
                // uses iv_image, none hides both and clears Glide's memory cache.
                if (businessDetailModel.getImages().size() > 1) {
                    // A new grid adapter is built for each response, and both it and imagesList
                    // are cleared before filling, so a repeated response does not duplicate
                    // images.
                    easyrecyclerview_grid.setAdapter(headadapter = new RecyclerArrayAdapter<String>(CommunicateDetailActivity.this) {
                        @Override
                        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                            viewHolder = new ImageUrlViewHolder(parent, CommunicateDetailActivity.this);
                            return viewHolder;
                        }
                    });
                    easyrecyclerview_grid.setVisibility(View.VISIBLE);
                    iv_image.setVisibility(View.GONE);
                    headadapter.clear();
                    imagesList.clear();
                    for (int i = 0; i < businessDetailModel.getImages().size(); i++) {
                        imagesList.add(businessDetailModel.getImages().get(i).getUrl());
                    }
                    headadapter.addAll(imagesList);
                    headadapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // The browser opens at the tapped grid index within imagesList.
                            MNImageBrowser.showImageBrowser(CommunicateDetailActivity.this, easyRecyclerView, position, imagesList);
                        }
                    });

                } else if (businessDetailModel.getImages().size() == 1) {
                    easyrecyclerview_grid.setVisibility(View.GONE);
                    iv_image.setVisibility(View.VISIBLE);
                    Glide.with(CommunicateDetailActivity.this).load(businessDetailModel.getImages().get(0).getUrl()).
                            into(iv_image);
                    images1List.clear();
                    images1List.add(businessDetailModel.getImages().get(0).getUrl());
                    iv_image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            MNImageBrowser.showImageBrowser(CommunicateDetailActivity.this, iv_image, 0, images1List);
                        }
                    });
                } else {
                    easyrecyclerview_grid.setVisibility(View.GONE);
                    iv_image.setVisibility(View.GONE);
                    GlideCacheUtils.getInstances().clearCacheMemory();
                }
                // An empty tag string hides the tag label; nothing here makes it visible again.
                if (!TextUtils.isEmpty(businessDetailModel.getTags())) {
                    tv_tags.setText(businessDetailModel.getTags());
                } else {
                    tv_tags.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(businessDetailModel.getAddress())) {
                    ll_location.setVisibility(View.VISIBLE);
                    tv_position.setText(businessDetailModel.getAddress());
                } else {
                    ll_location.setVisibility(View.GONE);
                    tv_position.setVisibility(View.GONE);
                }

                // The liker row is built only after businessDetailModel is set, because
                // setPraiseName reads it.
                setPraiseName();

                // is_praise "1" shows the red icon, any other value the gray one; requestPraise
                // toggles between the two.
                if (businessDetailModel.getIs_praise().equals("1")) {
                    ivBottomPrise.setImageResource(R.mipmap.praise_big_red);
                } else {
                    ivBottomPrise.setImageResource(R.mipmap.praise_big_gray);


                }
            }


        }, "buyDetail", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    /**
     * Joins every liker's ap_name with commas, e.g. A, B, C gives "A,B,C"; a null or empty list
     * hides the row, and the folding label collapses long text to two lines.
     */
    private void setPraiseName() {
        String names = "";
        if (businessDetailModel.getPraise() != null && businessDetailModel.getPraise().size() > 0) {
            ll_praise.setVisibility(View.VISIBLE);
            for (int i = 0; i < businessDetailModel.getPraise().size(); i++) {
                if (i == 0) {
                    names = names + businessDetailModel.getPraise().get(i).getAp_name();
                } else {
                    names = names + "," + businessDetailModel.getPraise().get(i).getAp_name();
                }
            }
            tv_prise_name.setText(names);
        } else {
            ll_praise.setVisibility(View.GONE);
        }
    }

    /**
     * Sends a like toggle for the given id; praise_type is always "1", and only type 1 updates
     * this screen, by flipping the post's like state locally instead of reloading.
     */
    private void requestPraise(final String id, final int type) {
        Map<String, String> map = MapUtils.createMap();
        map.put("id", id);
        map.put("type", type + "");
        map.put("praise_type", "1");
        Observable<HttpResult<List<PraiseNumberModel>>> httpResultObservable = Api.getDefault().praise(map);
        HttpUtil.getInstance().toSubscribe(httpResultObservable, new ProgressSubscriber<List<PraiseNumberModel>>(this) {
            @Override
            protected void _onNext(List<PraiseNumberModel> t) {
                if (type == 1) {
                    //点赞
                    if (businessDetailModel.getIs_praise().equals("1")) {//已赞，取消
                        ivBottomPrise.setImageResource(R.mipmap.praise_big_gray);
                        businessDetailModel.setIs_praise("0");
                        for (int i = 0; i < businessDetailModel.getPraise().size(); i++) {
                            if (businessDetailModel.getPraise().get(i).getAp_user_id().equals(MyApplication.getInstances().getUserId_2())) {
                                businessDetailModel.getPraise().remove(i);
                            }

                        }
                    } else {//未赞，点击后
                        ivBottomPrise.setImageResource(R.mipmap.praise_big_red);
                        ivBottomPrise.startAnimation(AnimationUtils.loadAnimation(CommunicateDetailActivity.this, R.anim.praise));

                        businessDetailModel.setIs_praise("1");
                        // Not yet liked: the icon turns red and animates, and the current user is
                        // put first in the liker list so their name leads the joined text.
                        businessDetailModel.getPraise().add(0, new BusinessDetailModel.PraiseBean(MyApplication.getInstances().getUserId_2(), MyApplication.getInstances().getProfile(), MyApplication.getInstances().getUserName()));
                    }
                    setPraiseName();
                }
            }

        }, "praise", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }


    /**
     * Runs on every resume, so the old listener is removed first to keep only one attached to the
     * bottom bar.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (layoutChangeListener != null) {
            llBottomComment.removeOnLayoutChangeListener(layoutChangeListener);
        }
        layoutChangeListener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right,
                                       int bottom, int oldLeft, int oldTop, int oldRight,
                                       int oldBottom) {

                // Zero checks skip the first layout pass. Example with keyHeight 480: bottom going
                // from 1800 to 1200 (drop 600) reads as the keyboard opening, and 1200 to 1800 as
                // closing.
                if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyHeight)) {
                    // 软键盘弹起
                } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyHeight)) {
                    // 软键盘收起
                    if (TextUtils.isEmpty(etComment.getText().toString())) {
                        // Closing the keyboard with an empty input leaves reply mode, so the next
                        // post becomes a top-level comment.
                        isReply = false;
                        etComment.setHint("发评论得积分");
                    }
                }
            }
        };
        llBottomComment.addOnLayoutChangeListener(layoutChangeListener);
    }


    /**
     * Requests 10 comments per page for this post; after a refresh, two load-mores ask for pages 2
     * and 3.
     */
    private void getCommentLsit(final boolean isrefresh) {
        if (isrefresh) {
            page = 1;
        } else {
            page++;
        }
        Map<String, String> map = MapUtils.createMap();
        map.put("id", id);
        map.put("pageIndex", page + "");
        map.put("pageSize", 10 + "");
        Observable<HttpResult<List<AskCommentListModel>>> httpResultObservable = Api.getDefault().getAskComment(map);
        HttpUtil.getInstance().toSubscribe(httpResultObservable, new ProgressSubscriber<List<AskCommentListModel>>(this) {

            @Override
            protected void _onNext(List<AskCommentListModel> t) {
                // A refresh empties both lists before adding, so they stay in the same order and
                // comment indexes match adapter rows after the header.
                if (isrefresh) {
                    adapter.clear();
                    comment.clear();
                }
                // Both lists receive the same object references, so a later change to a model in
                // comment also shows in its adapter row.
                adapter.addAll(t);
                comment.addAll(t);
            }

            // A failed refresh empties the list and shows a toast for a missing network or a
            // non-ApiException error; an ApiException gets no toast here.
            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                if (isrefresh) {
                    adapter.clear();
                    comment.clear();
                    e.printStackTrace();
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    } else if (!(e instanceof ApiException)) {
                        ToastUtils.getInstance().toastShow("请求失败，请稍后再试...");
                    }
                } else {
                    // A failed load-more steps the page back and stops the footer, keeping the
                    // rows already shown.
                    page--;
                    adapter.stopMore();
                }
            }
        }, "getAskComment", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }


    /**
     * Of the bound ids, only back and publish have a case; clicks on the others reach the switch
     * and do nothing.
     */
    @OnClick({R.id.top_back, R.id.tv_publish, R.id.iv_bottom_prise, R.id.iv_share_click, R.id.iv_comment, R.id.share_publish, R.id.tv_comment_number_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.tv_publish:
                // Posting needs a logged-in user and non-empty text; with empty text the user is
                // asked to enter a comment instead.
                if (CommonUtils.getInstance().isLogin(CommunicateDetailActivity.this)) {
                    if (!TextUtils.isEmpty(etComment.getText().toString())) {
                        pubComment();
                    } else {
                        ToastUtils.getInstance().toastShow("请输入评论");
                    }
                }
                break;
        }
    }

    /**
     * Reply mode posts type "2" against the comment at position - 1; otherwise it posts type "1"
     * against the post id. On success the new item is added locally instead of reloading the list.
     */
    private void pubComment() {
        commentString = etComment.getText().toString();
        final Map<String, String> map = MapUtils.createMap();
        if (isReply) {
            map.put("id", comment.get(position - 1).getId());
            map.put("type", "2");
        } else {
            map.put("id", id);
            map.put("type", "1");
        }
        map.put("content", commentString);
        Observable<HttpResult<List<CommentModel>>> httpResultObservable = Api.getDefault().pubComment(map);
        HttpUtil.getInstance().toSubscribe(httpResultObservable, new ProgressSubscriber<List<CommentModel>>(this) {
            @Override
            protected void _onNext(List<CommentModel> t) {
                // Sends the intent's page value with the count-change event so the screen that
                // opened this one can update its own count.
                EventBus.getDefault().post(new ChnageCommentNumberEvent(intentPage));
                String name = MyApplication.getInstances().getUserName();
                // Profile paths are stored relative, so the image base URL is prefixed for the
                // locally built item.
                String profile = Url.getImgBaseUrl() + MyApplication.getInstances().getProfile();
                String commentId = t.get(0).getId();
                // The local item uses the id returned by the server, the current time in format 4,
                // the user's name and photo, and zeroed counts.
                if (!isReply) {
                    bean = new AskCommentListModel(commentId, "", "", "0", commentString, "",
                            GetTime.getInstance().Format(new Date(), 4), name, profile, "", "", "0", new ArrayList<>());
                    if (comment.size() == 0) {
                        comment.add(bean);
                    } else {
                        comment.add(0, bean);
                    }
                    adapter.setNotifyOnChange(true);
                    // comment already holds bean at this point, so this always reaches insert at
                    // index 0, putting the new row first in the adapter as well.
                    if (comment.size() == 0) {
                        adapter.add(bean);

                    } else {
                        adapter.insert(bean, 0);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // The reply goes to the front of the target comment's children, with that
                    // comment's realname as the reply-to name; no new row is added, so a full
                    // redraw shows it.
                    List<AskCommentListModel.ChildrenBean> newbeandsChildList = comment.get(
                            position - 1).getChildren();
                    AskCommentListModel.ChildrenBean newBean = new AskCommentListModel.ChildrenBean(commentId, "", "", "0",
                            commentString, "", GetTime.getInstance().Format(new Date(), 4), name, profile,
                            comment.get(position - 1).getRealname(), "", "0", null);
                    newbeandsChildList.add(0, newBean);
                    comment.get(position - 1).setChildren(newbeandsChildList);
                    adapter.notifyDataSetChanged();
                    isReply = false;
                }
                // Resets the bottom bar, hides the keyboard and empties the input for the next
                // comment.
                showBottom();
                CommonUtils.hideSoft(CommunicateDetailActivity.this, etComment);
                etComment.setText("");
            }
        }, "pubComment", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);

    }


    /**
     * Receives row actions; stores the row position first because "reply" leaves it for pubComment
     * to read later.
     */
    @Subscribe
    @SuppressLint("NewApi")
    public void event(AskReplyItemModel model) {
        position = model.getPosition();
        switch (model.getType()) {
            case "praise":
                // Updates the like count on the shared model only; no redraw is requested here.
                comment.get(position - 1).setLikes(model.getNumber());
                break;
            case "item":
                Log.d("flag", "event: detail");
                Intent intent = new Intent(this, ChildeCommentActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("model", comment.get(position - 1));
                intent.putExtra("position", position - 1);
                intent.putExtra("type", "home_detail_more");
                // Opens the child comment screen with the model, its list index and a scene
                // transition; that transition needs API 21, hence the NewApi suppression.
                startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
                break;
            case "reply":
                // Switches to reply mode, focuses the input, opens the keyboard and sets the hint
                // to the target's name; the keyboard-close listener clears reply mode if nothing
                // is typed.
                isReply = true;
                etComment.setFocusable(true);
                etComment.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etComment, 0);
                etComment.setHint("回复：" + comment.get(position - 1).getRealname());
                break;
        }

    }


    /**
     * Uses the event's position directly as the list index, with no minus one, and copies likes
     * and praise_type into the shared model before redrawing.
     */
    @Subscribe
    public void eventPraise(PraiseModel model) {
        AskCommentListModel model1 = comment.get(model.getPosition());
        model1.setLikes(model.getLikes());
        model1.setPraise_type(model.getType());
        comment.set(model.getPosition(), model1);
        adapter.notifyDataSetChanged();
    }

    /**
     * Receives ChildCommentEvent posts and takes no action on them.
     */
    @Subscribe
    public void commentEvent(ChildCommentEvent event) {

    }

    InputMethodManager m;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register in initData so the bus releases this activity.
        EventBus.getDefault().unregister(this);

    }
}
