/*
 * Runs the feedback screen. The user types a message and can attach pictures from the gallery, and
 * each picture is compressed and uploaded as soon as it is picked. Two lists stay index-aligned:
 * imageTrueList holds the local paths shown in the thumbnail list, and paramList holds the server
 * paths returned by the upload. Submitting joins the server paths with "@" and posts them with the
 * token and the trimmed text. A SuggestEvent received on the main thread removes one entry from
 * both lists at the same index, and the list is then redrawn. EventBus registration happens in
 * initData and is undone in onDestroy.
 */
package com.torvomex.driver.ui.mine;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.base.MyApplication;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.ApiException;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.model.UploadModel;
import com.torvomex.driver.retrofit.model.event.SuggestEvent;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.LogUtils;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.utils.CommonUtils;
import com.torvomex.driver.utils.NetworkUtils;
import com.torvomex.driver.utils.ToastUtils;
import com.torvomex.driver.viewholder.mine.SuggestViewHolder;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

/**
 * 意见反馈
 */
public class SuggestionActivity extends BaseActivity{

    /**
     * ButterKnife.bind in onCreate fills these views, so they are null until that call; initData
     * and initListener come after it because both touch these views.
     */
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.suggest_et)
    EditText suggestEt;
    @BindView(R.id.suggest_iv)
    ImageView suggestIv;
    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyrecycleview;
    @BindView(R.id.suggest_submit)
    TextView suggestSubmit;
    /**
     * Original path of the most recently picked image; the upload callback reads this field, not a
     * copy taken at pick time, when it records the image.
     */
    private String pathname;
    /**
     * Compressed copy of the picked image that is actually uploaded.
     */
    private File file;
    /**
     * Server path from the latest successful upload, copied into paramList.
     */
    private String params_img;
    /**
     * setImage replaces this adapter on every call; onDataSynEvent clears the current one before
     * that happens.
     */
    private RecyclerArrayAdapter<String> adapter;
    private List<String> imageUrlList=new ArrayList<>();
    /**
     * Local original paths, one per uploaded image, in upload order; the adapter shows these and
     * setImage uses the count to choose the camera icon.
     */
    private List<String> imageTrueList=new ArrayList<>();
    /**
     * Server paths in the same order as imageTrueList, so index i in both lists is the same
     * picture; subFeedback joins these for image_path.
     */
    private List<String> paramList=new ArrayList<>();
    private int size;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the required views would not be
        // found.
        setContentView(R.layout.activity_suggestion);
        setStatusBarWhite();
        ButterKnife.bind(this);
        tvTitleContent.setText(getResources().getString(R.string.text_suggestion));
        initData();
        initListener();

    }

    private void initListener() {
        // Only afterTextChanged does work, and it keeps the submit button in step with the text.
        suggestEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                    // Trimming means whitespace-only input counts as empty, e.g. "   " becomes ""
                    // and leaves submit disabled.
                    String trim = suggestEt.getText().toString().trim();
                    if(!TextUtils.isEmpty(trim)){
                        suggestSubmit.setEnabled(true);
                        suggestSubmit.setBackground(getResources().getDrawable(R.drawable.orange_raduis_5));
                    }else {
                        suggestSubmit.setEnabled(false);
                        suggestSubmit.setBackground(getResources().getDrawable(R.drawable.tranorange_raduis_5));
                    }
            }
        });
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy, so deletion events only reach this screen
        // while it exists.
        EventBus.getDefault().register(this);
        // Submit starts disabled and is turned on only by the text watcher once there is non-blank
        // text.
        suggestSubmit.setEnabled(false);
        // If either storage or camera permission is missing, both are requested together under
        // request code 100.
        if (!AndPermission.hasPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")) {
            AndPermission.with(this)
                    .requestCode(100)
                    .permission(Permission.CAMERA, Permission.STORAGE)
                    .rationale(mRationaleListener)
                    .callback(permissionListener)
                    .start();
        }
    }
    /**
     * Shows a prompt before the system permission request; "agree" resumes the request and
     * "refuse" cancels it, and each button closes the dialog first.
     */
    private RationaleListener mRationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            AlertDialog.newBuilder(SuggestionActivity.this)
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
     * 功能：权限回调
     */
    private PermissionListener permissionListener = new PermissionListener() {
        // Neither callback does anything, so the screen carries on the same way whether the
        // request is granted or denied.
        @Override
        public void onSucceed(int i, @NonNull List<String> list) {
        }

        @Override
        public void onFailed(int i, @NonNull List<String> list) {

        }
    };
    @OnClick({R.id.top_back, R.id.suggest_iv, R.id.suggest_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.suggest_iv:
                openPhoto();
                break;
            case R.id.suggest_submit:
                subFeedback();
                break;
            default:
                break;
        }
    }

    private void subFeedback() {
        StringBuffer buffer=new StringBuffer();
        Map<String, String> map = MapUtils.createMap();
        map.put("token", MyApplication.getInstances().getToken());
        map.put("content",suggestEt.getText().toString().trim());
        if(paramList.size()>0){
            for (int i = 0; i <paramList.size() ; i++) {
                // Every element except the last gets a trailing "@", so the joined string never
                // starts or ends with a separator.
                if(i !=paramList.size()-1){
                    buffer.append(paramList.get(i)+"@");
                }else {
                    buffer.append(paramList.get(i));
                }
            }
        }
        LogUtils.d("flag","paramString:"+buffer);
        map.put("image_path", buffer.toString());
        Observable<HttpResult<List<Object>>> observable = Api.getDefault().feedback(map);
        // The subscription is tied to the DESTROY lifecycle event through lifecycleSubject. On
        // success, a success message is shown.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> modelList) {
                CommonUtils.showSuccess(SuggestionActivity.this, "反馈成功");
            }
        }, "feedback", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    /**
     * Opens the gallery with cropping off and Picasso loading the thumbnails; the result event may
     * carry several images, but only the first one's original path is used.
     */
    private void openPhoto() {
        RxGalleryFinal.with(this).image()
                .crop(false)
                .imageLoader(ImageLoaderType.PICASSO)
                .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                    @Override
                    protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                        pathname = imageMultipleResultEvent.getResult().get(0).getOriginalPath();
                        try {
                            // The picked image is compressed before upload. If compression throws
                            // IOException, a retry toast is shown and nothing is added to either
                            // list.
                            file = new Compressor(SuggestionActivity.this).compressToFile(new File(pathname));
                            submitImg(file);
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtils.getInstance().toastShow("上传图片失败，请重试...");
                        }

                    }
                })
                .openGallery();

    }

    /**
     * Builds a multipart form with "other_path" set to "user" and the file under "upload" with its
     * own name, always declared as image/png whatever its real format. Every part is added before
     * the builder goes through MapUtils.formSign and build.
     */
    private void submitImg(File file1) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("other_path", "user");
        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("image/png"), file1);
        builder.addFormDataPart("upload", file1.getName(), photoRequestBody);
        MultipartBody multipartBody = MapUtils.formSign(builder).build();
        Observable<HttpResult<List<UploadModel>>> observable = Api.getDefault().upload(multipartBody);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<UploadModel>>(this) {
            @Override
            protected void _onNext(List<UploadModel> modelList) {
                // Only the first UploadModel is used. An empty list records nothing and shows
                // nothing.
                if(modelList.size()>0){
                    params_img = modelList.get(0).getPath();
                    // Both lists are appended in the same step so their indexes stay aligned for
                    // removal in onDataSynEvent.
                    imageTrueList.add(pathname);
                    paramList.add(params_img);
                    setImage();
                }
            }

            // Because this override replaces the default error handling, it closes the progress
            // dialog itself. It then checks for no network first, then shows the server's message
            // for an ApiException, and otherwise shows a generic retry toast.
            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                Log.e("上传", String.valueOf(e.getMessage()));
                if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getContext())) {
                    ToastUtils.getInstance().toastShow("请检查网络");
                } else if (e instanceof ApiException) {
                    new SweetAlertDialog(SuggestionActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("操作失败")
                            .setContentText(e.getMessage())
                            .setConfirmText("返回")
                            .show();
                } else {
                    ToastUtils.getInstance().toastShow("上传图片失败，请重试...");
                }
            }
        }, "upload", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    /**
     * Recreates the layout manager and adapter on each call and refills it from imageTrueList. The
     * camera icon shows how many images there are: with 2 images it shows camera_three. At 4
     * images the button is hidden, so no more can be picked and no branch handles a higher count.
     */
    private void setImage() {
        easyrecycleview.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        easyrecycleview.setAdapter(adapter=new RecyclerArrayAdapter<String>(SuggestionActivity.this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new SuggestViewHolder(parent,SuggestionActivity.this);
            }
        });
        adapter.addAll(imageTrueList);
        if(imageTrueList.size()==4){
            suggestIv.setVisibility(View.GONE);
        }else if(imageTrueList.size()==1){
            suggestIv.setImageResource(R.mipmap.camera_two);
            suggestIv.setVisibility(View.VISIBLE);
        }else if(imageTrueList.size()==2){
            suggestIv.setImageResource(R.mipmap.camera_three);
            suggestIv.setVisibility(View.VISIBLE);
        }else if(imageTrueList.size()==3){
            suggestIv.setImageResource(R.mipmap.camera_four);
            suggestIv.setVisibility(View.VISIBLE);
        }else if(imageTrueList.size()==0){
            suggestIv.setImageResource(R.mipmap.camera_suggest);
            suggestIv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Removes the entry at the event's position from both lists together so they stay aligned,
     * then rebuilds the list and icon through setImage.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDataSynEvent(SuggestEvent even) {
        adapter.clear();
        imageTrueList.remove(even.getPosition());
        paramList.remove(even.getPosition());
        setImage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, pairing the register call in initData.
        EventBus.getDefault().unregister(this);
    }
}
