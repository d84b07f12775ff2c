/*
 * Shows and edits the signed-in driver's profile. initData fills the views from values held by
 * MyApplication, and the click handler opens pickers that change the shared fields proviceName,
 * cityName, countryName, params_gender and params_img. A new head image goes through a permission
 * check, then an action sheet offering camera or album, then compression with Compressor, then a
 * multipart upload whose returned path replaces params_img and is shown in the circular avatar.
 * Picker choices only change these fields and their labels; they reach the server when save()
 * sends them all in one update request.
 */
package com.torvomex.driver.ui.mine;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import chihane.jdselector.BottomDialog;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bumptech.glide.Glide;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.base.MyApplication;
import com.torvomex.driver.greendao.City;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.ApiException;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.http.Url;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.model.UploadModel;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.LogUtils;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.utils.CommonUtils;
import com.torvomex.driver.utils.GetTime;
import com.torvomex.driver.utils.GlideUtils;
import com.torvomex.driver.utils.NetworkUtils;
import com.torvomex.driver.utils.NewCityUtils;
import com.torvomex.driver.utils.ToastUtils;
import com.torvomex.driver.utils.rxgalleryfinal.SimpleRxGalleryFinal;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

/**
 * Describe:个人信息
 */
public class UserInfoActivity extends BaseActivity {
    /**
     * The views below are assigned by ButterKnife.bind in onCreate and set back to null by the
     * binding's unbind.
     */
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.userinfo_headimg)
    ImageView userinfoHeadimg;
    @BindView(R.id.tv_t_place)
    TextView tvTPlace;
    @BindView(R.id.et_xxdz)
    EditText etXxdz;
    @BindView(R.id.et_qq)
    EditText etQq;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_address)
    EditText etAddressDetail;
    @BindView(R.id.tv_realname)
    TextView tvRealname;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.tv_t_gender)
    TextView tvGender;
    @BindView(R.id.tv_t_end)
    TextView tvEndtime;

    /**
     * City picker helper. getCity() loads its data during initData, and the place click shows it,
     * so initData must run before that click can work.
     */
    private NewCityUtils instance;


    /**
     * Action sheet for camera or album. It is built in initChoose, and its item listener is
     * replaced each time showHeadDialog opens it.
     */
    private ActionSheetDialog dialog;
    private BottomDialog dialog_yh;
    private BottomDialog bottomDialog;

    /**
     * The most recently compressed image, handed to submitImg.
     */
    private File file;
    private String imagePath;
    private Uri uri;
    /**
     * Item positions matter: in the image sheet, 0 opens the camera and 1 opens the album; in the
     * gender sheet, 0 sends "1" and 1 sends "2".
     */
    final String[] stringItems = {"拍照", "我的相册"};
    final String[] genderItems = {"男", "女"};

    private ActionSheetDialog genderDialog;

    private List<City> cityDataList = new ArrayList<>();

    /**
     * Address parts sent by save(). initData replaces the first three with stored values, and the
     * place picker overwrites them.
     */
    private String countryName = "", proviceName = "", cityName = "", streetName = "", detailAddress = "", etaddress = "";
    /**
     * params_img starts as the stored profile value and is replaced by the server path from each
     * successful upload. params_gender is "1", "2" or "0", the code that save() sends.
     */
    private String params_img = "0",params_gender;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        setStatusBarWhite();
        // Binding must come before initData, because initData writes into the bound views.
        ButterKnife.bind(this);

        tvTitleContent.setText("个人资料");
        initData();
    }

    @Override
    protected void initData() {
        // The dialogs are built here once, so the click handlers can show them without null
        // checks.
        initChoose();
        initGenderChoose();
        getCity();

        tvRealname.setText(MyApplication.getInstances().getUserName());

        params_img = MyApplication.getInstances().getProfile();
        proviceName = MyApplication.getInstances().getProvice();
        cityName = MyApplication.getInstances().getcity();
        countryName = MyApplication.getInstances().getDistrict();

        // The stored address is copied only when it is non-empty. Otherwise etaddress keeps its
        // initial value and the box stays blank.
        if (!TextUtils.isEmpty(MyApplication.getInstances().getAddress())) {
            etaddress=MyApplication.getInstances().getAddress();
            etAddressDetail.setText(etaddress);
        }


        // Gender code mapping: "2" shows 女 and "1" shows 男. Any other stored value shows 保密 and is
        // sent back as "0".
        if (MyApplication.getInstances().getGender().equals("2")) {
            tvGender.setText("女");
            params_gender="2";
        } else if(MyApplication.getInstances().getGender().equals("1")){
            tvGender.setText("男");
            params_gender="1";
        }else {
            tvGender.setText("保密");
            params_gender="0";
        }

        etXxdz.setText(MyApplication.getInstances().getIdNumber());
        phone.setText(MyApplication.getInstances().getDriverNumber());
        tvEndtime.setText(MyApplication.getInstances().getDriverEndTime());


        // The stored profile value is loaded as it stands, whereas submitImg prefixes
        // Url.getImgBaseUrl() to freshly uploaded paths.
        Glide.with(this)
                .load(params_img)
                .apply(GlideUtils.getInstance().applyCircle())
                .into(userinfoHeadimg);
        // Parts are joined with two spaces here; the place picker joins them with one.
        tvTPlace.setText(proviceName + "  " + cityName + "  " + countryName);

    }


    private void getCity() {
        instance = NewCityUtils.getInstance();
        instance.getCity();

    }


    /**
     * Both storage and camera permissions must be held before the image sheet opens. If either is
     * missing, request code 100 is started: mRationaleListener shows an explanation when asked,
     * and permissionListener opens the sheet on success.
     */
    private void checkPermissions() {
        if (!AndPermission.hasPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")) {
            AndPermission.with(this)
                    .requestCode(100)
                    .permission(Permission.CAMERA, Permission.STORAGE)
                    .rationale(mRationaleListener)
                    .callback(permissionListener)
                    .start();
        } else {
            showHeadDialog();
        }
    }


    private void initChoose() {
        dialog = new ActionSheetDialog(this, stringItems, null);
        dialog.layoutAnimation(null);
        dialog.isTitleShow(false);
        dialog.itemTextColor(getResources().getColor(R.color.orange_ff9600));
        dialog.cancelText(getResources().getColor(R.color.orange_ff9600));

    }


    private void initGenderChoose() {
        genderDialog = new ActionSheetDialog(this, genderItems, null);
        genderDialog.layoutAnimation(null);
        genderDialog.isTitleShow(false);
        genderDialog.itemTextColor(getResources().getColor(R.color.orange_ff9600));
        genderDialog.cancelText(getResources().getColor(R.color.orange_ff9600));
        genderDialog.setCanceledOnTouchOutside(true);
        // Picking 男 or 女 updates both the label and params_gender. Any other position only
        // dismisses the sheet.
        genderDialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                switch (position) {
                    case 0:
                        tvGender.setText("男");
                        params_gender = "1";
                        break;
                    case 1:
                        tvGender.setText("女");
                        params_gender = "2";
                        break;
                }
                genderDialog.dismiss();
            }
        });
    }


    /**
     * A single handler for every click wired by UserInfoActivity_ViewBinding. Each case routes one
     * row or button to its action.
     */
    @OnClick({R.id.top_back, R.id.userinfo_save,R.id.myinfo_img_click, R.id.myinfo_place_click, R.id.myinfo_gender_click,R.id.myinfo_end_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;

            case R.id.userinfo_save:
                save();
                break;

            case R.id.myinfo_img_click:
                checkPermissions();
                break;

            case R.id.myinfo_place_click:
                // The callback overwrites all three address parts and rebuilds the label, for
                // example "P C D" from province P, city C and district D. It does not touch
                // detailAddress's use in save(), which sends the parts separately.
                instance.show(this, tvTPlace, new NewCityUtils.InSetData() {
                    @Override
                    public void setData(String province, String city, String district, int pid) {
                        proviceName = province;
                        cityName = city;
                        countryName = district;
                        detailAddress = proviceName + " " + cityName + " " + countryName;
                        tvTPlace.setText(detailAddress);
                    }
                });
                break;

            case R.id.myinfo_gender_click:
                genderDialog.show();
                break;

        }
    }

    /**
     * Opens a date wheel. The chosen date is formatted with GetTime.Format(date, 4) and written to
     * tvTPlace when type is 0, or to tvEndtime for any other type.
     */
    private void showtimePicker(int type){
        //时间选择器
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (type==0){
                    tvTPlace.setText(GetTime.getInstance().Format(date, 4));
                }else {
                    tvEndtime.setText(GetTime.getInstance().Format(date, 4));
                }

            }

        })

                .setCancelText("取消")
                .setSubmitText("确认")
                .setContentTextSize(18)//滚轮文字大小
                .setSubmitColor(getResources().getColor(R.color.orange_ff9600))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.orange_ff9600))//取消按钮文字颜色
                .build()
                .show();

    }

    /**
     * Collects the profile fields into the map from MapUtils.createMap and posts it through
     * updateUserInfo. The returned list is not read; a result only triggers the success message.
     */
    private void save() {
        Map map = MapUtils.createMap();
        // Only the part of params_img from the first "profile" onward is sent. For example,
        // "x/profile/a.png" becomes "profile/a.png"; a path without "profile" (or none yet) is
        // sent whole.
        map.put("profile_photos", params_img.substring(Math.max(0, params_img.indexOf("profile"))));
        map.put("gender", params_gender);
        map.put("province", proviceName);
        map.put("city", cityName);
        map.put("district", countryName);
        // A blank address box keeps the previous etaddress, so clearing the box sends the earlier
        // address rather than an empty one.
        if (etAddressDetail.getText().toString().trim().length() > 0) {
            etaddress = etAddressDetail.getText().toString().trim();
        }
        map.put("address", etaddress);

        // Logs each key and value before sending.
        for (Object key : map.keySet()) {
            LogUtils.d("flag", "ss:" + key + ":" + map.get(key));
        }

        Observable<HttpResult<List<Object>>> observable = Api.getDefault().updateUserInfo(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> listDataBeans) {
                CommonUtils.showSuccess(UserInfoActivity.this, "修改成功");
            }
        }, "updateUserInfo", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }


    /**
     * 选择图片对话框
     */
    private void showHeadDialog() {
        dialog.show();
        // The listener is set after show() and replaced on every call. Each branch dismisses the
        // sheet after starting its picker.
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                switch (position) {
                    case 0:
                        // Camera path: SimpleRxGalleryFinal captures and crops the photo. On
                        // success, the cropped file at uri.getPath() is compressed and uploaded
                        // with type 0.
                        SimpleRxGalleryFinal.get().init(new SimpleRxGalleryFinal.RxGalleryFinalCropListener() {
                            @Override
                            public @NonNull
                            Activity getSimpleActivity() {
                                return UserInfoActivity.this;
                            }

                            @Override
                            public void onCropSuccess(@Nullable final Uri uri) {
                                UserInfoActivity.this.uri=uri;
                                try {
                                    // A compression IOException stops the upload and shows the
                                    // retry toast instead.
                                    file= new Compressor(UserInfoActivity.this).compressToFile(new File(uri.getPath()));
                                    submitImg(file,0);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    ToastUtils.getInstance().toastShow("上传图片失败，请重试...");
                                }




                            }

                            @Override
                            public void onCropError(@NonNull String errorMsg) {
                                // Crop errors are shown as a short toast; a cancelled crop does
                                // nothing.
                                Toast.makeText(getSimpleActivity(), errorMsg, Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onCropCancel() {
                            }
                        }).openCamera();
                        dialog.dismiss();
                        break;
                    case 1:
                        // Album path: cropping is turned off, so the picked file's original path
                        // is compressed and uploaded with type 1.
                        RxGalleryFinal
                                .with(UserInfoActivity.this)
                                .image()
                                .crop(false)
                                .imageLoader(ImageLoaderType.PICASSO)
                                .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                                    @Override
                                    protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {

                                        // Only the first result is used, and the code expects the
                                        // event to hold at least one image.
                                        imagePath=imageMultipleResultEvent.getResult().get(0).getOriginalPath();
                                        try {
                                            file = new Compressor(UserInfoActivity.this).compressToFile(new File(imagePath));
                                            submitImg(file,1);
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                            ToastUtils.getInstance().toastShow("上传图片失败，请重试...");
                                        }

                                    }


                                })
                                .openGallery();
                        dialog.dismiss();
                        break;
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Forwards every activity result to SimpleRxGalleryFinal, which the camera path started in
     * showHeadDialog relies on for its crop result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SimpleRxGalleryFinal.get().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 上传照片
     *
     */
    private void submitImg(File file,int type) {

        // Builds a multipart form with other_path set to "driver" and the file in the "upload"
        // part, labelled image/png. The builder passes through MapUtils.formSign before being
        // built.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("other_path", "driver");
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
        builder.addFormDataPart("upload", file.getName(), requestBody);
        MultipartBody multipartBody = MapUtils.formSign(builder).build();

        Observable<HttpResult<List<UploadModel>>> observable = Api.getDefault().upload(multipartBody);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<UploadModel>>(this) {
            @Override
            protected void _onNext(List<UploadModel> uploadModels) {
                // Only the first returned model counts. An empty list leaves params_img and the
                // avatar unchanged.
                if (uploadModels.size()>0){
                    // The stored path is relative: it is prefixed with the image base URL for
                    // display, and save() trims it from "profile" onward.
                    params_img=uploadModels.get(0).getPath();

                    Glide.with(UserInfoActivity.this)
                            .load(Url.getImgBaseUrl()+params_img)
                            .apply(GlideUtils.getInstance().applyCircle())
                            .into(userinfoHeadimg);
                }

            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                Log.e("测试上传", String.valueOf(e.getMessage()));
                if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getContext())) {
                    ToastUtils.getInstance().toastShow("请检查网络");
                } else if (e instanceof ApiException) {
                    new SweetAlertDialog(UserInfoActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("操作失败")
                            .setContentText(e.getMessage())
                            .setConfirmText("返回")
                            .setTiming(2000)
                            .show();
                } else {
                    ToastUtils.getInstance().toastShow("上传图片失败，请重试...");
                }

            }
        },"upload", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    /**
     * Explanation dialog for the permission request. 同意 resumes the pending request and 拒绝 cancels
     * it.
     */
    private RationaleListener mRationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            // 自定义权限说明对话框
            AlertDialog.newBuilder(UserInfoActivity.this)
                    .setTitle("温馨提示")
                    .setMessage("请授予应用拍照和存储权限")
                    .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // 如果用户继续：
                            dialog.cancel();
                            rationale.resume();
                        }
                    })
                    .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // 如果用户中断：
                            dialog.cancel();
                            rationale.cancel();
                        }
                    }).show();
        }
    };
    /**
     * 回调监听。
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            // 权限申请成功回调。
            showHeadDialog();
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {


        }
    };
}
