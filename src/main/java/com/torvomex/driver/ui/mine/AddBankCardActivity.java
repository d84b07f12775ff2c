/*
 * Runs the add-bank-card form. It collects the card number, the bank (picked in BankListActivity),
 * the holder name, the branch name and the opening district, plus whether the card is the user's
 * own or someone else's. In the "other" mode it also needs an ID number, front and back ID photos,
 * an end date and a delegation-letter photo. Each photo is picked from the gallery, compressed and
 * uploaded, and the server path is kept for the final request. OCR scans fill fields through
 * onActivityResult. The confirm button validates the form, posts everything through addBankCard,
 * and sets RESULT_OK on success.
 */
package com.torvomex.driver.ui.mine;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;

import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.bumptech.glide.Glide;
import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.model.UploadModel;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.utils.BaiduOcrManager;
import com.torvomex.driver.utils.CommonUtils;
import com.torvomex.driver.utils.NewCityUtils;
import com.orhanobut.hawk.Hawk;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

/**
 * 添加银行卡页面
 */
public class AddBankCardActivity extends BaseActivity {

    @BindView(R.id.ll_ck_left)
    LinearLayout llCkLeft;
    @BindView(R.id.ll_ck_right)
    LinearLayout llCkRight;
    @BindView(R.id.et_card_number)
    EditText etCardNumber;
    @BindView(R.id.tv_bankname)
    TextView tvBankname;
    @BindView(R.id.tv_card_username)
    EditText etUsername;
    @BindView(R.id.et_bankcard_name)
    EditText etBankcardName;
    @BindView(R.id.et_bankcard_address)
    EditText etBankcardAddress;
    @BindView(R.id.et_id_number)
    EditText etIdNumber;
    @BindView(R.id.rl_other_id_number)
    RelativeLayout rlOtherIdNumber;
    @BindView(R.id.camera_card_font)
    ImageView cameraCardFont;
    @BindView(R.id.iv_card_font)
    ImageView ivCardFont;
    @BindView(R.id.rl_card_font)
    RelativeLayout rlCardFont;
    @BindView(R.id.rl_other_id_photo)
    RelativeLayout rlOtherIdPhoto;
    @BindView(R.id.camera_card_adown)
    ImageView cameraCardAdown;
    @BindView(R.id.iv_card_adown)
    ImageView ivCardAdown;
    @BindView(R.id.rl_card_adown)
    RelativeLayout rlCardAdown;
    @BindView(R.id.tv_other_date)
    TextView tvOtherDate;
    @BindView(R.id.rl_other_date)
    RelativeLayout rlOtherDate;
    @BindView(R.id.rl_other_delegate_container)
    RelativeLayout rlOtherDelegateContainer;
    @BindView(R.id.iv_show_delegate)
    ImageView ivShowDelegate;
    @BindView(R.id.rl_upload_delegate)
    RelativeLayout rlUploadDelegate;
    @BindView(R.id.btn_add_confirm)
    TextView btnConfirm;
    @BindView(R.id.tv_account_tip)
    TextView tvAccountTip;
    @BindView(R.id.tv_other_delegate)
    TextView tvOtherDelegate;
    @BindView(R.id.tv_name_tip)
    TextView tvNameTip;
    @BindView(R.id.tv_branch_name)
    TextView tvBranchName;
    @BindView(R.id.rl_other_delegate_tip)
    RelativeLayout rlOtherDelegateTip;
    @BindView(R.id.ck_self)
    CheckBox ckSelf;
    @BindView(R.id.ck_other)
    CheckBox ckOther;
    @BindView(R.id.tv_self)
    TextView tvSelf;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.tv_bottom_tip)
    TextView tvBottomTip;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    /**
     * Request code for BankListActivity; onActivityResult reads the bank_id and bank_name extras
     * under this code.
     */
    private static final int CHOOSE_BANK_CODE = 100;
    private String bank_name = null;
    /**
     * Set to true only by the confirm button of showDialog; while it is false, every tap on the
     * "other" option shows the dialog again.
     */
    boolean isAgree;// 是否同意其他
    private AlertDialog dialog;
    /**
     * Original path of the most recently picked image; it is overwritten on each pick before being
     * copied into the slot chosen by upLoadType.
     */
    private String path;
    /**
     * Photo slot: 1 is the ID front, 2 the ID back, 3 the delegation letter. It is read both when
     * the gallery returns and when the upload response arrives.
     */
    int upLoadType;
    /**
     * Local file paths of the picked images, used only to load previews with Glide.
     */
    private String imageFont;
    private String imageAdown;
    private String imageDelegate;
    /**
     * Server paths returned by the upload. Validation checks these and requestAddBank sends them,
     * so a photo counts only once its upload has succeeded.
     */
    private String paramImageFont;
    private String paramImageAdown;
    private String paramImageDedegate;
    private NewCityUtils instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank_card);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    /**
     * Template URL read from Hawk at start; when it is empty, the template row shows a toast
     * instead of opening ProtocolActivity.
     */
    String trust_temp_url;

    @Override
    protected void initData() {
        tvTitleContent.setText("添加银行卡");
        trust_temp_url = (String) Hawk.get("trust_temp_url");
        instance = NewCityUtils.getInstance();
        // getCity is called once here, before the address picker's show is used in onViewClicked.
        instance.getCity();
    }

    @OnClick({R.id.btn_add_confirm, R.id.rl_card_adown, R.id.rl_card_font, R.id.rl_upload_delegate, R.id.camera_card_font, R.id.camera_card_adown,
            R.id.iv_card_adown, R.id.iv_show_delegate, R.id.top_back, R.id.ll_ck_left, R.id.ll_ck_right, R.id.rl_choose_bankname, R.id.rl_other_date
            , R.id.rl_other_delegate_tip, R.id.rl_scan_id, R.id.rl_scan_bank, R.id.rl_choose_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Fields are checked in screen order, and the first empty one shows a toast and
            // returns. Common fields are always checked, while the delegate fields are checked
            // only when ckOther is checked.
            case R.id.btn_add_confirm:
                if (TextUtils.isEmpty(etCardNumber.getText())) {
                    showToast("请输入银行卡号");
                    return;
                }
                if (TextUtils.isEmpty(tvBankname.getText())) {
                    showToast("请选择开户银行");
                    return;
                }
                if (TextUtils.isEmpty(etUsername.getText())) {
                    showToast("请输入持卡人姓名");
                    return;
                }
                if (TextUtils.isEmpty(etBankcardName.getText())) {
                    showToast("请输入支行名称");
                    return;
                }
                if (ckOther.isChecked()) {
                    if (isEmpty(etIdNumber.getText().toString())) {
                        showToast("请输入被委托人的身份证号");
                        return;
                    }
                    // The checks read the uploaded server paths, not the local image paths, so a
                    // picked photo whose upload failed still blocks submission.
                    if (isEmpty(paramImageFont)) {
                        showToast("请上传身份证正面");
                        return;
                    }
                    if (isEmpty(paramImageAdown)) {
                        showToast("请上传身份证反面");
                        return;
                    }
                    // tvOtherDate holds whatever text getPickTime wrote into it; the same text is
                    // sent as expire_time.
                    if(isEmpty(tvOtherDate.getText().toString())) {
                        showToast("请选择截止时间");
                        return;
                    }
                    if (isEmpty(paramImageDedegate)) {
                        showToast("请上传委托书照片");
                        return;
                    }
                }
                requestAddBank();
                break;
            case R.id.rl_card_font:
            case R.id.camera_card_font:
                // Both storage and camera permission are needed. Without them the request starts
                // and the tap returns without opening the gallery, and because the grant callbacks
                // are empty, the user has to tap again after granting.
                if (!isPermission()) {
                    requestPermissions();
                    return;
                }
                // Set before selectPhoto so the gallery callback and the upload response both
                // route the result into the ID-front slot.
                upLoadType = 1;
                selectPhoto();
                break;
            case R.id.rl_card_adown:
            case R.id.camera_card_adown:
                if (!isPermission()) {
                    requestPermissions();
                    return;
                }
                upLoadType = 2;
                selectPhoto();
                break;
            case R.id.rl_upload_delegate:
            case R.id.iv_show_delegate:
                if (!isPermission()) {
                    requestPermissions();
                    return;
                }
                upLoadType = 3;
                selectPhoto();
                break;
            case R.id.top_back:
                finish();
                break;
            case R.id.ll_ck_left:
                selfStateUi();
                break;
            case R.id.ll_ck_right:
                // The delegate rows are shown before the dialog opens. Its back button finishes
                // the whole activity, and its confirm button sets isAgree so the dialog is not
                // shown again.
                otherStateUi();
                if (!isAgree) {
                    showDialog();
                }
                break;
            case R.id.rl_choose_bankname:
                // The chosen bank comes back in onActivityResult under CHOOSE_BANK_CODE.
                startActivityForResult(new Intent(AddBankCardActivity.this, BankListActivity.class), CHOOSE_BANK_CODE);
                break;
            case R.id.rl_other_date:
                CommonUtils.getPickTime(AddBankCardActivity.this, tvOtherDate);
                break;
            case R.id.rl_other_delegate_tip:
                if (isEmpty(trust_temp_url)) {
                    showToast("模板地址无效");
                    return;
                }
                Intent intent = new Intent(this, ProtocolActivity.class);
                intent.putExtra("type", "common");
                intent.putExtra("title", "协议模板");
                intent.putExtra("url", trust_temp_url);
                startActivity(intent);
                break;
            case R.id.rl_scan_id:
                // The scan result comes back through onActivityResult and is read by
                // setIDCardFrontInfo.
                BaiduOcrManager.getInstance().startScanIdCardFront(AddBankCardActivity.this);
                break;
            case R.id.rl_scan_bank:
                BaiduOcrManager.getInstance().startScanBankCardFront(AddBankCardActivity.this);
                break;
            case R.id.rl_choose_address:
                // The address is replaced only when province is non-empty. The three parts are
                // joined with single spaces, so "A", "B", "C" gives "A B C", and this text is sent
                // as open_district.
                instance.show(this, null, new NewCityUtils.InSetData() {
                    @Override
                    public void setData(String province, String city, String district, int type) {
                        if (!isEmpty(province))
                            tvAddress.setText(province + " " + city + " " + district);
                    }
                },3);
                break;
            default:
                break;
        }
    }


    /**
     * Opens the gallery without cropping. It takes the first chosen image, stores its path in the
     * slot for upLoadType, compresses it into a new file and uploads that file. If compression
     * fails, a toast is shown and the slot's server path keeps its previous value.
     */
    private void selectPhoto() {

        RxGalleryFinal.with(this).image().crop(false)
                .imageLoader(ImageLoaderType.PICASSO)
                .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                    @Override
                    protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                        // Only the first result is used, even if the event carries several images.
                        path = imageMultipleResultEvent.getResult().get(0).getOriginalPath();
                        switch (upLoadType) {
                            case 1:
                                imageFont = path;
                                break;
                            case 2:
                                imageAdown = path;
                                break;
                            case 3:
                                imageDelegate = path;
                                break;
                            default:
                                break;
                        }
                        try {
                            // The compressed copy is uploaded instead of the original file, while
                            // the original path is still used for the preview.
                            File imageFile = new Compressor(AddBankCardActivity.this)
                                    .compressToFile(new File(path));
                            submitImage(imageFile);
                        } catch (IOException e) {
                            e.printStackTrace();
                            showToast("图片处理失败，请重新选择");
                        }

                    }
                }).openGallery();
    }


    /**
     * Hides every delegate row and switches the bottom tip. Values already entered or uploaded
     * stay in the fields, but requestAddBank leaves them out because ckOther is now unchecked.
     */
    private void selfStateUi() {
        ckSelf.setChecked(true);
        ckOther.setChecked(false);
        rlOtherIdNumber.setVisibility(View.GONE);
        rlOtherIdPhoto.setVisibility(View.GONE);
        rlOtherDate.setVisibility(View.GONE);
        rlOtherDelegateTip.setVisibility(View.GONE);
        rlOtherDelegateContainer.setVisibility(View.GONE);
        tvBottomTip.setText(getString(R.string.add_car_tip));

    }

    /**
     * Mirrors selfStateUi: checks ckOther and shows every delegate row, so the validation and
     * request paths that depend on ckOther take effect.
     */
    private void otherStateUi() {
        ckSelf.setChecked(false);
        ckOther.setChecked(true);
        rlOtherIdNumber.setVisibility(View.VISIBLE);
        rlOtherIdPhoto.setVisibility(View.VISIBLE);
        rlOtherDate.setVisibility(View.VISIBLE);
        rlOtherDelegateTip.setVisibility(View.VISIBLE);
        rlOtherDelegateContainer.setVisibility(View.VISIBLE);
        tvBottomTip.setText(getString(R.string.add_car_delegate_tip));
    }

    /**
     * Builds the request map. bank_id comes from the bank picker, and text fields are trimmed. For
     * example, a card entered as " 1234 " is sent as "1234", and is_owner is "1" in self mode. The
     * ID number, expire_time and the three photo paths are added only when ckOther is checked.
     */
    private void requestAddBank() {
        Map<String, String> map = MapUtils.createMap();
        map.put("bank_id", bank_id);
        map.put("card_no", etCardNumber.getText().toString().trim());
        map.put("realname", etUsername.getText().toString().trim());
        map.put("branch_name", etBankcardName.getText().toString().trim());
        map.put("open_district", tvAddress.getText().toString().trim());
        // Any state where ckSelf is unchecked sends "2".
        map.put("is_owner", ckSelf.isChecked() ? "1" : "2");
        if (ckOther.isChecked()) {
            map.put("id_number", etIdNumber.getText().toString().trim());
            map.put("expire_time", tvOtherDate.getText().toString().trim());
            map.put("file_path", paramImageDedegate);
            map.put("id_face", paramImageFont);
            map.put("id_back", paramImageAdown);
        }
        Observable<HttpResult<List<Object>>> observable = Api.getDefault().addBankCard(map);
        // On success the result is set to RESULT_OK before the success message is shown. The call
        // is tagged "addbankcard" and bound to lifecycleSubject with the DESTROY event.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> mSuccessPrompt) {
                setResult(RESULT_OK);
                CommonUtils.showSuccess(AddBankCardActivity.this, "添加成功");
            }
        }, "addbankcard", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    private String bank_id;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored for every request code, before data is read.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case CHOOSE_BANK_CODE:
                // The id is kept apart from the name: the name fills tvBankname, which validation
                // checks, and the id is what requestAddBank sends.
                bank_id = data.getStringExtra("bank_id");
                bank_name = data.getStringExtra("bank_name");
                tvBankname.setText(bank_name);
                break;
            // 银行卡识别返回
            case 2000:
                setBankInfo();
                break;
            // 身份证正面识别返回
            case 1000:
                setIDCardFrontInfo();
                break;
        }
    }

    private void setBankInfo() {
        BaiduOcrManager.getInstance().analyseBankCardData(this, new BaiduOcrManager.ISetBankCardResult() {
            @Override
            public void setData(BankCardResult result) {
                // Removes all spaces after trimming, so "1234 5678 " becomes "12345678" in the
                // card-number field.
                etCardNumber.setText(result.getBankCardNumber().trim().replace(" ", ""));
            }
        });
    }

    /**
     * Fills both the ID-number field, which is sent only in "other" mode, and the holder-name
     * field from the same scan.
     */
    private void setIDCardFrontInfo() {
        BaiduOcrManager.getInstance().analyseIdCardData(this, new BaiduOcrManager.ISetIdCardResult() {
            @Override
            public void setData(IDCardResult result) {
                etIdNumber.setText(result.getIdNumber().toString().trim());
                etUsername.setText(result.getName().toString().trim());
            }
        });
    }

    /**
     * True only when storage and camera permission are both held.
     */
    private boolean isPermission() {
        if (AndPermission.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA))
            return true;
        return false;
    }

    private void requestPermissions() {
        AndPermission.with(this)
                .requestCode(100)
                .permission(
                        Permission.CAMERA,
                        Permission.STORAGE)
                .rationale(mRationaleListener)
                .callback(permissionListener)
                .start();
    }

    /**
     * Explains why the permissions are needed. "Agree" resumes the pending request and "refuse"
     * cancels it; either way the dialog is closed first.
     */
    private RationaleListener mRationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            AlertDialog.newBuilder(AddBankCardActivity.this)
                    .setTitle("温馨提示")
                    .setMessage("请授予应用拍照和存储权限")
                    .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            rationale.resume();
                        }
                    })
                    .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            rationale.cancel();
                        }
                    }).show();
        }
    };

    /**
     * Both callbacks do nothing, so a grant does not open the gallery by itself.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
        }
    };

    /**
     * Sends a multipart form with a fixed other_path field and the file as part "upload", labeled
     * image/png whatever the file's real format. On a non-empty response, the first entry's path
     * goes into the slot chosen by upLoadType, the local image is shown as a preview, and the
     * slot's pick overlay is hidden.
     */
    private void submitImage(File imageFile) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM).
                addFormDataPart("other_path", "driver");
        builder.addFormDataPart("upload", imageFile.getName(), RequestBody.create(MediaType.parse("image/png"), imageFile));
        // Signing runs after every part has been added and before build, so the signature covers
        // the whole form.
        builder = MapUtils.formSign(builder);
        MultipartBody requestBody = builder.build();
        Observable<HttpResult<List<UploadModel>>> observable = Api.getDefault().upload(requestBody);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<UploadModel>>(this) {
            @Override
            protected void _onNext(List<UploadModel> result) {
                // An empty list leaves the slot's server path and preview unchanged, so validation
                // still treats the photo as missing.
                if (result.size() > 0) {
                    switch (upLoadType) {
                        case 1:
                            paramImageFont = result.get(0).getPath();
                            Glide.with(AddBankCardActivity.this).load(imageFont).into(cameraCardFont);
                            rlCardFont.setVisibility(View.INVISIBLE);
                            break;
                        case 2:
                            paramImageAdown = result.get(0).getPath();
                            Glide.with(AddBankCardActivity.this).load(imageAdown).into(cameraCardAdown);
                            rlCardAdown.setVisibility(View.INVISIBLE);
                            break;
                        case 3:
                            paramImageDedegate = result.get(0).getPath();
                            Glide.with(AddBankCardActivity.this).load(imageDelegate).into(ivShowDelegate);
                            rlUploadDelegate.setVisibility(View.INVISIBLE);
                            break;
                    }
                }
            }
        }, "upload", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }


    /**
     * Shows a dialog that cannot be cancelled, sized to 80% of the display width; on a
     * 1080-px-wide display that is 864 px. Only its two buttons close it.
     */
    public void showDialog() {
        AlertDialog.Builder builder = AlertDialog.newBuilder(this).setCancelable(false);
        View outerView = LayoutInflater.from(this).inflate(R.layout.dialog_add_bank_tip, null);//获取视图对象
        TextView tv_confirm = (TextView) outerView.findViewById(R.id.tv_confirm);
        TextView tv_back = (TextView) outerView.findViewById(R.id.tv_back);
        Display display = getWindowManager().getDefaultDisplay();
        builder.setView(outerView);
        dialog = builder.create();
        // The window attributes are set after show, on the window the dialog has created.
        if (!dialog.isShowing()) dialog.show();//对话框对象显示
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = (int) (display.getWidth() * 0.8); // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度设置为自适应
        dialogWindow.setAttributes(lp);
        // A color value of 0 is fully transparent, so only the inflated layout's own background is
        // visible.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        //返回
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Backing out finishes the activity itself, not only the dialog, so the user
                // leaves the form.
                finish();
            }
        });
        //确定
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Remembering the agreement means later switches to the "other" mode skip this
                // dialog.
                isAgree = true;
                dialog.dismiss();
            }
        });
    }
}
