/*
 * Shows the driver's certification record. onCreate binds the views and calls initData, which
 * requests the record list and fills the screen from its first entry. setData writes the name, id
 * number and licence end date, and rebuilds imageUrl from whichever of the four certificate image
 * fields are non-empty. It then sets the status label and the resubmit button state. A click on
 * the image row opens the image viewer with imageUrl, and the submit button starts
 * ReCertificationActivity with request code 1000. A 1001 result on that code fetches the record
 * again, so the screen shows the resubmitted data.
 */
package com.torvomex.driver.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.model.mine.DriverCertificationModel;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 司机认证 页面
 */
public class DriverCertificationActivity extends BaseActivity {

    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R.id.tv_driver_id)
    TextView tvDriverId;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    @BindView(R.id.tv_driver_status)
    TextView tvDriverStatus;
    @BindView(R.id.rl_card_img)
    RelativeLayout rlCardImg;
    @BindView(R.id.btSubmit)
    TextView btSubmit;
    /**
     * Image links handed to the viewer. It holds only non-empty links, in the order id front, id
     * back, licence, qualification, so its size is 0 to 4. It is empty until the first response
     * arrives.
     */
    private ArrayList<String> imageUrl=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_certification);
        ButterKnife.bind(this);
        setStatusBarWhite();
        tvTitleContent.setText("司机认证");
        initData();
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        Map<String, String> map = MapUtils.createMap();
        Observable<HttpResult<List<DriverCertificationModel>>> ci = Api.getDefault().driverApplyResult(map);
        HttpUtil.getInstance().toSubscribe(ci, new ProgressSubscriber<List<DriverCertificationModel>>(this) {
            @Override
            protected void _onNext(List<DriverCertificationModel> list) {
                // Only the first record is shown. A null or empty list leaves every view as it
                // was.
                if(list!=null&&list.size()>0){
                    setData(list.get(0));
                }
            }
        }, "driverresult", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    private void setData(DriverCertificationModel model) {

        // Cleared first so that a refetch after resubmission replaces the links instead of
        // appending duplicates to the earlier ones.
        imageUrl.clear();
        tvDriverName.setText(model.getRealname());
        tvDriverId.setText(model.getId_number());
        tvTimeEnd.setText(model.getDriver_license_end_time());

        if(!TextUtils.isEmpty(model.getId_face())){
            imageUrl.add(model.getId_face());
        }
      if(!TextUtils.isEmpty(model.getId_back())){
          imageUrl.add(model.getId_back());
      }
      if(!TextUtils.isEmpty(model.getDriver_license_face())){
          imageUrl.add(model.getDriver_license_face());
      }
        if(!TextUtils.isEmpty(model.getQualification_certificate_img())){
            imageUrl.add(model.getQualification_certificate_img());
        }

        //审核状态(0审核中，1通过，2驳回)
        if (model.getStatus().equals("0")) {
            // Status 0 disables the resubmit button and gives it the pale background. Statuses 1
            // and 2 both enable it, so a driver can resubmit after approval or after rejection.
            // Any other value leaves the label and the button as the layout set them.
            tvDriverStatus.setText("审核中");
            tvDriverStatus.setTextColor(getResources().getColor(R.color.orange_ff9600));
            changeBtnStstus(0);
        } else if (model.getStatus().equals("1")) {
            tvDriverStatus.setText("审核成功");
            tvDriverStatus.setTextColor(getResources().getColor(R.color.black_212121));
            changeBtnStstus(1);
        } else if (model.getStatus().equals("2")) {
            tvDriverStatus.setText("审核失败");
            tvDriverStatus.setTextColor(getResources().getColor(R.color.red_f05a5a));
            changeBtnStstus(1);
        }
    }

    @OnClick({R.id.top_back, R.id.rl_card_img, R.id.btSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.rl_card_img:  //证件照片
                Intent intent =new Intent(this,CertificationImageActivity.class);
                // Passes the current list. Before the first response arrives it is empty, so the
                // viewer receives no links.
                intent.putStringArrayListExtra("images",imageUrl);
                startActivity(intent);
                break;
            case R.id.btSubmit:   //重新认证
                // Request code 1000 is the one onActivityResult checks before reloading.
                startActivityForResult(new Intent(this,ReCertificationActivity.class),1000);
                break;
        }
    }

    /**
     * A type of 1 enables the button with the solid background. Any other value disables it and
     * uses the pale one; this class passes only 0 and 1.
     */
    private void changeBtnStstus(int type){
        if(type==1){
            btSubmit.setEnabled(true);
            btSubmit.setBackground(getResources().getDrawable(R.drawable.orange_raduis_5));
            btSubmit.setTextColor(getResources().getColor(R.color.white));
        }else {
            btSubmit.setEnabled(false);
            btSubmit.setBackground(getResources().getDrawable(R.drawable.tranorange_raduis_5));
            btSubmit.setTextColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a 1001 result from the resubmit screen reloads. Any other result, such as the
        // cancelled code from pressing back, keeps the data shown.
        if(requestCode==1000&&resultCode==1001){
            getData();
        }
    }
}
