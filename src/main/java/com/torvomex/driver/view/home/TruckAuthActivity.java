/*
 * Collects a truck's details and licence images and submits them as a vehicle application. Clicks
 * go through onViewClicked, which opens the type or length picker, starts a text scan, submits, or
 * records in upLoadCate which document slot the next image fills before showing the example
 * dialog. onActivityResult handles what comes back: picker results fill the type and length fields
 * and show or hide the trailer section, and picked or taken photos are passed on with this
 * activity as the listener. Scan results fill the plate and owner fields. resultImageUrl stores
 * each returned URL in the slot chosen by upLoadCate, and requestSubmit validates all fields
 * before posting them.
 */
package com.torvomex.driver.view.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;

import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.base.MyApplication;
import com.torvomex.driver.model.common.CarResult;
import com.torvomex.driver.model.event.TruckAuthSubmitEvent;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.CommonApi;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.utils.CommonUtils;
import com.torvomex.driver.utils.ExampleDialogUtils;
import com.torvomex.driver.utils.OcrUtils;
import com.torvomex.driver.utils.ToastUtils;
import com.torvomex.driver.view.common.ChooseTruckTypeOrLengthActivity;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

public class TruckAuthActivity extends BaseActivity implements
    CommonApi.UpLoadImageParam {

  @BindView(R.id.rlBack)
  RelativeLayout rlBack;
  @BindView(R.id.tvTitle)
  TextView tvTitle;
  @BindView(R.id.etPlate)
  EditText etPlate;
  @BindView(R.id.etName)
  EditText etName;
  @BindView(R.id.etPhone)
  EditText etPhone;
  @BindView(R.id.llChooseCate)
  LinearLayout llChooseCate;
  @BindView(R.id.tvTruckCate)
  TextView tvTruckCate;
  @BindView(R.id.rlScanClick)
  RelativeLayout rlScanClick;
  @BindView(R.id.llChooseLength)
  LinearLayout llChooseLength;
  @BindView(R.id.tvTruckLength)
  TextView tvTruckLength;
  @BindView(R.id.etWeight)
  EditText etWeight;
  @BindView(R.id.rlDriverFrontClick)
  RelativeLayout rlDriverFrontClick;
  @BindView(R.id.ivDriverFrontCer)
  ImageView ivDriverFrontCer;
  @BindView(R.id.ivDefDriverFront)
  ImageView ivDefDriverFront;
  @BindView(R.id.rlDriverBackClick)
  RelativeLayout rlDriverBackClick;
  @BindView(R.id.ivDriverBackCer)
  ImageView ivDriverBackCer;
  @BindView(R.id.ivDefDriverBack)
  ImageView ivDefDriverBack;
  @BindView(R.id.rlTransportCerClick)
  RelativeLayout rlTransportCerClick;
  @BindView(R.id.ivTransportCer)
  ImageView ivTransportCer;
  @BindView(R.id.ivDefTransportFront)
  ImageView ivDefTransportFront;
  @BindView(R.id.llGuaContainer)
  LinearLayout llGuaContainer;
  @BindView(R.id.etGuaPlate)
  EditText etGuaPlate;
  @BindView(R.id.rlGuaScanClick)
  RelativeLayout rlGuaScanClick;
  @BindView(R.id.rlGuaDriverFrontClick)
  RelativeLayout rlGuaDriverFrontClick;
  @BindView(R.id.ivGuaDriverFrontCer)
  ImageView ivGuaDriverFrontCer;
  @BindView(R.id.ivGuaDefDriverFront)
  ImageView ivGuaDefDriverFront;
  @BindView(R.id.rlGuaDriverBackClick)
  RelativeLayout rlGuaDriverBackClick;
  @BindView(R.id.ivGuaDriverBackCer)
  ImageView ivGuaDriverBackCer;
  @BindView(R.id.ivGuaDefDriverBack)
  ImageView ivGuaDefDriverBack;
  @BindView(R.id.rlGuaTransportCerClick)
  RelativeLayout rlGuaTransportCerClick;
  @BindView(R.id.ivGuaTransportCer)
  ImageView ivGuaTransportCer;
  @BindView(R.id.ivGuaDefTransportFront)
  ImageView ivGuaDefTransportFront;
  @BindView(R.id.ivSubmit)
  ImageView ivSubmit;

  /**
   * These request codes let onActivityResult tell the two picker results apart, so they must
   * differ from each other and from the photo and scan codes handled there.
   */
  public final static int CHOOSE_TRUCK_TYPE = 1000;
  public final static int CHOOSE_TRUCK_LENGTH = 2000;
  /**
   * Filled from the picker results. lengthTrailer holds the trailer_status extra, and "1" there
   * shows the trailer section and adds trailer checks and parameters at submit.
   */
  String categoryName = "";
  String categoryId = "";
  String lengthName = "";
  String lengthId = "";
  String lengthTrailer = "";
  private int SCAN_TYPE = 1;//1表示主车车辆扫描，2表示挂车车辆扫描

  //图片相关
  private String localImagePath;
  private int upLoadCate;//4,行驶证主页；5，行驶证副页；7，营运证；8，挂车行驶证主页；9，挂车行驶证副页；10，挂车营运证
  //上传返回的图片链接
  private String paramDriverCerFrontUrl;
  private String paramDriverCerBackUrl;
  private String paramTransportCerFrontUrl;
  private String paramGuaDriverCerFrontUrl;
  private String paramGuaDriverCerBackUrl;
  private String paramGuaTransportCerFrontUrl;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_truck_auth_layout);
    ButterKnife.bind(this);
    setStatusBarWhite();
    initData();
  }

  @Override
  protected void initData() {
    tvTitle.setText("车辆认证");

    // In check-account mode both scan entry points are hidden, so the plate and owner name must be
    // typed in.
    if (MyApplication.getInstances().isCheckAccount()) {
      rlScanClick.setVisibility(View.GONE);
      rlGuaScanClick.setVisibility(View.GONE);
    }

  }

  @OnClick({R.id.rlBack, R.id.rlScanClick, R.id.llChooseCate, R.id.llChooseLength,
      R.id.rlDriverFrontClick, R.id.rlDriverBackClick,
      R.id.rlTransportCerClick, R.id.rlGuaScanClick, R.id.rlGuaDriverBackClick,
      R.id.rlGuaDriverFrontClick, R.id.rlGuaTransportCerClick, R.id.ivSubmit,
      R.id.ivDriverBackCer, R.id.ivDriverFrontCer,
      R.id.ivTransportCer, R.id.ivGuaDriverBackCer, R.id.ivGuaDriverFrontCer,
      R.id.ivGuaTransportCer})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.rlBack:
        finish();
        break;
      case R.id.llChooseCate:
        Intent chooseTruckIntent0 = new Intent(this,
            ChooseTruckTypeOrLengthActivity.class);
        // Both picker requests open the same activity and differ only in this type extra and the
        // request code.
        chooseTruckIntent0.putExtra("type", "truck_type");
        startActivityForResult(chooseTruckIntent0, CHOOSE_TRUCK_TYPE);
        break;
      case R.id.llChooseLength:
        Intent chooseTruckIntent1 = new Intent(this,
            ChooseTruckTypeOrLengthActivity.class);
        chooseTruckIntent1.putExtra("type", "truck_length");
        startActivityForResult(chooseTruckIntent1, CHOOSE_TRUCK_LENGTH);
        break;
      case R.id.ivSubmit:
        requestSubmit();
        break;
      case R.id.rlScanClick:
        // SCAN_TYPE is set just before the scan starts and read when its result arrives, so only
        // the most recent scan's target is remembered.
        SCAN_TYPE = 1;
        OcrUtils.getInstance().startScanGeneral(this);
        break;
      case R.id.rlGuaScanClick:
        SCAN_TYPE = 2;
        OcrUtils.getInstance().startScanGeneral(this);
        break;
      // The thumbnail and its click area map to the same category, so tapping an image that is
      // already filled starts a new upload for that slot.
      case R.id.ivDriverFrontCer:
      case R.id.rlDriverFrontClick:
        // The category must be set before the dialog opens, because resultImageUrl reads it to
        // decide which slot the returned URL fills.
        upLoadCate = 4;
        showExampleDialog();
        break;
      case R.id.ivDriverBackCer:
      case R.id.rlDriverBackClick:
        upLoadCate = 5;
        showExampleDialog();
        break;
      case R.id.ivTransportCer:
      case R.id.rlTransportCerClick:
        upLoadCate = 7;
        showExampleDialog();
        break;
      case R.id.ivGuaDriverFrontCer:
      case R.id.rlGuaDriverFrontClick:
        upLoadCate = 8;
        showExampleDialog();
        break;
      case R.id.ivGuaDriverBackCer:
      case R.id.rlGuaDriverBackClick:
        upLoadCate = 9;
        showExampleDialog();
        break;
      case R.id.ivGuaTransportCer:
      case R.id.rlGuaTransportCerClick:
        upLoadCate = 10;
        showExampleDialog();
        break;
    }
  }

  //ivSubmit
  private void requestSubmit() {

    // Checks follow the order of the form and stop at the first failure, so the user sees one
    // toast naming the first missing item.
    if (isEmpty(etPlate.getText().toString())) {
      showToast("请输入车牌号");
      return;
    }

    if (isEmpty(etName.getText().toString())) {
      showToast("请输入车主姓名");
      return;
    }

    if (isEmpty(etPhone.getText().toString())) {
      showToast("请输入车主电话");
      return;
    }

    if (isEmpty(tvTruckCate.getText().toString())) {
      showToast("请选择车型");
      return;
    }

    if (isEmpty(tvTruckLength.getText().toString())) {
      showToast("请选择车长");
      return;
    }

    if (isEmpty(etWeight.getText().toString())) {
      showToast("请输入车载重量");
      return;
    }

    if (isEmpty(paramDriverCerFrontUrl)) {
      showToast("请上传行驶证主页");
      return;
    }

    if (isEmpty(paramDriverCerBackUrl)) {
      showToast("请上传行驶证副页");
      return;
    }

    // Trailer fields are required only when the chosen length reported trailer_status "1".
    // Otherwise anything left in the hidden trailer section is ignored.
    if (!isEmpty(lengthTrailer) && lengthTrailer.equals("1")) {
      if (isEmpty(etGuaPlate.getText().toString())) {
        showToast("请输入挂车车牌号");
        return;
      }

      if (isEmpty(paramGuaDriverCerFrontUrl)) {
        showToast("请上传挂车行驶证主页");
        return;
      }

      if (isEmpty(paramGuaDriverCerBackUrl)) {
        showToast("请上传挂车行驶证副页");
        return;
      }

    }


    // Text inputs are trimmed before sending; the ids and image URLs go as stored.
    Map<String, String> params = MapUtils.createMap();
    params.put("owner", etName.getText().toString().trim());
    params.put("phone", etPhone.getText().toString().trim());
    params.put("plate_number", etPlate.getText().toString().trim());
    params.put("vehicle_length_id", lengthId);
    params.put("vehicle_category_id", categoryId);
    params.put("load", etWeight.getText().toString().trim());
    // The front licence page is sent as vehicle_license_main and the back page as
    // vehicle_license_front.
    params.put("vehicle_license_main", paramDriverCerFrontUrl);
    params.put("vehicle_license_front", paramDriverCerBackUrl);
    // Optional certificates add their key only when an image was uploaded.
    if (!isEmpty(paramTransportCerFrontUrl)) {
      params.put("transportation_cert", paramTransportCerFrontUrl);
    }

    if (lengthTrailer.equals("1")) {
      params.put("trailer_plate_number", etGuaPlate.getText().toString().trim());
      params.put("trailer_vehicle_license_main", paramGuaDriverCerFrontUrl);
      params.put("trailer_vehicle_license_front", paramGuaDriverCerBackUrl);
      if (!isEmpty(paramGuaTransportCerFrontUrl)) {
        params.put("trailer_transportation_cert", paramGuaTransportCerFrontUrl);
      }
    }

    Observable<HttpResult<List<Object>>> observable = Api.getDefault()
        .vehicle_apply_plus(params);

    // On success the user sees a confirmation and a TruckAuthSubmitEvent is posted on the default
    // EventBus. This method does not close the activity.
    HttpUtil.getInstance().toSubscribe(observable,
        new ProgressSubscriber<List<Object>>(this) {

          @Override
          protected void _onNext(List<Object> listHttpResult) {
            CommonUtils.showSuccess(TruckAuthActivity.this, "提交成功");
            EventBus.getDefault().post(new TruckAuthSubmitEvent());
          }
        },
        "driver_apply", ActivityLifeCycleEvent.DESTROY, lifecycleSubject,
        false, false, true);
  }

  //Dialog相关
  private void showExampleDialog() {
    // The dialog gets the current category and two actions, one for the camera and one for the
    // gallery. The gallery action passes this activity as the image listener. Any exception during
    // setup is reduced to a generic toast.
    try {
      ExampleDialogUtils.getInstance().checkPermission(this, upLoadCate,
          () -> CommonApi.getInstance().camera(this),
          () -> CommonApi.getInstance().picture(this, "user", this));
    } catch (Exception e) {
      ToastUtils.getInstance().toastShow(getString(R.string.commonExceptionTip));
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A result that is not OK is ignored for every request, so earlier choices and uploads stay as
    // they were.
    if (resultCode != RESULT_OK) {
      return;
    }

    switch (requestCode) {
      case CHOOSE_TRUCK_TYPE:
        categoryName = data.getStringExtra("category_name");
        categoryId = data.getStringExtra("category_id");
        tvTruckCate.setText(categoryName);
        break;
      case CHOOSE_TRUCK_LENGTH:
        lengthName = data.getStringExtra("length_name");
        lengthId = data.getStringExtra("length_id");
        lengthTrailer = data.getStringExtra("trailer_status");
        // Switching to a length without a trailer only hides the section. Trailer values already
        // entered stay in memory but are left out of the submit.
        if (lengthTrailer.equals("1")) {
          llGuaContainer.setVisibility(View.VISIBLE);
        } else {
          llGuaContainer.setVisibility(View.GONE);
        }
        tvTruckLength.setText(lengthName);
        break;
      case 1119://相册选图
        if (data == null) {
          return;
        }
        Uri uri = data.getData();
        CommonApi.getInstance().setSelectPhotoPathAndQ(this, uri, "user", this);
        break;
      case 19001://拍照
        // The photo path is read from RxGalleryFinalApi.fileImagePath, not from the result intent.
        localImagePath = RxGalleryFinalApi.fileImagePath.getPath();
        CommonApi.getInstance().setPathAndQ(this, "user", localImagePath, this);
        break;
      case 3000://车辆行驶证拍照
        OcrUtils.getInstance().analyseGeneralData(this,
            new OcrUtils.ISetGeneralResult() {
              @Override
              public void setData(CarResult result) {
                // A main-vehicle scan fills both the plate and the owner name, while a trailer
                // scan fills only the trailer plate.
                if (SCAN_TYPE == 1) {
                  etPlate.setText(result.getWords_result().get号牌号码().getWords());
                  etName.setText(result.getWords_result().get所有人().getWords());
                } else {
                  etGuaPlate.setText(result.getWords_result().get号牌号码().getWords());
                }
              }
            });
        break;

    }
  }

  @Override
  public void resultImageUrl(String url, String dataUrl, File file) {
    // The slot is chosen by upLoadCate as it stands when the result arrives. dataUrl is kept for
    // submit and also loaded as the thumbnail. The matching click area is hidden so the image
    // shows in its place.
    switch (upLoadCate) {
      case 4:
        paramDriverCerFrontUrl = dataUrl;
        rlDriverFrontClick.setVisibility(View.GONE);
        CommonUtils.getInstance()
            .setGlideImg(this, dataUrl, ivDriverFrontCer);
        break;
      case 5:
        paramDriverCerBackUrl = dataUrl;
        rlDriverBackClick.setVisibility(View.GONE);
        CommonUtils.getInstance().setGlideImg(this, dataUrl, ivDriverBackCer);
        break;
      case 7:
        paramTransportCerFrontUrl = dataUrl;
        rlTransportCerClick.setVisibility(View.GONE);
        CommonUtils.getInstance().setGlideImg(this, dataUrl, ivTransportCer);
        break;
      case 8:
        paramGuaDriverCerFrontUrl = dataUrl;
        rlGuaDriverFrontClick.setVisibility(View.GONE);
        CommonUtils.getInstance().setGlideImg(this, dataUrl, ivGuaDriverFrontCer);
        break;
      case 9:
        paramGuaDriverCerBackUrl = dataUrl;
        rlGuaDriverBackClick.setVisibility(View.GONE);
        CommonUtils.getInstance().setGlideImg(this, dataUrl, ivGuaDriverBackCer);
        break;
      case 10:
        paramGuaTransportCerFrontUrl = dataUrl;
        rlGuaTransportCerClick.setVisibility(View.GONE);
        CommonUtils.getInstance().setGlideImg(this, dataUrl, ivGuaTransportCer);
        break;
    }
  }

  @Override
  public void resultImageUrlFail() {

  }
}
