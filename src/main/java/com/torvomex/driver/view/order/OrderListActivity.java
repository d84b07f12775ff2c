/*
 * Shows a waybill list as four tabbed pages (all, pending review, pending payment, completed),
 * each an OrderListFragment built with its tab index. A MagicIndicator tab strip is kept in step
 * with a ViewPager. Search input is not applied here; it is broadcast as a SearchOrderEvent on
 * EventBus. The activity also listens on EventBus to open or close a full-screen signing dialog,
 * whose confirm button launches the EsignSdk H5 page. It re-broadcasts an empty search when the
 * SDK reports an auth result. initData registers for events first and builds the dialog last, and
 * the dialog methods and onDestroy rely on that dialog existing.
 */
package com.torvomex.driver.view.order;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.esign.esignsdk.EsignSdk;
import com.esign.esignsdk.data.AuthEvent;
import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.model.event.HideContractEvent;
import com.torvomex.driver.model.event.SearchOrderEvent;
import com.torvomex.driver.model.event.ShowContractEvent;
import com.torvomex.driver.utils.CommonUtils;
import com.torvomex.driver.utils.PxDp;
import com.yanzhenjie.alertdialog.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderListActivity extends BaseActivity{
    @BindView(R.id.rlBack)
    RelativeLayout rlBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.etSearchContent)
    EditText etSearchContent;
    private List<Fragment> ls_fragment_viewpager = new ArrayList<>();//ViewPager的页面
    /**
     * Tab titles. Index i names the page at index i of ls_fragment_viewpager, and the size of this
     * list drives both the fragment count and the indicator's tab count.
     */
    private List<String> ls_type = new ArrayList<>();
    MyFrageStatePagerAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list_layout);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    /**
     * Only the back area is wired to this handler, and it just closes the list.
     */
    @OnClick({R.id.rlBack})
    public void onViewClicked() {
        finish();
    }



    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        EsignSdk.getInstance().init("YOUR_ESIGN_APP_ID", "YOUR_ESIGN_LICENSE");

        tvTitle.setText("运单列表");
        ls_type.clear();
        ls_type.add("全部");
        ls_type.add("待审核");
        ls_type.add("待支付");
        ls_type.add("已完成");
        // One fragment per title, each constructed with its tab index from 0 to 3.
        for (int i = 0; i < ls_type.size(); i++) {
            ls_fragment_viewpager.add(new OrderListFragment(i));
        }
        adapter = new MyFrageStatePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // With four pages, a limit of 4 keeps every other page alive, so switching tabs does not
        // rebuild the lists.
        viewPager.setOffscreenPageLimit(4);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the four titles evenly across the indicator's width instead of
        // letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return ls_type.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.black_333));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.green_2DCD73));
                simplePagerTitleView.setText(ls_type.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Draws a light green bar 30dp high behind the title, with a corner radius of one
                // sixth of that height. For example, at density 2 that is 60px high with 10px
                // corners.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                float px = PxDp.dip2px(OrderListActivity.this, 30);
                indicator.setLineHeight(px);
                indicator.setRoundRadius(px/6);
                indicator.setColors(getResources().getColor(R.color.green_DEF4EA));
                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection callbacks to the indicator, so swiping moves
        // the highlight and the title colours.
        ViewPagerHelper.bind(magicIndicator, viewPager);

        etSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a search. Returning true consumes
                // that action; any other action returns false and keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏键盘
                    CommonUtils.hideSoft(OrderListActivity.this, etSearchContent);
                    //执行搜索操作
                    EventBus.getDefault().post(new SearchOrderEvent(etSearchContent.getText().toString()));

                    return true;
                }

                return false;
            }
        });

        etSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Emptying the field posts an empty query at once, as if a blank search had been
                // run. Non-empty edits post nothing until search is pressed.
                if(editable.toString().length() == 0){
                    //执行搜索操作
                    EventBus.getDefault().post(new SearchOrderEvent(""));
                }
            }
        });

        initSignDialog();
    }

    /**
     * Returns the fragments built in initData rather than creating them in getItem. The pages live
     * in ls_fragment_viewpager, so the list's order is the tab order.
     */
    class MyFrageStatePagerAdapter extends FragmentStatePagerAdapter {

        public MyFrageStatePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            return ls_fragment_viewpager.get(position);
        }

        @Override
        public int getCount() {
            return ls_fragment_viewpager.size();
        }

    }
    /**
     * Receives a contract URL from elsewhere in the app and opens the sign dialog for it.
     */
    @Subscribe
    public void event(ShowContractEvent event){
        showSignPop(event.getContractUrl());
    }
    @Subscribe
    public void event(HideContractEvent event){
        hideSignPop();
    }

    /**
     * Handles the EsignSdk auth result. The result is only logged, and an empty SearchOrderEvent
     * is posted so subscribers receive an unfiltered search.
     */
    @Subscribe
    public void processResult(AuthEvent event){
        Log.d(TAG, "processResult: " + event.result);
        EventBus.getDefault().post(new SearchOrderEvent(""));
    }

    /**
     * Created once by initSignDialog at the end of initData. showSignPop, hideSignPop and
     * onDestroy all use this same instance, so they need initData to have run.
     */
    private AlertDialog alertDialogSign;
    private AlertDialog.Builder dialogSignTip;
    private View view;
    private TextView tvConfirm;
    private View placeView;
    /**
     * Makes the dialog full screen: the decor padding is removed, width and height are set to
     * MATCH_PARENT and the background is transparent. The inflated layout therefore controls
     * everything seen, including placeView, whose tap closes the dialog.
     */
    public void initSignDialog(){
        dialogSignTip = AlertDialog.newBuilder(this);
        view=LayoutInflater.from(this).inflate(R.layout.dialog_sign_tip_layout,null,false);
        tvConfirm = (TextView) view.findViewById(R.id.tvConfirm);
        placeView = view.findViewById(R.id.placeView);
        dialogSignTip.setView(view);
        dialogSignTip.setCancelable(true);
        alertDialogSign=dialogSignTip.create();
        Window window = alertDialogSign.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.getDecorView().setPadding(0, 0, 0, 0);
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(layoutParams);
    }

    @Override
    public void showSignPop(String url) {
        alertDialogSign.show();
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EsignSdk.getInstance().startH5Activity(OrderListActivity.this,url);
                alertDialogSign.dismiss();
            }
        });
        placeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialogSign.dismiss();
            }
        });
    }

    @Override
    public void hideSignPop() {
        alertDialogSign.dismiss();
    }

    @Override
    protected void onDestroy() {
        alertDialogSign.dismiss();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
