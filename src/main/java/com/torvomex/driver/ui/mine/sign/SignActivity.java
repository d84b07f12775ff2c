/*
 * Shows the driver's sign-in screen: a four-digit points display, a day count, a seven-column week
 * grid and a task list, all filled from three requests. onCreate builds both adapters first, then
 * fires getScore, getData and requestSign, whose callbacks clear and refill those adapters. A
 * successful requestSign shows a dialog, sets RESULT_OK, re-runs getData and getScore so points
 * and week reflect the new sign-in, and stores "is_sign" as "1" through SPUtils. The dialog's gain
 * button can issue requestSign again, repeating that whole chain.
 */
package com.torvomex.driver.ui.mine.sign;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.model.mine.ScoreTaskModel;
import com.torvomex.driver.retrofit.model.mine.SignModel;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.utils.ArithUtils;
import com.torvomex.driver.utils.SPUtils;
import com.torvomex.driver.viewholder.mine.ScoreTaskHodel;
import com.torvomex.driver.viewholder.mine.SignViewHodel;
import com.yanzhenjie.alertdialog.AlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class SignActivity extends BaseActivity {


    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.tv_tip_total)
    TextView tvTipTotal;
    @BindView(R.id.tv_integral1)
    TextView tvIntegral1;
    @BindView(R.id.tv_integral2)
    TextView tvIntegral2;
    @BindView(R.id.tv_integral3)
    TextView tvIntegral3;
    @BindView(R.id.tv_integral4)
    TextView tvIntegral4;
    @BindView(R.id.ll_myintegral)
    LinearLayout llMyintegral;
    @BindView(R.id.tv_integral_number)
    TextView tvIntegralNumber;
    @BindView(R.id.easyrecyclerview_week)
    EasyRecyclerView easyrecyclerviewWeek;
    @BindView(R.id.easyrecyclerview_task)
    EasyRecyclerView easyrecyclerviewTask;

    /**
     * Week-grid adapter; created in initData and refilled by getData, so it is null until initData
     * has run.
     */
    RecyclerArrayAdapter<SignModel.WeekListBean> adapter;
    /**
     * Task-list adapter; created in initData and refilled by getScore.
     */
    RecyclerArrayAdapter<ScoreTaskModel> adapterScore;
    /**
     * Most recent dialog from showDalog; each call replaces it, and both click listeners dismiss
     * whichever instance this field holds at click time.
     */
    private AlertDialog dialog;
    /**
     * Kept in step with adapterScore: getScore clears and refills both with the same server list.
     */
    private List<ScoreTaskModel> taskModelList = new ArrayList<ScoreTaskModel>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);
        ButterKnife.bind(this);
        setStatusBarWhite();
        // Must run before the three requests below, since their callbacks call clear and addAll on
        // the adapters created here.
        initData();
        getScore();
        getData();
        // Sign-in is requested on every open, and a success triggers a second round of getData and
        // getScore.
        requestSign();
    }

    @Override
    protected void initData() {
        tvTitleContent.setText("签到");
        // Seven columns, so the week list wraps to a new row after every seventh entry.
        easyrecyclerviewWeek.setLayoutManager(new GridLayoutManager(SignActivity.this, 7));
        easyrecyclerviewWeek.setAdapter(adapter = new RecyclerArrayAdapter<SignModel.WeekListBean>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new SignViewHodel(parent);
            }

        });
        // Returning false from canScrollVertically stops this layout manager from consuming
        // vertical drags.
        easyrecyclerviewTask.setLayoutManager(new LinearLayoutManager(this){
           @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }

        });
        easyrecyclerviewTask.setAdapter(adapterScore = new RecyclerArrayAdapter<ScoreTaskModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ScoreTaskHodel(parent);
            }
        });

    }

    private void getScore() {
        Map<String, String> map = MapUtils.createMap();
        map.put("type", "2");
        Observable<HttpResult<List<ScoreTaskModel>>> observable = Api.getDefault()
                .getScore(map);
        HttpUtil.getInstance().toSubscribe(
                observable, new ProgressSubscriber<List<ScoreTaskModel>>(this) {
                    @Override
                    protected void _onNext(List<ScoreTaskModel> model) {
                        // Clearing before adding makes each call replace the list, so the refresh
                        // after a sign-in does not duplicate tasks.
                        adapterScore.clear();
                        taskModelList.clear();
                        adapterScore.addAll(model);
                        taskModelList.addAll(model);

                    }
                }, "getScore", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    private void getData() {
        Map<String, String> map = MapUtils.createMap();
        Observable<HttpResult<List<SignModel>>> observable = Api.getDefault()
                .sign(map);
        HttpUtil.getInstance().toSubscribe(
                observable, new ProgressSubscriber<List<SignModel>>(this) {
                    @Override
                    protected void _onNext(List<SignModel> model) {
                        // Only the first element is used; an empty list makes get(0) throw
                        // IndexOutOfBoundsException inside the callback.
                        SignModel signModel = model.get(0);
                        // The score string, after ArithUtils.removeCharacters with ".", is spread
                        // one character per TextView from the right, so tvIntegral4 always gets
                        // the last character.
                        String score = ArithUtils.removeCharacters(signModel.getScore(), ".");
                        // Example: "125" sets tvIntegral4 to "5", tvIntegral3 to "2", tvIntegral2
                        // to "1" and leaves tvIntegral1 as it was; an empty string or one longer
                        // than four characters sets no digit view.
                        if (score.length() == 1) {
                            tvIntegral4.setText(score);
                        } else if (score.length() == 2) {
                            tvIntegral4.setText(score.substring(1));
                            tvIntegral3.setText(score.substring(0, 1));
                        } else if (score.length() == 3) {
                            tvIntegral4.setText(score.substring(2));
                            tvIntegral3.setText(score.substring(1, 2));
                            tvIntegral2.setText(score.substring(0, 1));
                        } else if (score.length() == 4) {
                            tvIntegral4.setText(score.substring(3));
                            tvIntegral3.setText(score.substring(2, 3));
                            tvIntegral2.setText(score.substring(1, 2));
                            tvIntegral1.setText(score.substring(0, 1));
                        }
                        tvIntegralNumber.setText(signModel.getTotal_day());
                        // Clear then addAll so the refresh after signing replaces the week entries
                        // instead of appending to them.
                        adapter.clear();
                        adapter.addAll(signModel.getWeek_list());

                    }
                }, "sign", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    /**
     * Builds and shows a new dialog from dialog_intrgral on each call; in this class it is only
     * called from requestSign's success callback.
     */
    private void showDalog() {
        AlertDialog.Builder builder = AlertDialog.newBuilder(this);
        //加载弹窗布局
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_intrgral, null);
        ImageView iv_gain = (ImageView) v.findViewById(R.id.iv_gain);
        ImageView iv_sign_success = (ImageView) v.findViewById(R.id.iv_sign_success);
        builder.setView(v);
        dialog = builder.create();
        // Color 0 is fully transparent, so only the inflated layout shows, without the default
        // dialog window background.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        iv_gain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends another sign-in request; if it succeeds, its callback opens a fresh dialog
                // and refreshes the screen again.
                requestSign();
                dialog.dismiss();
            }
        });
        iv_sign_success.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    //请求签到接口
    private void requestSign() {
        // Sends the sign-in request with only the common map; on success the order is dialog, then
        // RESULT_OK, then both refreshes, then the stored flag.
        Map<String, String> map = MapUtils.createMap();
        Observable<HttpResult<List<Object>>> observable = Api.getDefault().signGainIntegral(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> model) {
                showDalog();
                // RESULT_OK reaches the caller through onActivityResult when this screen was
                // started for a result.
                setResult(RESULT_OK);
                getData();
                getScore();
                // Written right after getData and getScore are started; those run asynchronously,
                // so this write does not wait for them.
                SPUtils.put(SignActivity.this,"is_sign","1");

            }

            // An empty onError means a failed sign-in request shows no dialog, sets no result and
            // triggers no refresh.
            @Override
            public void onError(Throwable e) {

            }
        }, "signGainIntegral", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }



    /**
     * Bound to the top_back view; finishing returns whatever result setResult last recorded, or
     * the default if none.
     */
    @OnClick(R.id.top_back)
    public void onViewClicked() {
        finish();
    }
}
