/*
 * Singleton helper that takes a driver from picking media to uploading it, plus a few cached
 * lookup requests. The permission methods check storage and camera access with AndPermission, then
 * open an action sheet, camera or picker; images come back as paths or Uris, are compressed by
 * Luban, and are sent either straight to the multipart upload endpoint or through the COS flow.
 * The COS flow first fetches upload info from the server, reinitialises the shared COS client when
 * its access key differs, uploads on a worker thread, and falls back to the multipart endpoint
 * when the info request, the reinitialisation or the upload fails; videos take the same route. The
 * activity and dialog fields are shared across calls, so the permission listeners always act on
 * the Activity of the most recent permission call. Each method that goes through
 * HttpUtil.toSubscribe casts its Context to BaseActivity to tie the request to that Activity's
 * lifecycleSubject, so callers must pass a BaseActivity.
 */
package com.torvomex.driver.retrofit.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.base.MyApplication;
import com.torvomex.driver.retrofit.model.CarLengthModel;
import com.torvomex.driver.retrofit.model.CarTypeModel;
import com.torvomex.driver.model.common.CerCategoryModel;
import com.torvomex.driver.model.common.CosInfoModel;
import com.torvomex.driver.retrofit.model.UploadModel;
import com.torvomex.driver.model.common.VehiclePlateModel;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.ApiException;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.utils.CommonUtils;
import com.torvomex.driver.utils.Constant;
import com.torvomex.driver.utils.CustomDialogManager;
import com.torvomex.driver.utils.ImageFactory;
import com.torvomex.driver.utils.JumpPermissionManagement;
import com.torvomex.driver.utils.NetworkUtils;
import com.torvomex.driver.utils.PickUpGoodsUtils;
import com.torvomex.driver.utils.ToastUtils;
import com.torvomex.driver.utils.cos.CosUploadInstance;
import com.orhanobut.hawk.Hawk;
import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 *
 * 描述: 单例模式调用
 */
public class CommonApi {
    /**
     * Log tag for the permission, compression and video-upload logs; several other log calls pass
     * the same text as a literal.
     */
    private String TAG = "flag";

    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed instance, not one whose reference was published before its constructor finished.
     */
    private volatile static CommonApi instance = null;
    /**
     * Private, so getInstance is the only way to obtain the object and all callers share its
     * activity, dialog and upload state.
     */
    private CommonApi() {
    }

    /**
     * Double-checked locking: the outer null check skips the lock once the instance exists, and
     * the inner check stops two threads that both saw null from each creating one.
     */
    public static CommonApi getInstance() {
        if (instance == null) {
            synchronized (CommonApi.class) {
                if (instance == null) {
                    instance = new CommonApi();
                }
            }
        }
        return instance;
    }



    /**********-----************权限相关**********----********/
    private Activity activity;
    /**********-----************上传图片权限相关**********----********/
    public void camera(Activity context){
        // Kept in a field because mRationaleListener and permissionListener receive no Activity
        // from AndPermission; each permission method overwrites it, so the listeners show dialogs
        // on whichever Activity called last.
        activity = context;
        // All three permissions must be held; if any one is missing, all three are requested under
        // code 100. onSucceed below only logs, so after a grant nothing opens and the user has to
        // trigger the action again.
        if(!AndPermission.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.CAMERA)){
            AndPermission.with(context)
                    .requestCode(100)
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                    .rationale(mRationaleListener)
                    .callback(permissionListener)
                    .start();
        }else {
            // Permissions are already held, so the RxGalleryFinal camera opens at once without any
            // action sheet.
            RxGalleryFinalApi.openZKCameraAndQ(context);
        }
    }


    public void picture(Activity context, String localImagePath,UpLoadImageParam uploadImageParam){
        activity = context;
        if(!AndPermission.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.CAMERA)){
            AndPermission.with(context)
                    .requestCode(100)
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                    .rationale(mRationaleListener)
                    .callback(permissionListener)
                    .start();
        }else {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_PICK);
            intent.setType("image/*");
            context.startActivityForResult(intent, LOCAL_SELECT_PHOTO);
        }
    }

    /**
     * Unlike the other permission methods, this one first shows an explanatory confirm dialog and
     * only starts the AndPermission request if the user confirms; any exception thrown while doing
     * so is caught and shown as the generic error toast.
     */
    public void checkPermission(Activity context, String localImagePath,String upType,String resultName,String fileName,UpLoadImageParam uploadImageParam){
        try {
            activity = context;
            if(!AndPermission.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.CAMERA)){
                // The request is started from the dialog's click handler, so dismissing the dialog
                // any other way leaves permissions unrequested and nothing else happens.
                CustomDialogManager.getInstance().showWormConformDialog(context, "上传图片需要访问相机、相册信息，请授权访问相机、相册文件权限", view -> {
                                AndPermission.with(context)
                                        .requestCode(100)
                                        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                                        .rationale(mRationaleListener)
                                        .callback(permissionListener)
                                        .start();
                        }
                );
            }else {
                // With permissions in place, the user chooses between camera and gallery in the
                // action sheet.
                showHeadDialog(context,localImagePath,upType,resultName,fileName,uploadImageParam);
            }
        } catch (Exception e) {
            ToastUtils.getInstance().toastShow(context.getString(R.string.commonExceptionTip));
        }

    }

    /**
     * Same check as checkPermission but without the explanatory dialog or the exception guard, and
     * the sheet it opens acts only on its first item.
     */
    public void checkPermissionNoFocus(Activity context, String localImagePath,String upType,String resultName,String fileName,UpLoadImageParam uploadImageParam){
        activity = context;
        if(!AndPermission.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.CAMERA)){
            AndPermission.with(context)
                    .requestCode(100)
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                    .rationale(mRationaleListener)
                    .callback(permissionListener)
                    .start();
        }else {
            showHeadDialogNoFocus(context,localImagePath,upType,resultName,fileName,uploadImageParam);
        }
    }

    /**
     * Holds the action sheet shown most recently; the click handlers dismiss through this field,
     * so opening a new sheet replaces the reference the previous one would use.
     */
    private ActionSheetDialog dialog;
    /**
     * Items come from Constant.picItems: position 0 opens the camera, position 1 the gallery
     * picker. Every click, handled or not, dismisses the sheet.
     */
    private void showHeadDialog(Activity context, String localImagePath,String upType,String resultName,String fileName,UpLoadImageParam uploadImageParam){
        dialog = new ActionSheetDialog(context, Constant.picItems, null);
        dialog.layoutAnimation(null);
        dialog.isTitleShow(false);
        dialog.itemTextColor(context.getResources().getColor(R.color.green_2DCD73));
        dialog.cancelText(context.getResources().getColor(R.color.green_2DCD73));
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        // The camera opens only when upType is exactly "image"; with any other
                        // value the first item just closes the sheet.
                        if(upType.equals("image")){
                            RxGalleryFinalApi.openZKCameraAndQ(context);
                        }
                        break;
                    case 1:
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_PICK);
                        intent.setType("image/*");
                        // The result reaches the Activity's onActivityResult under
                        // LOCAL_SELECT_PHOTO, just as in picture().
                        context.startActivityForResult(intent,LOCAL_SELECT_PHOTO);
                        break;
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Only position 0 is handled, again only when upType is "image"; tapping any other item simply
     * dismisses the sheet.
     */
    private void showHeadDialogNoFocus(Activity context, String localImagePath,String upType,String resultName,String fileName,UpLoadImageParam uploadImageParam){
        dialog = new ActionSheetDialog(context, Constant.picItems, null);
        dialog.layoutAnimation(null);
        dialog.isTitleShow(false);
        dialog.itemTextColor(context.getResources().getColor(R.color.green_2DCD73));
        dialog.cancelText(context.getResources().getColor(R.color.green_2DCD73));
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        if(upType.equals("image")){
                            RxGalleryFinalApi.openZKCameraAndQ(context);
                        }
                        break;
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    //选择视频
    public void checkVideoPermission(Activity context, final ISelectVideoPath selectVideoPath){
        // Video selection requires the same three permissions as images; on a missing one the
        // request starts and the sheet is not shown.
        activity = context;
        if(!AndPermission.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.CAMERA)){
            AndPermission.with(context)
                    .requestCode(100)
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                    .rationale(mRationaleListener)
                    .callback(permissionListener)
                    .start();
        }else {
            showVideoHeadDialog(context,selectVideoPath);
        }
    }

    /**
     * Items come from Constant.videoItems: position 0 records with the camera through
     * PickUpGoodsUtils, position 1 opens the RxGalleryFinal video picker. Only the picker path
     * reaches selectVideoPath, after a length check.
     */
    private void showVideoHeadDialog(Activity context, final ISelectVideoPath selectVideoPath){
        dialog = new ActionSheetDialog(context, Constant.videoItems, null);
        dialog.layoutAnimation(null);
        dialog.isTitleShow(false);

        dialog.itemTextColor(context.getResources().getColor(R.color.green_2DCD73));
        dialog.cancelText(context.getResources().getColor(R.color.green_2DCD73));
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        PickUpGoodsUtils.getInstance().openZKCamera(context);
                        break;
                    case 1:
                        RxGalleryFinalApi.getInstance(context)
                                .setType(702,1)
                                .setVDRadioResultEvent(new RxBusResultDisposable<ImageRadioResultEvent>() {
                                    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                                    @Override
                                    protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                                        //这里获取到返回的视频路径
                                        String videoUrl = imageRadioResultEvent.getResult().getOriginalPath();
                                        // Reads the picked file's duration metadata to enforce the
                                        // 15-second limit before handing the path on.
                                        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                                        try {
                                            mediaMetadataRetriever.setDataSource(videoUrl);
                                            String duration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                                            // METADATA_KEY_DURATION is a millisecond count as
                                            // text: "16500" gives 16.5 seconds and is rejected,
                                            // while "15000" gives exactly 15.0 and is accepted
                                            // because the test is strictly greater than 15. A null
                                            // value makes parseDouble throw a
                                            // NullPointerException, which lands in the catch and
                                            // shows the not-uploadable toast.
                                            Double durationInSeconds = Double.parseDouble(duration)/1000.0;
                                            if(durationInSeconds > 15.0){
                                                ToastUtils.getInstance().toastShow("该视频超过15秒，请重新选择");
                                            }else {
                                                selectVideoPath.resultVideoPath(videoUrl);
                                            }
                                        }catch (Exception e){
                                            e.printStackTrace();
                                            ToastUtils.getInstance().toastShow("该视频不可上传，请重新选择");
                                        }finally {
                                            // Released in finally so the retriever's native
                                            // resources are freed on the accepted, rejected and
                                            // exception paths alike.
                                            mediaMetadataRetriever.release();
                                        }
                                    }
                                }).open();
                        break;
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    // Rationale支持，这里自定义对话框。
    protected RationaleListener mRationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int l, final Rationale rationale) {
            // Built on the activity field, so a permission method must have run first to set it.
            // Agree resumes the paused request and refuse cancels it.
            AlertDialog.newBuilder(activity)
                    .setTitle("温馨提示")
                    .setMessage("请授予应用访问权限,便于正常使用系统功能")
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
                    }).
                    show();
        }
    };

    // 监听权限申请结果，改变UI。
    protected PermissionListener permissionListener = new PermissionListener() {

        // Only logs; the action that asked for permission is not retried here.
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
            // 权限申请成功回调。
            Log.d(TAG, "onSucceed:权限 ");
        }

        // Logs each denied permission, then checks at most one settings dialog: camera first,
        // storage only if the camera case did not apply.
        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            // 权限申请失败回调。
            for(int i=0;i<deniedPermissions.size();i++){
                Log.d(TAG, "onFailed: "+deniedPermissions.get(i));
            }
            Log.d(TAG, "onFailed:权限被拒绝 ");
            // After a refused request, a false rationale flag while the permission is still denied
            // means the system will not prompt again, so the dialog offers to open the app's
            // settings page through JumpPermissionManagement instead.
            boolean shouldShowCamera = ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA);
            if(!shouldShowCamera&&ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED){
                   CommonUtils.getInstance().showWormDialog(activity, activity.getString(R.string.permissionSetTip), activity.getString(R.string.permissionSetCameraContent), new CommonUtils.IWormDialogConfirm() {
                       @Override
                       public void confirm() {
                           JumpPermissionManagement.GoToSetting(activity);
                       }
                   });
            }else {
                // Storage is judged by the write permission alone; if neither case matches, for
                // example when the user refused but may still be asked again, no dialog appears.
                boolean shouldShowWRITE_EXTERNAL_STORAGE = ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if(!shouldShowWRITE_EXTERNAL_STORAGE&&ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED){
                    CommonUtils.getInstance().showWormDialog(activity, activity.getString(R.string.permissionSetTip), activity.getString(R.string.permissionSetStorageContent), new CommonUtils.IWormDialogConfirm() {
                        @Override
                        public void confirm() {
                            JumpPermissionManagement.GoToSetting(activity);
                        }
                    });
                }
            }

        }

    };

    /**********-----************获取压缩图片路径**********----********/
    public static final int LOCAL_SELECT_PHOTO = 1119;
    /**
     * Request codes sitting next to LOCAL_SELECT_PHOTO (1119), with distinct values so activity
     * results can be told apart by code.
     */
    public static final int UPLOAD_TYPE_WATER_IMAGE_CODE = 1118;
    public static final int REQUEST_CODE_SELECT_VIDEO = 1117;
    /**
     * Compress-and-upload without COS: delegates with isCos false, so the compressed file goes
     * straight to submitImg.
     */
    public void setPathAndQ(Activity context, String pathName, String localImagePath, UpLoadImageParam uploadImageParam){
        setPathAndQisCos(false, context, pathName,localImagePath,uploadImageParam);
    }

    /**
     * Luban compresses the single image at localImagePath into the getPathAndQ folder and reports
     * the output File. The filter keeps empty paths and any path ending in .gif, in any letter
     * case such as photo.GIF, out of compression. onError only logs, so on a compression failure
     * uploadImageParam receives neither callback.
     */
    public void setPathAndQisCos(Boolean isCos, final Activity context, String pathName, final String localImagePath, final UpLoadImageParam uploadImageParam){
        Luban.with(context)
                .load(localImagePath)
                .setTargetDir(getPathAndQ(context))
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                        Log.d(TAG, "setPath: onStart");
                    }

                    @Override
                    public void onSuccess(File file) {
                        Log.d(TAG, "setPath: onSuccess"+file.getAbsolutePath());
                        if(isCos){
                            // The fixed "transport/submit_receipt" string becomes the url field of
                            // the COS info request, while the caller's pathName travels on as the
                            // folder for the multipart fallback; isShowWormDialog is false here
                            // but true on the direct path below.
                            requestCosImagePath(context,file, pathName,"transport/submit_receipt",localImagePath,uploadImageParam,false);
                        }else {
                            submitImg(context,file,pathName,localImagePath,uploadImageParam,true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        Log.d(TAG, "setPath: onError"+e);
                    }
                }).launch();
    }

    /**
     * Gallery Uri entry point without COS; see setSelectPhotoPathAndQCos.
     */
    public void setSelectPhotoPathAndQ(Activity context, Uri imageUri, String pathName, UpLoadImageParam uploadImageParam){
        setSelectPhotoPathAndQCos(false,context,imageUri,pathName,uploadImageParam);
    }

    /**
     * Turns a content Uri into a real file so Luban, which takes a path, can read it: decode the
     * Uri, write it as temp.jpg under the app's pictures folder in AlbumCameraSystem, then run the
     * usual compress-and-upload. The same file name is reused, so each call overwrites the
     * previous copy.
     */
    public void setSelectPhotoPathAndQCos(Boolean isCos,Activity context,Uri imageUri, String pathName, final UpLoadImageParam uploadImageParam){
        // Returns null when the Uri cannot be opened or decoded.
        Bitmap bitmapFromUri = getBitmapFromUri(context, imageUri);
        String absolutePath = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) +File.separator+
                "AlbumCameraSystem" +File.separator;
        File imageFile =new File(absolutePath,"temp.jpg");
        // Creates the AlbumCameraSystem folder first; FileOutputStream in saveBitmapFile fails
        // with FileNotFoundException if the parent directory is missing.
        if(!imageFile.getParentFile().exists()){
            imageFile.getParentFile().mkdirs();
        }
        saveBitmapFile(bitmapFromUri, imageFile);
        setPathAndQisCos(isCos,context,pathName,imageFile.getAbsolutePath(),uploadImageParam);
    }

    /**
     * Compresses one File with Luban's default output location and uploads it directly.
     * ignoreBy(100) tells Luban to leave files under 100 KB uncompressed; the GIF and empty-path
     * filter is the same as in setPathAndQisCos.
     */
    public void set10Path(Activity context, final String pathName, File filePath, final UpLoadImageParam uploadImageParam){
        List<File> fileList = new ArrayList<>();
        fileList.add(filePath);
        Luban.with(context)
                .load(fileList)
                .ignoreBy(100)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                        Log.d(TAG, "setPath: onStart");
                    }

                    @Override
                    public void onSuccess(File file) {
                        Log.d(TAG, "setPath: onSuccess"+file.getAbsolutePath());
                        // No local path is known here, so the callback's localImageUrl is the
                        // empty string.
                        submitImg(context,file,pathName,"",uploadImageParam,true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        Log.d(TAG, "setPath: onError"+e);
                    }
                }).launch();
    }

    /**
     * On Android 11 (API 30, R) and later the folder lies in the app-specific external files
     * directory; before that it sits at the root of shared external storage. The mkdirs result
     * does not change the outcome: the same path string is returned whether the folder was
     * created, already existed, or could not be made.
     */
    private String getPath(Activity context){
        String finalPath = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            finalPath = context.getExternalFilesDir(null) + "/Luban/image/";
        } else {
            finalPath = Environment.getExternalStorageDirectory() + "/Luban/image/";
        }

        File file = new File(finalPath);
        if (file.mkdirs()) {
            return finalPath;
        }
        return finalPath;
    }

    /**
     * Target folder for setPathAndQisCos: the app's external pictures directory on API 30 and
     * later, otherwise Luban/image under shared external storage. As in getPath, the returned
     * string is the same whatever mkdirs reports.
     */
    private String getPathAndQ(Activity context){
        String finalPath = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            finalPath = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        } else {
            finalPath = Environment.getExternalStorageDirectory() + "/Luban/image/";
        }

        File file = new File(finalPath);
        if (file.mkdirs()) {
            return finalPath;
        }
        return finalPath;
    }


    /**
     * Opens the Uri read-only through the ContentResolver and decodes the full-size bitmap from
     * its file descriptor. Any exception returns null; BitmapFactory also returns null when the
     * data is not a decodable image, so callers see null in both cases.
     */
    public static Bitmap getBitmapFromUri(Context context, Uri imgUri){
        ParcelFileDescriptor parcelFileDescriptor =null;
        Bitmap bitmap = null;
        try {
            parcelFileDescriptor =
                    context.getContentResolver().openFileDescriptor(imgUri, "r");
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
            bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor);
            parcelFileDescriptor.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return bitmap;
    }

    /**
     * Re-encodes as JPEG at quality 100 into the given file; try-with-resources closes the stream.
     * Exceptions are only printed, so the caller cannot tell whether the file was fully written.
     */
    public void saveBitmapFile(Bitmap bitmap,File file){
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Recursive delete: a null or missing entry counts as already deleted (true). For a directory
     * the children go first, because File.delete fails on a non-empty directory; the children's
     * results are ignored and only the final delete of dirFile is returned. If listFiles returns
     * null, the method returns true without deleting anything.
     */
    private static boolean deleteFile(File dirFile) {
        if (dirFile == null || !dirFile.exists()) {
            return true;
        }
        if (dirFile.isDirectory()) {
            File[] files = dirFile.listFiles();
            if (files == null) {
                return true;
            }
            for (File file : files) {
                deleteFile(file);
            }
        }
        return dirFile.delete();
    }
    /**
     * Last file produced by setPath's compression; setPath overwrites it on each call.
     */
    private File file;
    public interface UpLoadImageParam{
        /**
         * Receives the original local path, the server-side path of the uploaded copy and the file
         * that was sent; for COS uploads the server path is the one issued with the upload info.
         */
        void resultImageUrl(String localImageUrl, String cloudImageUrl,File file);
        /**
         * Called only from submitImg's onError; COS failures first fall back to submitImg, so they
         * surface here only if that upload fails too.
         */
        void resultImageUrlFail();
    }

    /**
     * Synchronous path: decodes the image on the calling thread, compresses it through
     * ImageFactory, stores the result in the file field and uploads it without COS.
     */
    public void setPath(final Activity context, String pathName, final String localImagePath, final UpLoadImageParam uploadImageParam, boolean isShowWormDialog){
        Bitmap bitmap = BitmapFactory.decodeFile(localImagePath);
        file = ImageFactory.compressImage(bitmap);
        submitImg(context,file,pathName,localImagePath,uploadImageParam,isShowWormDialog);
    }


    /**
     * 日志上传
     */
    public String randomHead;
    /**
     * Stored on the singleton and sent as the header field of each log; until it is set, the
     * concatenation in submitServiceLog sends the text "null".
     */
    public void setLogHead(String randomHead){
        this.randomHead = randomHead;
    }
    /**
     * Sends a diagnostic record to the common_log endpoint and ignores the reply. Only non-empty
     * fields are added, and url gets a prefix: "upload_cos_info" is sent as
     * "AndroidUpLoadLog-upload_cos_info". Any exception, such as a Context that is not a
     * BaseActivity failing the cast, is caught and only logged locally.
     */
    public void submitServiceLog(final Context context, final String url, final String get, final String result){
        try {
            Map<String, String> map = MapUtils.createMap();
            if(!TextUtils.isEmpty(url)){
                map.put("url","AndroidUpLoadLog-"+url);
            }
            if(!TextUtils.isEmpty(get)){
                map.put("params",get);
            }
            if(!TextUtils.isEmpty(result)){
                map.put("result",result);
            }
            map.put("header",""+randomHead);

            Observable<HttpResult<List<Object>>> observable = Api.getDefault().common_log(map);
            HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<Object>>(context) {
                @Override
                protected void _onNext(List<Object> baseBeans) {
                }
            }, "common_log", ActivityLifeCycleEvent.DESTROY, ((BaseActivity)context).lifecycleSubject,false,true, false);
        }catch (Exception e){
            Log.d("flag", "CommonApi submitServiceLog: exception");
        }
    }

    /**
     * Asks the server for COS upload info for an image (file_type "1", extension from the file
     * name), then picks the upload route. The first list element is used. An empty access key is
     * reported through submitServiceLog, but the flow still continues to the key comparison.
     */
    private void requestCosImagePath(final Activity context, final File file, final String upType, String pathName, final String localImagePath, final UpLoadImageParam uploadImageParam, boolean isShowWormDialog){
        Map<String, String> map = MapUtils.createMap();
        map.put("url",pathName);
        map.put("file_extension",CommonUtils.getInstance().getMimeType(file.getName()));
        map.put("file_type","1");
        Observable<HttpResult<List<CosInfoModel>>> observable = Api.getDefault().upload_cos_info(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<CosInfoModel>>(context) {
            @Override
            protected void _onNext(List<CosInfoModel> imageUrlList) {
                CosInfoModel cosInfoModel = imageUrlList.get(0);
                LogUtils.d("flag","upload_cos_info : "+cosInfoModel.getAccess_key_id());
                if(TextUtils.isEmpty(cosInfoModel.getAccess_key_id())){
                    CommonApi.getInstance().submitServiceLog(context,"upload_cos_info","","upload_cos_info access_key_id为null");
                }
                // Upload at once only when the shared client's key and the server's key are both
                // non-empty and equal after trimming, so a stored key with a trailing space still
                // matches. Otherwise the client is reinitialised first; on success the upload
                // proceeds with the same cosInfoModel fetched before reinitialisation.
                if(!TextUtils.isEmpty(CosUploadInstance.getInstance().getmAccessKeyId()) &&
                        !TextUtils.isEmpty(cosInfoModel.getAccess_key_id()) &&
                        CosUploadInstance.getInstance().getmAccessKeyId().trim().equals(cosInfoModel.getAccess_key_id().trim())){
                    LogUtils.d("flag","upload_cos_info :token不过期，直接提交到cos ");
                    submitFileToCos(cosInfoModel,"1",context,upType,localImagePath,file,uploadImageParam,null);
                }else {
                    LogUtils.d("flag","upload_cos_info :token过期了，重新请求初始化 ");
                    CosUploadInstance.getInstance().getCosIntInfo(context, new CosUploadInstance.ICosResult() {
                        @Override
                        public void initCosSuccess() {
                            LogUtils.d("flag","upload_cos_info :重新请求初始化成功 继续执行提交 submitImgToOss");
                            submitFileToCos(cosInfoModel,"1",context,upType,localImagePath,file,uploadImageParam,null);
                        }

                        @Override
                        public void initCosFail() {
                            LogUtils.d("flag","upload_cos_info :重新请求初始失败 调用系统上传图片 ");
                            CommonApi.getInstance().submitServiceLog(context,"upload_cos_info","","initCosFail 再次初始化失败");
                            // Reinitialisation failed: the image goes through the multipart
                            // endpoint instead, with no worm dialog.
                            submitImg(context,file,upType,localImagePath,uploadImageParam,false);
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                // Failure of the info request itself is logged locally and to the server, then the
                // image is sent through the multipart endpoint.
                LogUtils.d("flag","upload_cos_info 请求失败="+e.getMessage());
                CommonApi.getInstance().submitServiceLog(context,"upload_cos_info","","upload_cos_info 请求失败="+e.getMessage());
                submitImg(context,file,upType,localImagePath,uploadImageParam,false);
            }
        }, "upload", ActivityLifeCycleEvent.DESTROY, ((BaseActivity)context).lifecycleSubject, false, false, isShowWormDialog);

    }

    /**
     * Multipart upload to the upload endpoint: other_path carries the server folder and the upload
     * part carries the file, labelled image/png whatever its real format. The builder is passed
     * through MapUtils.formSign before it is built.
     */
    public void submitImg(Context context1,final File file,String pathName, final String localImagePath, final UpLoadImageParam uploadImageParam,boolean isShowWormDialog){
        final Context context = context1;
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("other_path",pathName);
        builder.addFormDataPart("upload",file.getName(),RequestBody.create(MediaType.parse("image/png"),file));
        MultipartBody multipartBody = MapUtils.formSign(builder).build();
        Observable<HttpResult<List<UploadModel>>> observable = Api.getDefault().upload(multipartBody);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<UploadModel>>(context) {
            @Override
            protected void _onNext(List<UploadModel> imageUrlList) {
                // Only the first returned path is reported; an empty list ends the call with no
                // callback at all.
                if(imageUrlList.size()>0){
                    uploadImageParam.resultImageUrl(localImagePath,imageUrlList.get(0).getPath(),file);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The progress dialog is dismissed and the failure callback fires before any
                // message, then one message is chosen: a network toast when offline, a warning
                // dialog with the server's text for an ApiException, otherwise a generic toast.
                dismissProgressDialog();
                uploadImageParam.resultImageUrlFail();
                Log.e("测试上传",String.valueOf(e.getMessage()));
                if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())){
                    ToastUtils.getInstance().toastShow("请检查网络");
                }else if(e instanceof ApiException){
                    SweetAlertDialog mDialog=new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
                    mDialog.setTitleText("操作失败");
                    mDialog.setContentText(e.getMessage());
                    mDialog.setConfirmText("返回");
                    mDialog.setTiming(2000);
                    mDialog.show();
                }else {
                    ToastUtils.getInstance().toastShow("上传图片失败，请重试...");
                }
            }
        }, "upload", ActivityLifeCycleEvent.DESTROY, ((BaseActivity)context).lifecycleSubject, false, false, isShowWormDialog);
    }


    /***********----***********上传视频************----***********/
    public interface UpLoadVideoParam{
        /**
         * resultVideoUrlFail is called only from submitVideo's onError, after every COS attempt
         * has been exhausted.
         */
        void resultVideoUrl(String localVideoUrl, String cloudVideoUrl);
        void resultVideoUrlFail();
    }
    private String videoPath;
    /**
     * Video counterpart of requestCosImagePath with file_type "2": upType is sent as the url field
     * and resultName becomes the upload folder. Unlike the image flow there is no empty-key
     * report, and a failed info request goes straight to submitVideo without logging.
     */
    public void requestCosVideo(Activity context, String upType, String resultName, String localImagePath, UpLoadVideoParam videoParam){
        Map<String, String> map = MapUtils.createMap();
        LogUtils.d(TAG,"调用 requestCosVideo获取信息 ");
        map.put("url",upType);
        map.put("file_extension", CommonUtils.getInstance().getMimeType(localImagePath));
        map.put("file_type","2");
        Observable<HttpResult<List<CosInfoModel>>> observable = Api.getDefault().upload_cos_info(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<CosInfoModel>>(context) {
            @Override
            protected void _onNext(List<CosInfoModel> imageUrlList) {
                CosInfoModel cosInfoModel = imageUrlList.get(0);
                // Same key comparison as for images; on a match the original video file at
                // localImagePath is uploaded to COS directly.
                if(!TextUtils.isEmpty(CosUploadInstance.getInstance().getmAccessKeyId()) &&
                        CosUploadInstance.getInstance().getmAccessKeyId().trim().equals(cosInfoModel.getAccess_key_id().trim())){
                    LogUtils.d(CommonApi.this.TAG,"token未过期 调用Cos上传视频文件 ");
                    submitFileToCos(cosInfoModel,"2",context,resultName,localImagePath,new File(localImagePath),null,videoParam);
                }else {
                    LogUtils.d(CommonApi.this.TAG,"token过期 调用 getCosIntInfo 重新初始化 ");
                    CosUploadInstance.getInstance().getCosIntInfo(context, new CosUploadInstance.ICosResult() {
                        @Override
                        public void initCosSuccess() {
                            LogUtils.d(CommonApi.this.TAG,"重新初始化成功 ");
                            submitFileToCos(cosInfoModel,"2",context,resultName,localImagePath,new File(localImagePath),null,videoParam);
                        }

                        @Override
                        public void initCosFail() {
                            LogUtils.d(CommonApi.this.TAG,"重新初始化失败 ");
                            // Reinitialisation failed, so the video goes through the multipart
                            // video endpoint.
                            submitVideo(context,new File(localImagePath),resultName,localImagePath,videoParam);
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                submitVideo(context,new File(localImagePath),resultName,localImagePath,videoParam);

            }
        }, "upload", ActivityLifeCycleEvent.DESTROY, ((BaseActivity)context).lifecycleSubject, false, false, false);
    }

    /**
     * Uploads one file through the shared COS client on a new worker thread. bucket, object_name
     * and path are run through formatBaseDecode from the server's info; type "1" routes the result
     * to the image callback, any other value to the video callback. On success the reported cloud
     * URL is the decoded path from that info, not anything returned by the upload.
     */
    public void submitFileToCos(CosInfoModel cosInfoModel, final String type, final Activity context, String upType, final String localImagePath, final File file, final UpLoadImageParam uploadImgToCosResult, final UpLoadVideoParam videoParam){
        final String bucket = CommonUtils.getInstance().formatBaseDecode(cosInfoModel.getBucket());
        final String object_name = CommonUtils.getInstance().formatBaseDecode(cosInfoModel.getObject_name());
        CommonUtils.getInstance().formatBaseDecode(cosInfoModel.getDomain());
        final String path = CommonUtils.getInstance().formatBaseDecode(cosInfoModel.getPath());

        TransferConfig transferConfig = new TransferConfig.Builder().build();
        CosXmlSimpleService cosXmlService = CosUploadInstance.getInstance().getCosXmlService();
        // A new TransferManager with default settings is built for each upload around the client
        // held by CosUploadInstance, so reinitialising that client affects later uploads only.
        final TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);

        File srcFile = new File(localImagePath);
        // The upload source is always localImagePath; the file argument is used only by the
        // multipart fallback.
        final String srcPath = srcFile.toString();

        // 上传在子线程中执行，结果回到主线程处理
        Runnable runnable=new Runnable(){
            @Override
            public void run() {
                // Looper.prepare gives this worker thread its own message queue before the upload
                // task is created. Looper.loop does not return until that looper is quit, which
                // happens once the upload reports success or failure.
                Looper.prepare();
                final Looper looper = Looper.myLooper();
                COSXMLUploadTask cosxmlUploadTask = transferManager.upload(bucket, object_name, srcPath, (String) null);
                cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
                    @Override
                    public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                        COSXMLUploadTask.COSXMLUploadTaskResult cosxmlResult = (COSXMLUploadTask.COSXMLUploadTaskResult) result;
                        // Quitting first is harmless because the result is posted to the main
                        // thread, not this looper; the callbacks therefore run on the UI thread
                        // and may touch views.
                        looper.quit();
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if(type.equals("1")){
                                    uploadImgToCosResult.resultImageUrl(localImagePath,path,file);
                                    LogUtils.d("flag","submitImgToCos:上传图片onSuccess "+path);
                                }else {
                                    videoParam.resultVideoUrl(localImagePath,path);
                                    LogUtils.d("flag","submitImgToCos:上传视频onSuccess "+path);
                                }
                            }
                        });
                    }

                    @Override
                    public void onFail(CosXmlRequest request, @Nullable CosXmlClientException exception,
                                       @Nullable CosXmlServiceException serviceException) {
                        // The SDK passes either a client-side or a service-side exception;
                        // whichever is non-null is printed and logged.
                        if (exception != null) {
                            exception.printStackTrace();
                            LogUtils.d("flag","submitImgToCos:上传图片onFail "+exception.getMessage());
                        } else {
                            serviceException.printStackTrace();
                            LogUtils.d("flag","submitImgToCos:上传视频onFail "+serviceException.getMessage());
                        }
                        looper.quit();
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Fallback runs on the UI thread: images go to submitImg without
                                // the worm dialog, videos to submitVideo, both with upType as the
                                // folder.
                                if(type.equals("1")){
                                    submitImg(context,file,upType,localImagePath,uploadImgToCosResult,false);
                                }else {
                                    submitVideo(context,file,upType,localImagePath,videoParam);
                                }
                            }
                        });
                    }
                });
                Looper.loop();
            }
        };
        // One thread per upload; it ends when Looper.loop returns after quit.
        new Thread(runnable).start();
    }



    /**
     * Multipart upload to the video endpoint, labelled video/mp4, with other_name as the folder.
     * As with images, an empty result list produces no callback.
     */
    public void submitVideo(Context context1,File file,String other_name,String locaVideoPath,UpLoadVideoParam videoParam){
        final Context context = context1;
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("other_path",other_name);
        builder.addFormDataPart("upload",file.getName(),RequestBody.create(MediaType.parse("video/mp4"),file));

        MultipartBody multipartBody = MapUtils.formSign(builder).build();
        Observable<HttpResult<List<UploadModel>>> observable = Api.getDefault().upload_video(multipartBody);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<UploadModel>>(context) {
            @Override
            protected void _onNext(List<UploadModel> imageUrlList) {
                if(imageUrlList.size()>0){
                    videoParam.resultVideoUrl(locaVideoPath,imageUrlList.get(0).getPath());
                }
            }

            @Override
            public void onError(Throwable e) {
                // ProgressSubscriber's own error handling runs first, then the failure callback.
                super.onError(e);
                videoParam.resultVideoUrlFail();
            }
        }, "uploadVideo", ActivityLifeCycleEvent.DESTROY, ((BaseActivity)context).lifecycleSubject, false, false, false);
    }

    //选择视频
    public interface ISelectVideoPath{
        /**
         * Receives only gallery videos of 15 seconds or less; recordings from the camera option go
         * through PickUpGoodsUtils and never reach this callback.
         */
        void resultVideoPath(String localVideoPath);
    }


    /***********----************公用方法*************----***********/
    public interface IVehicleLength{
        /**
         * Gets the server's vehicle-length list as returned.
         */
        void resultVehicleLength(List<CarLengthModel> vehicleLengthList);
    }

    /**
     * Fetches on every call with no cache; the callback is invoked only from _onNext, so it fires
     * only when the request delivers data.
     */
    public void getVehiclelenth(Context context1, final IVehicleLength vehicleLength){
        Map<String, String> map = MapUtils.createMap();
        Observable<HttpResult<List<CarLengthModel>>> observable = Api.getDefault().vehicle_length(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<CarLengthModel>>(context1) {
            @Override
            protected void _onNext(List<CarLengthModel> vehicleLengthList) {
                vehicleLength.resultVehicleLength(vehicleLengthList);
            }
        }, "carLength", ActivityLifeCycleEvent.DESTROY, ((BaseActivity)context1).lifecycleSubject,false,true, false);
    }

    public interface IVehicleCategory{
        /**
         * Gets the server's vehicle-category list as returned.
         */
        void resultVehicleCategory(List<CarTypeModel> vehicleCategoryList);
    }

    /**
     * Same pattern as getVehiclelenth for vehicle categories: no cache, callback only from
     * _onNext.
     */
    public void getVehicleCategory(Context context1, final IVehicleCategory vehicleCategory){
        Map<String, String> map = MapUtils.createMap();
        Observable<HttpResult<List<CarTypeModel>>> observable = Api.getDefault().vehicle_category(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<CarTypeModel>>(context1) {
            @Override
            protected void _onNext(List<CarTypeModel> vehicleLengthList) {
                vehicleCategory.resultVehicleCategory(vehicleLengthList);
            }
        }, "carType", ActivityLifeCycleEvent.DESTROY, ((BaseActivity)context1).lifecycleSubject,false,true, false);
    }

    public interface ICerCate{
        /**
         * Called with either the Hawk-cached list or a freshly fetched one; callers cannot tell
         * which.
         */
        void resultCerCate(List<CerCategoryModel> vehicleLengthList);
    }

    /**
     * Cache-first lookup under the Hawk key cer_cate: a non-empty cached list is returned
     * synchronously with no request. Otherwise it queries with type "2", stores the reply and
     * returns it. A stored empty list counts as missing, so the next call requests again; this
     * method never refreshes a non-empty cache itself.
     */
    public void getCerCate(Context context1, final ICerCate iCerCate){
        List<CerCategoryModel> cerCategoryLocal = Hawk.get("cer_cate");
        if(cerCategoryLocal!=null&&cerCategoryLocal.size()>0){
            iCerCate.resultCerCate(cerCategoryLocal);
        }else {
            Map<String, String> map = MapUtils.createMap();
            map.put("type","2");
            Observable<HttpResult<List<CerCategoryModel>>> observable = Api.getDefault().query_category(map);
            HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<CerCategoryModel>>(context1) {
                @Override
                protected void _onNext(List<CerCategoryModel> cerCategoryModels) {
                    Hawk.put("cer_cate",cerCategoryModels);
                    iCerCate.resultCerCate(cerCategoryModels);
                }
            }, "query_category", ActivityLifeCycleEvent.DESTROY, ((BaseActivity)context1).lifecycleSubject,false,false, false);
        }
    }

    /**
     * 获取车牌数据
     */
    public interface IVehiclePlate{
        /**
         * Gets plate data either from the Hawk cache or from the server.
         */
        void resultVehiclePlate(List<VehiclePlateModel> vehicleLengthList);
    }
    /**
     * Same cache-first rule as getCerCate under the key vehicle_plate, with no extra request
     * fields: a non-empty cached list returns at once, otherwise the server's reply is stored and
     * then passed on.
     */
    public void getPlateCate(Context context1, final IVehiclePlate vehiclePlate){
        List<VehiclePlateModel> vehiclePlateLocal = Hawk.get("vehicle_plate");
        if(vehiclePlateLocal!=null&&vehiclePlateLocal.size()>0){
            vehiclePlate.resultVehiclePlate(vehiclePlateLocal);
        }else {
            Map<String, String> map = MapUtils.createMap();
            Observable<HttpResult<List<VehiclePlateModel>>> observable = Api.getDefault().vehicle_plate(map);
            HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<VehiclePlateModel>>(context1) {
                @Override
                protected void _onNext(List<VehiclePlateModel> cerCategoryModels) {
                    Hawk.put("vehicle_plate",cerCategoryModels);
                    vehiclePlate.resultVehiclePlate(cerCategoryModels);
                }
            }, "vehicle_plate", ActivityLifeCycleEvent.DESTROY, ((BaseActivity)context1).lifecycleSubject,false,false, false);
        }
    }


}
