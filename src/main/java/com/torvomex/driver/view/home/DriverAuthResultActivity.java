/*
 * Shows the driver's latest certification application. On creation it requests the application
 * detail with a map from MapUtils.createMap(), takes the first record of the reply, and fills the
 * status image, status text, name, ID number and licence end date from it. The record is kept in
 * authResultModel and its non-empty images in imgList, and onViewClicked hands these on to the
 * image viewer and to the edit screen. A DriverAuthSubmitEvent on the default EventBus repeats the
 * request, so the screen refreshes after a new submission; registration happens in initData and is
 * undone in onDestroy.
 */
package com.torvomex.driver.view.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.model.event.DriverAuthSubmitEvent;
import com.torvomex.driver.model.user.DriverAuthResultModel;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;

public class DriverAuthResultActivity extends BaseActivity {

    @BindView(R.id.rlBack)
    RelativeLayout rlBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivStateImg)
    ImageView ivStateImg;
    @BindView(R.id.tvStateText)
    TextView tvStateText;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvIdentity)
    TextView tvIdentity;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.llBrowseCer)
    LinearLayout llBrowseCer;
    @BindView(R.id.tvBottomBtn)
    TextView tvBottomBtn;
    @BindView(R.id.tvRemarkAudit)
    TextView tvRemarkAudit;
    @BindView(R.id.llReason)
    LinearLayout llReason;


    /**
     * Record from the most recent detail response; null until the first response arrives, and
     * replaced on every refresh.
     */
    private DriverAuthResultModel authResultModel;
    /**
     * Image values in the fixed order ID front, ID back, licence front, holding only the non-empty
     * ones; cleared and refilled on each response so a refresh never leaves stale entries.
     */
    private ArrayList<String> imgList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_auth_result_layout);
        // Binding must happen before initData, which writes tvTitle at once, and whose response
        // handler writes every other bound view.
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("司机认证");
        // Pairs with the unregister in onDestroy; without it the submit event would never reach
        // this activity and the screen would not refresh.
        EventBus.getDefault().register(this);
        getResultData();
    }

    private void getResultData(){
        Map<String, String> params = MapUtils.createMap();
        Observable<HttpResult<List<DriverAuthResultModel>>> hs = Api.getDefault().driver_apply_detail(params);
        HttpUtil.getInstance().toSubscribe(hs, new ProgressSubscriber<List<DriverAuthResultModel>>(this) {
            @Override
            protected void _onNext(List<DriverAuthResultModel> list) {
                // Only the first record of the list is used; any further records are ignored.
                authResultModel = list.get(0);
                // 0 = under review, 1 = approved, 2 = rejected
                switch (authResultModel.getStatus()){
                    case 0:
                        ivStateImg.setImageResource(R.mipmap.icon_auth_wait);
                        // While under review the bottom button is hidden, so the edit screen
                        // cannot be opened from here.
                        tvBottomBtn.setVisibility(View.GONE);
                        llReason.setVisibility(View.GONE);
                        tvStateText.setText("审核中...");
                        break;
                    case 1:
                        ivStateImg.setImageResource(R.mipmap.icon_auth_success);
                        llReason.setVisibility(View.GONE);
                        // Both approved and rejected states show the bottom button, letting the
                        // driver reopen the form with the current record.
                        tvBottomBtn.setVisibility(View.VISIBLE);
                        tvStateText.setText("认证成功");
                        break;
                    case 2:
                        ivStateImg.setImageResource(R.mipmap.icon_auth_fail);
                        tvBottomBtn.setVisibility(View.VISIBLE);
                        tvStateText.setText("认证失败");
                        // Only a rejection shows the reason row, filled from the audit remark.
                        llReason.setVisibility(View.VISIBLE);
                        tvRemarkAudit.setText(authResultModel.getRemark_audit());
                        break;
                }
                // These fields are set for every status; for a status no case matched, the state
                // image, text and visibilities keep whatever they held before.
                tvName.setText(authResultModel.getRealname());
                tvIdentity.setText(authResultModel.getId_number());
                tvDate.setText(authResultModel.getDriver_license_end_time());
                // Clearing first keeps images from an earlier response from piling up when the
                // submit event triggers a reload.
                imgList.clear();
                // Each image is added only when isEmpty reports it non-empty, so the list holds
                // zero to three entries; for example, a missing ID back leaves [ID front, licence
                // front].
                if (!isEmpty(authResultModel.getId_face())){
                    imgList.add(authResultModel.getId_face());
                }
                if (!isEmpty(authResultModel.getId_back())){
                    imgList.add(authResultModel.getId_back());
                }
                if (!isEmpty(authResultModel.getDriver_license_face())){
                    imgList.add(authResultModel.getDriver_license_face());
                }
            }
        },"driver_apply_detail", ActivityLifeCycleEvent.DESTROY,lifecycleSubject, false, false,true);
    }

    @OnClick({R.id.rlBack, R.id.llBrowseCer, R.id.tvBottomBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.llBrowseCer:
                // The viewer gets imgList under the key "imgs"; before the first response arrives
                // the list is empty.
                Intent intent = new Intent(DriverAuthResultActivity.this,AuthResultImagesActivity.class);
                intent.putStringArrayListExtra("imgs",imgList);
                startActivity(intent);
                break;
            case R.id.tvBottomBtn:
                Intent intent2 = new Intent(DriverAuthResultActivity.this,DriverAuthActivity.class);
                // The form receives the last loaded record under the key "model".
                intent2.putExtra("model",authResultModel);
                startActivity(intent2);
                break;
        }
    }

    /**
     * Runs for each DriverAuthSubmitEvent posted on the default bus and reloads the detail, so the
     * status shown matches the newly submitted application.
     */
    @Subscribe
    public void event(DriverAuthSubmitEvent event){
        getResultData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After unregistering, submit events stop reaching this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

}
