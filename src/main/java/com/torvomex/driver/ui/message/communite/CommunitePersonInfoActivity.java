/*
 * Shows another user's community profile, with avatar, verification badges, follower count and a
 * follow button, above a tabbed pager of that user's content. The profile is requested from the
 * server using the "id" intent extra and the first returned record. The response fills the header
 * and stores that record in `model`, and on the first response only it builds the pager fragments.
 * Follow, report and block actions read `model`. The follow and block requests post a
 * `CancelFollowPersonEvent` when they succeed. After a follow change the profile is requested
 * again, so the header and the follow state are rebuilt from the server.
 */
package com.torvomex.driver.ui.message.communite;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.flyco.dialog.widget.NormalDialog;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.model.event.CancelFollowPersonEvent;
import com.torvomex.driver.retrofit.model.service.UserDetailModel;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.ui.message.recruitment.RecruitContentReportActivity;
import com.torvomex.driver.utils.CommonUtils;
import com.torvomex.driver.utils.DialogUtils;
import com.torvomex.driver.utils.GlideUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class CommunitePersonInfoActivity extends BaseActivity {

    @BindView(R.id.iv_useravator)
    ImageView ivUseravator;
    @BindView(R.id.iv_ep_icon)
    ImageView ivEpIcon;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.iv_driver_auth)
    ImageView ivDriverAuth;
    @BindView(R.id.iv_truck_auth)
    ImageView ivTruckAuth;
    @BindView(R.id.tv_identity)
    TextView tvIdentity;
    @BindView(R.id.ll_username)
    LinearLayout llUsername;
    @BindView(R.id.tv_attention_number)
    TextView tvAttentionNumber;
    @BindView(R.id.tv_attention_click)
    TextView tvAttentionClick;
    @BindView(R.id.lay_header)
    RelativeLayout layHeader;
    @BindView(R.id.ll_personal_me)
    RelativeLayout llPersonalMe;

    @BindView(R.id.slidingTablayout)
    SlidingTabLayout slidingTablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.appbar)
    AppBarLayout appbar;

    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.iv_point)
    ImageView iv_point;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.rl_bg_card)
    RelativeLayout rlBgCard;

    @BindView(R.id.system_bar_view)
    View systemBarView;
    @BindView(R.id.tv1)
    ImageView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv22)
    TextView tv22;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.view_line)
    View viewLine;
    /**
     * Rebuilt on each follow-button click, so its button callbacks always dismiss the dialog that
     * is currently showing.
     */
    NormalDialog logindialog;

    /**
     * Tab titles; the array passed to the tab layout must have as many entries as
     * `ls_fragment_viewpager`, which is one fragment normally and two for type "mine".
     */
    String[] title = {"动态"};
    String[] titleMy = {"动态", "关于我"};
    /**
     * Backs both the pager adapter and the tab layout; it is filled once, in `setFragment`.
     */
    private ArrayList<Fragment> ls_fragment_viewpager = new ArrayList<>();
    private MyFrageStatePagerAdapter adapter;

    /**
     * Latest profile record from the server; it stays null until the first response arrives, which
     * the action-sheet handler checks for.
     */
    private UserDetailModel model;
    /**
     * Taken from the "id" extra and sent as "article_id" to both the profile request and the
     * follow request.
     */
    String article_id;
    /**
     * Becomes true once the fragments are added, so repeated profile refreshes after a follow
     * change do not add a second set of tabs.
     */
    boolean isAdd;
    /**
     * When it equals "mine", a second "about me" tab is added and the two-title array is used.
     */
    private String type;
    /**
     * Filled from each profile response.
     */
    String share_desc;
    String share_title;
    String share_url;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_communite_person_info);
        ButterKnife.bind(this);
        // On API 21 and above the content is laid out under a transparent status bar, and the
        // light-status-bar flag asks for dark status icons.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // `initChoose` builds the action sheet here, before any click on the sheet's trigger can
        // reach `showHeadDialog`.
        initData();
        initChoose();
    }

    @Override
    protected void initData() {
        // Both extras may be null; every later use checks for that or passes the value through as
        // is.
        type = getIntent().getStringExtra("type");
        article_id = getIntent().getStringExtra("id");
        // The scroll listener is registered before the request, so header fading works while data
        // is still loading.
        setAvatorChange();
        getUserDetail();
    }

    /**
     * 获取用户信息
     */
    private void getUserDetail() {
        Map<String, String> map = MapUtils.createMap();
        // With no id the request is sent without "article_id".
        if (!isEmpty(article_id)) {
            map.put("article_id", article_id);
        }
        Observable<HttpResult<List<UserDetailModel>>> httpResultObservable = Api.getDefault().userDetail(map);
        HttpUtil.getInstance().toSubscribe(httpResultObservable, new ProgressSubscriber<List<UserDetailModel>>(this) {
            @Override
            protected void _onNext(List<UserDetailModel> detailModels) {
                // Only the first record is used, so the response is expected to contain at least
                // one element.
                model = detailModels.get(0);
                if (!isAdd) {
                    setFragment(model.getId());
                }

                Glide.with(CommunitePersonInfoActivity.this).load(model.getProfile_photos()).apply(GlideUtils.getInstance().applyCircleError(R.mipmap.head)).into(ivUseravator);
                tvUsername.setText(model.getName());
                // Account type "0" hides the badge, "1" shows the personal badge, and "2" or "3"
                // show the company badge; any other value leaves the badge and label as they were.
                if (model.getUsertype().equals("0")) {
                    ivEpIcon.setVisibility(View.GONE);
                    tvIdentity.setText("体验账户");

                } else if (model.getUsertype().equals("1")) {
                    ivEpIcon.setVisibility(View.VISIBLE);
                    ivEpIcon.setImageResource(R.mipmap.personage_attention);
                    tvIdentity.setText("实人认证");
                } else if (model.getUsertype().equals("2") | model.getUsertype().equals("3")) {
                    ivEpIcon.setVisibility(View.VISIBLE);
                    ivEpIcon.setImageResource(R.mipmap.company_attention);
                    tvIdentity.setText("企业认证");
                }
                // A status of "1" shows the highlighted icon; any other value, including a fresh
                // refresh after a change, resets it to the normal icon.
                if (model.getDriver_status().equals("1")) {
                    ivDriverAuth.setImageResource(R.mipmap.icon_driver_pressed);
                } else {
                    ivDriverAuth.setImageResource(R.mipmap.icon_driverr_normal);
                }
                if (model.getVehicle_status().equals("1")) {
                    ivTruckAuth.setImageResource(R.mipmap.icon_car_pressed);
                } else {
                    ivTruckAuth.setImageResource(R.mipmap.icon_car_normal);
                }
                tvAttentionNumber.setText(model.getFollow_number());
                if (model.getIs_follow().equals("1")) {
                    tvAttentionClick.setText("已关注");
                } else {
                    tvAttentionClick.setText("关注");
                }

                // On one's own profile the follow button is hidden.
                if (model.getIs_myself().equals("1")) {
                    tvAttentionClick.setVisibility(View.GONE);
                } else {
                    tvAttentionClick.setVisibility(View.VISIBLE);
                }
                // The listener is replaced on every refresh, and it reads the `model` field when
                // clicked, so it acts on the newest follow state.
                tvAttentionClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When not logged in, the click does nothing here.
                        if (CommonUtils.getInstance().isLogin(CommunitePersonInfoActivity.this)) {
                            logindialog = new NormalDialog(CommunitePersonInfoActivity.this);
                            logindialog.widthScale(0.8f);
                            logindialog.heightScale(0.3f);

                            // "1" means already followed, so the dialog offers to unfollow;
                            // otherwise it offers to follow.
                            if (model.getIs_follow().equals("1")) {
                                logindialog.content("是否取消关注").style(1).contentTextSize(16).titleTextSize(18);
                                logindialog.btnText("不取消", "确认取消");
                            } else {
                                logindialog.content("是否关注该用户").style(1).contentTextSize(16).titleTextSize(18);
                                logindialog.btnText("取消", "确认");
                            }
                            logindialog.setOnBtnClickL(
                                    new OnBtnClickL() {
                                        @Override
                                        public void onBtnClick() {
                                            logindialog.dismiss();
                                        }
                                    },
                                    new OnBtnClickL() {
                                        @Override
                                        public void onBtnClick() {
                                            logindialog.dismiss();
                                            // Only the confirm button sends the request; the other
                                            // button only closes the dialog.
                                            requestAttention();

                                        }
                                    });
                            logindialog.show();
                        }
                    }
                });
                share_url = model.getShare_url();
                share_title = model.getShare_title();
                share_desc = model.getShare_desc();
            }
        }, "userDetail", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    /**
     * Called once per activity, guarded by `isAdd`; `id` is the profiled user's id and is handed
     * to the content fragment.
     */
    private void setFragment(String id) {
        isAdd = true;
        // The content fragment is always first and is told whether this profile is the viewer's
        // own.
        ls_fragment_viewpager.add(new CommuniteFragment(id, model.getIs_myself().equals("1")));
        if (!isEmpty(type)) {
            if (type.equals("mine")) {
                ls_fragment_viewpager.add(new CommunicateMineFragment());
            }
        }

        adapter = new MyFrageStatePagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(adapter);
        // The title array is picked by the same "mine" test that decided the fragment count, which
        // keeps titles and pages aligned.
        if (!isEmpty(type) && type.equals("mine")) {

            slidingTablayout.setViewPager(viewpager, titleMy, this, ls_fragment_viewpager);
        } else {
            slidingTablayout.setViewPager(viewpager, title, this, ls_fragment_viewpager);
        }
        // Tapping a tab moves the pager to it; tapping the selected tab again does nothing.
        slidingTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

    }

    /**
     * 关注
     */
    private void requestAttention() {
        // The same parameters are sent whether following or unfollowing; the change shows up
        // through the profile refresh on success.
        Map<String, String> map = MapUtils.createMap();
        map.put("type", "1");
        map.put("article_id", article_id);
        Observable<HttpResult<List<Object>>> httpResultObservable = Api.getDefault().attention(map);
        HttpUtil.getInstance().toSubscribe(httpResultObservable, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> carBrands) {
                // Other screens are notified, then `getUserDetail` reloads `is_follow` and the
                // follower count; the isAdd guard keeps the pager untouched.
                EventBus.getDefault().post(new CancelFollowPersonEvent());
                getUserDetail();
                CommonUtils.setSuccessNoFinish(CommunitePersonInfoActivity.this, "操作成功");
            }
        }, "attention", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);

    }

    /**
     * Fades the toolbar in as the app bar collapses and switches the back and menu icons between
     * light and dark sets.
     */
    private void setAvatorChange() {
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Progress runs from 0 when fully expanded to 1 when fully collapsed; for example
                // an offset of -150 with a scroll range of 300 gives 0.5.
                float progress = Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange();
                toolbar.setBackgroundColor(changeAlpha(Color.WHITE, progress));
                tv2.setTextColor(changeAlpha(Color.BLACK, progress));
                // The dark icons appear only at full collapse, and the `tv22` view shows only at
                // full expansion; anything in between uses the light icons and hides it.
                if (progress == 1) {
                    tv1.setImageResource(R.mipmap.icon_return);
                    iv_point.setImageResource(R.mipmap.icon_black_point);
                } else {
                    tv1.setImageResource(R.mipmap.ic_back);
                    iv_point.setImageResource(R.mipmap.icon_white_point);
                }
                if (progress == 0) {
                    tv22.setVisibility(View.VISIBLE);
                } else {
                    tv22.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Scales the alpha byte of an ARGB color and keeps the RGB bytes; for example 0xFFFFFFFF at
     * 0.5 gives alpha 255 × 0.5 = 127.5, truncated to 127, which yields 0x7FFFFFFF.
     */
    public int changeAlpha(int origin, float alpha) {
        int a = 0xFF & (origin >> 24);
        int r = 0xFF & (origin >> 16);
        int g = 0xFF & (origin >> 8);
        int b = 0xFF & origin;
        // The cast truncates, so any alpha below 1 gives at most 254; `alpha` is expected to lie
        // between 0 and 1.
        a = (int) (a * alpha);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    @OnClick({2131297499, 2131297171, 2131297247})
    public void onViewClicked(View view) {
        // The back view closes the screen and `rl_right` opens the report/block sheet; any other
        // bound id matches no case and does nothing.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_right:
                showHeadDialog();
                break;
        }
    }

    /**
     * Created once in `initChoose` and reused on every open.
     */
    private ActionSheetDialog dialog;
    /**
     * Item positions matter: 0 is report and 1 is block, matching the cases in `showHeadDialog`.
     */
    final String[] stringItems = new String[]{"举报", "屏蔽"};

    private void initChoose() {

        // No title is passed and the title is hidden, leaving just the two items and the cancel
        // button in the accent color.
        dialog = new ActionSheetDialog(this, stringItems, null);
        dialog.layoutAnimation(null);
        dialog.isTitleShow(false);
        dialog.itemTextColor(getResources().getColor(R.color.orange_ff9600));
        dialog.cancelText(getResources().getColor(R.color.orange_ff9600));

    }

    /**
     * The item listener is set again on each open; it reads `model` at the time of the click.
     */
    private void showHeadDialog() {
        dialog.show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Before the profile has loaded there is no user id, so the sheet just closes.
                if (model == null) {
                    dialog.dismiss();
                    return;
                }
                switch (position) {
                    case 0:

                        Intent intent = new Intent(CommunitePersonInfoActivity.this, RecruitContentReportActivity.class);
                        // The report screen receives the profiled user's id from the server
                        // record, not the "id" extra this screen received.
                        intent.putExtra("id", model.getId());
                        startActivity(intent);
                        break;
                    case 1:

                        // Blocking asks for a second confirmation, and the cancel callback does
                        // nothing.
                        DialogUtils.getInstance().showTipDialog(CommunitePersonInfoActivity.this, "是否屏蔽该用户", new DialogUtils.CancelClick() {
                            @Override
                            public void cancel() {

                            }
                        }, new DialogUtils.ConfirmClick() {
                            @Override
                            public void confirm() {
                                addBlackList();
                            }
                        });
                        break;
                }

                // The sheet closes after either item; the confirmation dialog is shown separately
                // and the block runs only if it is confirmed.
                dialog.dismiss();
            }
        });

    }

    /**
     * Identifies the user by `model.getId()` as "uid", unlike the follow request, which uses
     * `article_id`.
     */
    private void addBlackList() {
        Map<String, String> map = MapUtils.createMap();
        map.put("uid", model.getId());
        Observable<HttpResult<List<Object>>> httpResultObservable = Api.getDefault().addBlackList(map);
        HttpUtil.getInstance().toSubscribe(httpResultObservable, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> carBrands) {
                // Other screens are notified, but the profile is not reloaded after a block.
                EventBus.getDefault().post(new CancelFollowPersonEvent());
                CommonUtils.setSuccessNoFinish(CommunitePersonInfoActivity.this, "操作成功");
            }
        }, "addBlackList", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);

    }

    /*
     *
     * Viewpager的适配器
     * */
    class MyFrageStatePagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Pages come straight from `ls_fragment_viewpager`, so that list has to be filled before
         * this adapter is set on the pager.
         */
        public MyFrageStatePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return (Fragment) ls_fragment_viewpager.get(position);
        }

        @Override
        public int getCount() {
            return ls_fragment_viewpager.size();
        }

    }
}
