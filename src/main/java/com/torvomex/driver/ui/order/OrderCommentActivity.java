/*
 * Lets a driver rate an order by picking one of three levels, optionally typing text and marking
 * the rating anonymous, then submitting it to the server. initData reads the intent extras into id
 * and review_type, then sets up the text hint and the fixed list. Every bound click goes through
 * onViewClicked. A level row calls setSelectState, which keeps the three checkboxes mutually
 * exclusive and records the matching code in appraise. submit sends nothing while appraise is
 * empty; otherwise it posts five fields to appraise_review and shows a success message when the
 * reply arrives.
 */
package com.torvomex.driver.ui.order;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvomex.driver.R;
import com.torvomex.driver.adapter.CommentItemAdapter;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.utils.CommonUtils;
import com.yanzhenjie.alertdialog.AlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 功    能：订单评论
 * Extras: "id" (transport id, or vehicle_source_order_id for review_type "3"), "review_type"
 * ("1" driver's waybill, "3" booked truck; absent = "2", a vehicle of a published goods source),
 * optional "no" (waybill number). Submit sends the chosen level, text and anonymity.
 */
public class OrderCommentActivity extends BaseActivity {
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_delivery)
    TextView tvDelivery;
    @BindView(R.id.tv_destination)
    TextView tvDestination;
    @BindView(R.id.ck_bad)
    CheckBox ckBad;
    @BindView(R.id.tv_bad)
    TextView tvBad;
    @BindView(R.id.ll_bad)
    LinearLayout llBad;
    @BindView(R.id.ck_common)
    CheckBox ckCommon;
    @BindView(R.id.tv_common)
    TextView tvCommon;
    @BindView(R.id.ll_common)
    LinearLayout llCommon;
    @BindView(R.id.ck_best)
    CheckBox ckBest;
    @BindView(R.id.tv_best)
    TextView tvBest;
    @BindView(R.id.ll_best)
    LinearLayout llBest;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_suggest)
    EditText etSuggest;
    @BindView(R.id.ll_edit_tip)
    LinearLayout llEditTip;
    @BindView(R.id.tv_num_tip)
    TextView tvNumTip;
    @BindView(R.id.ck_anonymous)
    CheckBox ckAnonymous;
    @BindView(R.id.ll_anonymous)
    LinearLayout llAnonymous;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Created and attached in initRv, which also hands it modelList as its data.
     */
    CommentItemAdapter adapter;
    /**
     * Filled by initRv with three empty strings; nothing else in this class adds to it.
     */
    private List<String> modelList = new ArrayList<>();
    /**
     * Read once in initData and sent as the "id" field in submit; getStringExtra returns null when
     * the extra was not passed.
     */
    private String id;
    /**
     * Holds "2" whenever isEmpty reported the extra empty in initData, so submit reads it only
     * after that fallback has run.
     */
    private String review_type;
    /** 1 差评, 2 中评, 3 好评; empty until one is chosen. */
    private String appraise = "";

    /**
     * setContentView must run before ButterKnife.bind so the bound views exist, and initData runs
     * last because it writes into those views.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_order);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();

    }

    @Override
    protected void initData() {
        tvTitleContent.setText("评价");
        id = getIntent().getStringExtra("id");
        review_type = getIntent().getStringExtra("review_type");
        // A missing or empty type becomes "2", the published-goods-source case.
        if (isEmpty(review_type)) review_type = "2";
        String no = getIntent().getStringExtra("no");
        // Without a number the order line keeps whatever text the layout gives it.
        if (!isEmpty(no)) tvOrderNo.setText("运单编号：" + no);

        initListener();
        initRv();

    }

    private void showTipDialog() {
        AlertDialog.Builder builder = AlertDialog.newBuilder(this);
        //获取弹窗的视图
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_integral_tip, null);
        TextView cancelView = (TextView) view.findViewById(R.id.tv_cancel);
        TextView payView = (TextView) view.findViewById(R.id.tv_pay);
        Display d = getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        //定制AlertDialog
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        if (!dialog.isShowing()) {
            dialog.show();
        }
        payView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //取消
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        //设置弹窗大小
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = (int) (d.getWidth() * 0.7);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(0));

    }

    /**
     * Called from initData after the extras are read; it fills the list exactly once.
     */
    private void initRv() {
        // canScrollVertically returns false, so this layout manager never scrolls the list
        // vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        adapter = new CommentItemAdapter(this);
        recyclerView.setAdapter(adapter);
        // Three empty strings give the adapter a list of exactly three entries.
        for (int i = 0; i < 3; i++) {
            modelList.add("");
        }
        adapter.setList(modelList);
    }

    private void initListener() {
        // The "edit tip" overlay hides while the box has focus; when focus leaves, it reappears
        // only if the trimmed text is empty, so "   " brings it back while "ok" keeps it hidden.
        etSuggest.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    llEditTip.setVisibility(View.GONE);
                } else {
                    if (etSuggest.getText().toString().trim().length() > 0) {
                        llEditTip.setVisibility(View.GONE);
                    } else {
                        llEditTip.setVisibility(View.VISIBLE);
                    }
                }
            }
        });


    }

    /**
     * 改变选中状态
     */
    private void setSelectState(boolean bad, boolean common, boolean best) {
        // Applied together so at most one checkbox stays ticked; the three callers in
        // onViewClicked each pass exactly one true.
        ckBad.setChecked(bad);
        ckCommon.setChecked(common);
        ckBest.setChecked(best);
        // The first true flag decides: bad gives "1", else common gives "2", else "3", so a tap on
        // the best row sets appraise to "3".
        appraise = bad ? "1" : common ? "2" : "3";

        // The chosen level's label turns orange and the other two go gray, mirroring the checkbox
        // states.
        if (bad) {
            tvBad.setTextColor(getResources().getColor(R.color.orange_FF6E1B));
        } else {
            tvBad.setTextColor(getResources().getColor(R.color.gray_777777));
        }

        if (common) {
            tvCommon.setTextColor(getResources().getColor(R.color.orange_FF6E1B));
        } else {
            tvCommon.setTextColor(getResources().getColor(R.color.gray_777777));
        }

        if (best) {
            tvBest.setTextColor(getResources().getColor(R.color.orange_FF6E1B));
        } else {
            tvBest.setTextColor(getResources().getColor(R.color.gray_777777));
        }

    }


    private void submit() {
        // appraise starts as "" and is set only by setSelectState, so this stops any submit before
        // a level row has been tapped.
        if (isEmpty(appraise)) {
            showToast("请选择评价");
            return;
        }
        Map<String, String> map = MapUtils.createMap();
        map.put("id", id);
        map.put("review_type", review_type);
        map.put("appraise", appraise);
        // Trimmed text is sent even when empty, so a blank box posts content "".
        map.put("content", etSuggest.getText().toString().trim());
        // Anonymity follows the checkbox, which only the ll_anonymous row toggles.
        map.put("is_anonymous", ckAnonymous.isChecked() ? "1" : "0");
        Observable<HttpResult<List<Object>>> observable = Api.getDefault().appraise_review(map);
        // The call is tagged "appraise_review" and tied to ActivityLifeCycleEvent.DESTROY through
        // the inherited lifecycleSubject; on success only the message is shown and the screen
        // stays open.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> objects) {
                CommonUtils.showSuccess(OrderCommentActivity.this, "评价成功");
            }
        }, "appraise_review", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    /**
     * All six clickable views share this handler and are told apart by id.
     */
    @OnClick({R.id.top_back, R.id.ll_bad, R.id.ll_common, R.id.ll_best, R.id.ll_anonymous, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.ll_bad:
                setSelectState(true, false, false);
                break;
            case R.id.ll_common:
                setSelectState(false, true, false);
                break;
            case R.id.ll_best:
                setSelectState(false, false, true);
                break;
            case R.id.ll_anonymous:
                // The row flips the checkbox itself, so a tap anywhere on the row toggles
                // anonymity.
                ckAnonymous.setChecked(!ckAnonymous.isChecked());
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }
}
