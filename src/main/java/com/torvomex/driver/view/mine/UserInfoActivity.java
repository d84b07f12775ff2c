/*
 * Shows the driver's profile, fetched from the user_info endpoint, and lets the user change the
 * avatar, region and detail address, then submit them through updateUserInfo. onCreate binds the
 * views and calls initData, which prepares the address helper and starts the fetch. The fetch's
 * success callback fills the views and the three region fields. An avatar change starts in
 * CommonApi.checkPermission and comes back through onActivityResult, which hands the file path or
 * Uri to CommonApi with this activity as callback. resultImageUrl stores the returned URL for
 * save, which sends only non-empty values and posts an UpDateUserInfoEvent on success.
 */
package com.torvomex.driver.view.mine;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;

import com.bumptech.glide.Glide;
import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.model.event.UpDateUserInfoEvent;
import com.torvomex.driver.model.user.UserModel;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.CommonApi;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.utils.AddressManagerUtils;
import com.torvomex.driver.utils.ArithUtils;
import com.torvomex.driver.utils.CommonUtils;
import com.torvomex.driver.utils.glide.GlideCircleTransform;
import com.torvomex.driver.view.home.DriverAuthActivity;
import com.torvomex.driver.view.home.DriverAuthResultActivity;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

/**
 * Implements CommonApi.UpLoadImageParam so the activity itself can be passed to CommonApi as the
 * receiver of image results (resultImageUrl and resultImageUrlFail).
 */
public class UserInfoActivity extends BaseActivity implements CommonApi.UpLoadImageParam {

    @BindView(R.id.rlBack)
    RelativeLayout rlBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlSave)
    RelativeLayout rlSave;
    @BindView(R.id.tvProgressTip)
    TextView tvProgressTip;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tvProgressText)
    TextView tvProgressText;
    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.llHeadClick)
    LinearLayout llHeadClick;
    @BindView(R.id.llRealNameClick)
    LinearLayout llRealNameClick;
    @BindView(R.id.llIdNumberClick)
    LinearLayout llIdNumberClick;
    @BindView(R.id.llMobileClick)
    LinearLayout llMobileClick;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvIdentity)
    TextView tvIdentity;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.llAddressClick)
    LinearLayout llAddressClick;
    @BindView(R.id.etDetailAddress)
    EditText etDetailAddress;

    /**
     * First record of the last successful user_info fetch; null until that fetch succeeds, which
     * onViewClicked checks before reading driver status.
     */
    private UserModel model;

    private File imageFile;
    /**
     * Set only in resultImageUrl; save sends it as profile_photos when it is non-empty, so the
     * server avatar changes only after Save is pressed.
     */
    private String params_img;

    private Uri imageUri;
    private String localImagePath;
    private static String IMG_TYPE = "image/jpeg";
    public static final int FILECHOOSER_RESULTCODE = 1000;
    public static final int REQ_CAMERA = 1001;
    public static final int REQ_VIDEO = 1002;
    public static final int REQ_PHOTO = 1003;

    /**
     * Filled only from the fetched model, and only when its district is non-empty; save sends all
     * three together, keyed on paramDistrict alone.
     */
    private String paramProvince;
    private String paramCity;
    private String paramDistrict;
    private AddressManagerUtils managerUtils;

    private CompositeDisposable mDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_userinfo_layout);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        // The title reads "Personal information".
        tvTitle.setText("个人信息");
        managerUtils = AddressManagerUtils.getInstance();
        // The address dialog opened from onViewClicked uses managerUtils, so it is obtained and
        // initialised here before any click can happen.
        managerUtils.init();
        getUserInfo();
    }

    private void getUserInfo() {
        // The request carries only what MapUtils.createMap puts in the map; no screen-specific
        // parameters are added.
        Map<String, String> paramsMap = MapUtils.createMap();
        Observable<HttpResult<List<UserModel>>> observable = Api.getDefault().user_info(paramsMap);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<UserModel>>(this) {
            @Override
            protected void _onNext(List<UserModel> userModels) {
                // Expects the list to hold at least one record and uses only the first.
                model = userModels.get(0);
                // Shown as a circle; if loading fails, the default head icon is drawn instead.
                Glide.with(UserInfoActivity.this)
                        .load(model.getProfile_photos())
                        .transform(new GlideCircleTransform(UserInfoActivity.this))
                        .error(R.mipmap.icon_mine_head)
                        .into(ivHead);

                tvName.setText(model.getRealname());
                tvIdentity.setText(model.getIdcard());
                tvPhone.setText(model.getPhone());

                // The region appears only when a district is present, so a partial region is never
                // shown; for example, province A, city B and district C display as "A B C".
                if (!isEmpty(model.getDistrict())) {
                    paramProvince = model.getProvince();
                    paramCity = model.getCity();
                    paramDistrict = model.getDistrict();
                    tvAddress.setText(model.getProvince() + " " + model.getCity() + " " + model.getDistrict());
                }

                if (!isEmpty(model.getAddress())) {
                    etDetailAddress.setText(model.getAddress());
                }
                // info_ratio is scaled to a percentage, e.g. 0.75 becomes 75.0, which
                // convertsToInt turns into the bar's int progress and the text "已完善75%" ("75%
                // completed").
                Double d = ArithUtils.getInstance().mul(model.getInfo_ratio(), 100.0);

                int progress = ArithUtils.getInstance().convertsToInt(d);
                progressBar.setProgress(progress);
                tvProgressText.setText("已完善" + progress + "%");
            }
        }, "user_info", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, true, false);
    }

    /**
     * One handler serves all seven bound clickable views; the three identity rows share a single
     * branch.
     */
    @OnClick({R.id.rlBack, R.id.llHeadClick, R.id.llRealNameClick, R.id.llIdNumberClick,
            R.id.llMobileClick, R.id.llAddressClick, R.id.rlSave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.llHeadClick:
                // Starts the avatar flow with the "user" tag and this activity as callback; the
                // picked image comes back through onActivityResult and then resultImageUrl.
                CommonApi.getInstance().checkPermission(this, "user", "image", "", "", this);
                break;
            case R.id.llRealNameClick:
            case R.id.llIdNumberClick:
            case R.id.llMobileClick:
                // Driver status "0" opens the authentication form and any other value opens the
                // result screen; before the fetch completes, model is null and the form is opened.
                if (model != null) {
                    if(model.getDriver_status().equals("0")){
                        openActivity(DriverAuthActivity.class);
                    }else {
                        openActivity(DriverAuthResultActivity.class);
                    }
                } else {
                    openActivity(DriverAuthActivity.class);
                }
                break;
            case R.id.llAddressClick:
                // The dialog is given tvAddress so that it can show the chosen region.
                managerUtils.showDialogAddress(this, tvAddress, new AddressManagerUtils.InSetData() {
                    @Override
                    public void setData(String provinceName, String cityName, String districtName, int districtId) {
                    }
                });
                break;
            case R.id.rlSave:
                save();
                break;
        }
    }

    /**
     * Builds a partial update in which each key is added only when its value is non-empty; for
     * example, with no new avatar, no region and a typed address, only "address" is added to the
     * map.
     */
    private void save() {
        Map<String, String> paramsMap = MapUtils.createMap();
        if (!isEmpty(params_img)) {
            paramsMap.put("profile_photos", params_img);
        }

        if (!isEmpty(paramDistrict)) {
            paramsMap.put("province", paramProvince);
            paramsMap.put("city", paramCity);
            paramsMap.put("district", paramDistrict);
        }

        if (!isEmpty(etDetailAddress.getText().toString())) {
            paramsMap.put("address", etDetailAddress.getText().toString());
        }

        Observable<HttpResult<List<Object>>> observable = Api.getDefault().updateUserInfo(paramsMap);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> objects) {
                CommonUtils.showSuccess(UserInfoActivity.this, "提交成功");
                // Notifies EventBus subscribers that the profile changed.
                EventBus.getDefault().post(new UpDateUserInfoEvent());
            }
        }, "updateUserInfo", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The superclass is called first so that it also sees every result before this method
        // handles it.
        super.onActivityResult(requestCode, resultCode, data);
        // 19001: photo taken with the camera
        if (requestCode == 19001 && resultCode == Activity.RESULT_OK) {
            // The camera result's path is read from RxGalleryFinalApi.fileImagePath, not from the
            // returned Intent.
            localImagePath = RxGalleryFinalApi.fileImagePath.getPath();
            CommonApi.getInstance().setPathAndQ(this, "user", localImagePath,this);
        }
        // 1119: photo picked from the gallery
        if (requestCode == 1119 && resultCode == Activity.RESULT_OK) {
            // A gallery result without an Intent carries no Uri, so it is ignored.
            if (data == null) {
                return;
            }
            Uri uri = data.getData();
            CommonApi.getInstance().setSelectPhotoPathAndQ(this, uri, "user",this);
        }
    }

    @Override
    public void resultImageUrl(String localImagePath, String networkUrl, File imageFile) {
        // The avatar view updates at once, but the server is only told when save runs.
        this.params_img = networkUrl;
        Glide.with(this)
                .load(networkUrl)
                .transform(new GlideCircleTransform(this))
                .error(R.mipmap.icon_mine_head)
                .into(ivHead);
    }

    @Override
    public void resultImageUrlFail() {

    }
}
