/*
 * Lets the user compose a post from text, up to nine photos, an optional tag and an optional
 * location, then uploads it as one multipart form. Photo paths live in imageFileList, which the
 * grid adapter mirrors and which keeps an empty-string entry at the end as the add-photo cell
 * while it holds fewer than nine photos. Picking photos runs through chechPermission and then
 * selectPhoto, whose callback rewrites both the list and the adapter. Grid cells report close,
 * click and param actions back through EventBus to onDataSynEvent. Tag and location come back from
 * child activities in onActivityResult and are read by pubContent when the publish button is
 * tapped.
 */
package com.torvomex.driver.ui.message.communite;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.base.MyApplication;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.model.event.PublishDynamicEvent;
import com.torvomex.driver.retrofit.model.event.SelectPhotoEvent;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.utils.CommonUtils;
import com.torvomex.driver.utils.ToastUtils;
import com.torvomex.driver.utils.glide.GlideCacheUtils;
import com.torvomex.driver.viewholder.order.ChoosePhotViewHolder;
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

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/**
 * 发布动态界面
 */


public class PubDynamicActivity extends BaseActivity {
    private Unbinder bind;
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.rl_pub)
    RelativeLayout rlPub;
    /**
     * Grid adapter whose items are the same strings as imageFileList, including the empty
     * placeholder; both must be changed together, or the positions in grid events will point at
     * the wrong photo.
     */
    private RecyclerArrayAdapter<String> adapter;
    /**
     * Number of photos returned by the latest gallery pick.
     */
    private int size;
    private String profile;
    /**
     * Read from the launching intent and sent back unchanged in PublishDynamicEvent after a
     * successful post.
     */
    private String pub_type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_pub_layout);
        bind = ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {

        // Registered here and unregistered in onDestroy, so grid cell events reach onDataSynEvent
        // only while this screen exists.
        EventBus.getDefault().register(this);
        pub_type = getIntent().getStringExtra("pub_type");
        // Adds the underline flag to the protocol link's paint.
        tvProtocol.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        tvTitleContent.setText("发布动态");
        // Starts with the location stored in the application; the location chooser can later
        // replace it or hide it.
        tvLocation.setText(MyApplication.getInstances().getLocation());
        // Three photos per row; each cell is a ChoosePhotViewHolder given this activity.
        easyrecycleview.setLayoutManager(new GridLayoutManager(this, 3));
        easyrecycleview.setAdapter(adapter = new RecyclerArrayAdapter<String>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ChoosePhotViewHolder(parent, PubDynamicActivity.this);
            }
        });
    }


    /**
     * Single handler for the seven clickable views that PubDynamicActivity_ViewBinding wires to
     * this method.
     */
    @OnClick({R.id.iv_default, R.id.tv_protocol, R.id.ll_protocol_click, R.id.rl_pub, R.id.top_back, R.id.tv_addTag, R.id.ll_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_default:
                // Tapping the empty-state image starts the same permission and gallery flow as the
                // grid's add cell.
                chechPermission();
                break;
            case R.id.tv_protocol:
                Intent intent = new Intent(this, ArticleDetailActivity.class);
                intent.putExtra("title", "发布协议");
                intent.putExtra("type", "pub");
                startActivity(intent);
                break;
            case R.id.ll_protocol_click:
                // Tapping the whole row flips the agreement checkbox, so the small box need not be
                // hit exactly.
                if (ivAgree.isChecked()) {
                    ivAgree.setChecked(false);
                } else {
                    ivAgree.setChecked(true);
                }
                break;
            case R.id.rl_pub:
                if (ivAgree.isChecked()) {
                    // Requires at least one real photo or some text, and the placeholder is not
                    // counted. With imageFileList = [""], the size 1 must exceed 1, which fails,
                    // so an empty text box gives the warning. With [a, ""], size 2 > 1 passes.
                    if ((imageFileList != null && imageFileList.size() > (imageFileList.contains("") ? 1 : 0)) || !TextUtils.isEmpty(etContent.getText().toString()))
                        pubContent();
                    else CommonUtils.setWorning(this, "请完善发布内容");
                } else {
                    CommonUtils.setWorning(this, "请同意协议");
                }
                break;
            case R.id.top_back:
                finish();
                break;
            case R.id.tv_addTag:
                // Request code 100 is matched in onActivityResult to read tag_id and tag_name.
                startActivityForResult(new Intent(this, ChooseTagActivity.class), 100);
                break;
            case R.id.ll_location:
                // The location chooser opens only when the application holds a location; its
                // result arrives under request code 200.
                if (TextUtils.isEmpty(MyApplication.getInstances().getLocation())) {
                    ToastUtils.getInstance().toastShow("获取位置信息失败");
                } else {
                    startActivityForResult(new Intent(this, ChooseLocationActivity.class), 200);
                }
                break;
        }
    }

    private void pubContent() {
        // The placeholder is dropped so it is not uploaded as a file, and it is re-added after the
        // form is built; the adapter is left untouched.
        boolean hasPlaceholder = imageFileList.contains("");
        if (hasPlaceholder) {
            imageFileList.remove("");
        }
        // Every request carries the token, and the builder passes through MapUtils.formSign before
        // the optional fields are added.
        MultipartBody.Builder builder = MapUtils.formSign(new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("token", MyApplication.getInstances().getToken()));
        if (!TextUtils.isEmpty(etContent.getText().toString()))
            builder.addFormDataPart("description", etContent.getText().toString());
        if (!TextUtils.isEmpty(tvLocation.getText().toString())) {
            // The address is sent only when the label is non-empty and the user did not pick
            // "hide". In the "hide" case the label shows a prompt rather than a place, so it must
            // not be posted.
            if (!TextUtils.isEmpty(tvLocation.getText().toString()) && !lovationname.equals("hide")) {
                builder.addFormDataPart("address", tvLocation.getText().toString());
            }
        }
        if (!TextUtils.isEmpty(tag_id)) {
            builder.addFormDataPart("tags", tag_id);
        }

        // Each photo is compressed through makeFile and appended under the repeated field name
        // images[] with an image/png media type, whatever the source format.
        if (imageFileList != null && imageFileList.size() > 0) {
            for (int i = 0; i < imageFileList.size(); i++) {
                upLoadFile = makeFile(imageFileList.get(i));
                builder.addFormDataPart("images[]", upLoadFile.getName(), RequestBody.create(MediaType.parse("image/png"), upLoadFile));
            }
        }
        if (hasPlaceholder)
            imageFileList.add("");
        // The subscription is tied to lifecycleSubject with ActivityLifeCycleEvent.DESTROY. On
        // success, PublishDynamicEvent carrying pub_type is posted and a success message is shown.
        Observable<HttpResult<List<Object>>> observable = Api.getDefault().pubAtricle(builder.build());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> list) {
                EventBus.getDefault().post(new PublishDynamicEvent(pub_type));
                CommonUtils.showSuccess(PubDynamicActivity.this, getResources().getString(R.string.pub_success));
            }
        }, "pubAtricle", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    //拍照
    private void chechPermission() {
        // Both camera and storage must be granted. If they are not, the request is started, and
        // permissionListener re-enters this method once they are granted.
        if (!AndPermission.hasPermission(this, WRITE_EXTERNAL_STORAGE, CAMERA)) {
            AndPermission.with(this).requestCode(100).permission(Permission.CAMERA, Permission.STORAGE)
                    .rationale(mRationaleListener).callback(permissionListener).start();
        } else {
            // Remaining picks are nine minus the list size, and the +1 offsets the placeholder
            // entry. For example, [a, b, c, ""] has size 4, so 9 - 4 + 1 = 6.
            int picNum = 9 - imageFileList.size();
            if (imageFileList.size() > 0) {
                picNum = picNum + 1;
            }
            if (picNum > 0) {
                selectPhoto(picNum);
            } else {
                if (imageFileList.get(imageFileList.size() - 1) == null) {
                    selectPhoto(1);
                } else {
                    ToastUtils.getInstance().toastShow("最多上传9张图片");
                }
            }
        }

    }

    /**
     * Shown when the system asks for a rationale; agreeing resumes the pending request, and
     * refusing cancels it.
     */
    private RationaleListener mRationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, Rationale rationale) {

            AlertDialog.newBuilder(PubDynamicActivity.this)
                    .setTitle("温馨提示")
                    .setMessage("请授予应用拍照和存储权限")
                    .setPositiveButton("同意", (dialog, which) -> {
                        dialog.cancel();
                        rationale.resume();
                    })
                    .setNegativeButton("拒绝", (dialog, which) -> {
                        dialog.cancel();
                        rationale.cancel();
                    }).show();
        }
    };


    /**
     * On grant, chechPermission runs again and now reaches the gallery; a denial does nothing.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            chechPermission();
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

        }
    };


    /**
     * Opens a multi-select gallery limited to maxPic images.
     */
    private void selectPhoto(int maxPic) {
        RxGalleryFinal.with(PubDynamicActivity.this)
                .image()
                .multiple()
                .maxSize(maxPic)
                .imageLoader(ImageLoaderType.PICASSO)
                .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                    @Override
                    protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                        size = imageMultipleResultEvent.getResult().size();
                        ivDefault.setVisibility(View.GONE);
                        // The trailing placeholder is removed from the adapter and the list before
                        // new paths are appended, so that it ends up last again.
                        if (imageFileList.size() <10&& imageFileList.size() > 0) {
                            if (TextUtils.isEmpty(imageFileList.get(imageFileList.size() - 1))) {
                                adapter.remove(imageFileList.get(imageFileList.size() - 1));
                                imageFileList.remove(imageFileList.get(imageFileList.size() - 1));
                            }
                        }
                        // Original paths are stored; compression happens only at upload time, in
                        // makeFile.
                        for (int i = 0; i < size; i++) {
                            path = imageMultipleResultEvent.getResult().get(i).getOriginalPath();
                            imageFileList.add(path);
                        }
                        // For example, [a, b, ""] plus two picks becomes [a, b], then [a, b, c,
                        // d], then [a, b, c, d, ""]. At nine photos no placeholder is added, so
                        // the add cell disappears.
                        if (imageFileList.size() < 9) {
                            imageFileList.add("");
                        }
                        // Clearing and re-adding keeps the adapter positions identical to
                        // imageFileList.
                        adapter.clear();
                        adapter.addAll(imageFileList);
                    }
                })
                .openGallery();
    }

    /**
     * Path of the last image read in the gallery callback.
     */
    private String path;
    private ArrayList<String> imageFileList = new ArrayList<>();
    /**
     * Collects values from "param" grid events and is cleared whenever a photo is removed.
     */
    private List<String> path_param = new ArrayList<>();
    /**
     * File most recently appended to the form in pubContent.
     */
    private File upLoadFile;

    //压缩
    private Compressor compressor;
    private File file;

    /**
     * Returns a compressed copy of the image, or the original file if compression throws
     * IOException, so one failed photo does not stop the upload. The compressor and file fields
     * are overwritten on each call.
     */
    private File makeFile(String imgFileDir) {
        try {
            compressor = new Compressor(this);
            file = compressor.compressToFile(new File(imgFileDir));

        } catch (IOException e) {
            e.printStackTrace();
            file = new File(imgFileDir);
        }
        return file;
    }

    List<File> fileList = new ArrayList<>();
    private String img_url_path = "";

    /**
     * Handles actions posted by grid cells, on the main thread because it changes the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDataSynEvent(SelectPhotoEvent selectPhotoEvent) {
        // "close" removes the entry at the event's position from both the list and the adapter. It
        // then restores the placeholder if it was missing, as after deleting one of nine photos.
        if (selectPhotoEvent.getType().equals("close")) {
            imageFileList.remove(selectPhotoEvent.getPosition());
            path_param.clear();
            adapter.remove(selectPhotoEvent.getPosition());
            if (!imageFileList.contains("")) {
                imageFileList.add("");
                adapter.add("");
            }
        } else if (selectPhotoEvent.getType().equals("click")) {
            // "click" from the add cell starts the permission and gallery flow.
            chechPermission();
        } else if (selectPhotoEvent.getType().equals("param")) {
            path_param.add(selectPhotoEvent.getParam());
        } else if (selectPhotoEvent.getType().equals("brower")) {
            Log.d("flag", "onDataSynEvent: brower" + imageFileList.get(selectPhotoEvent.getPosition()));
        }
    }

    @Override
    protected void onDestroy() {
        // Views are unbound, Glide's memory and disk caches are cleared, and the EventBus
        // registration made in initData is dropped.
        super.onDestroy();
        bind.unbind();
        GlideCacheUtils.getInstances().clearCacheMemory();
        GlideCacheUtils.getInstances().cleanCatchDisk();
        EventBus.getDefault().unregister(this);
    }

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.iv_default)
    ImageView ivDefault;
    @BindView(R.id.easyrecyclerview)
    EasyRecyclerView easyrecycleview;
    @BindView(R.id.iv_agree)
    CheckBox ivAgree;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.ll_protocol_click)
    LinearLayout llProtocolClick;
    @BindView(R.id.tv_addTag)
    TextView tvAddTag;
    /**
     * Set from the tag chooser result and sent as the tags field when non-empty.
     */
    private String tag_id;
    private String tag_name;
    @BindView(R.id.rl_protocol)
    RelativeLayout rlProtocol;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;

    private int REQUEST_CODE_CHOOSE = 1000;
    /**
     * Name returned by the location chooser; "hide" means the user chose not to show a location,
     * which pubContent checks.
     */
    private String lovationname = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other resultCode, such as a cancel, leave the tag and location
        // unchanged.
        if (requestCode == 100 && resultCode == RESULT_OK) {

            tag_id = data.getStringExtra("tag_id");
            tag_name = data.getStringExtra("tag_name");
            // The label changes only when a tag id came back, but tag_id itself is stored even
            // when empty, which clears it for pubContent.
            if (!TextUtils.isEmpty(tag_id)) {

                tvAddTag.setText(tag_name);
            }
        } else if (requestCode == 200 && resultCode == RESULT_OK) {
            lovationname = data.getStringExtra("name");
            if (!TextUtils.isEmpty(lovationname)) {
                // "hide" resets the label to a grey prompt; any other name is shown in black and
                // later sent as the address.
                if (lovationname.equals("hide")) {
                    tvLocation.setText("我在哪？");
                    tvLocation.setTextColor(getResources().getColor(R.color.gray_999999));
                } else {

                    tvLocation.setText(lovationname);
                    tvLocation.setTextColor(getResources().getColor(R.color.text_black));
                }
            }


        }
    }

}
