/*
 * Shows full-screen, non-cancelable dialogs where the user picks between the camera and the album,
 * after checking runtime permissions through AndPermission. Each check method stores the activity,
 * upload category and callbacks on the one shared instance. It then shows its dialog if the
 * permissions are already granted; otherwise it starts a permission request with code 100 that
 * uses the shared rationale and result listeners. The upload category decides which example images
 * or texts a dialog shows. Since all state lives on the singleton, each check call replaces the
 * activity that the listeners and later dialogs read.
 */
package com.torvomex.driver.utils;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvomex.driver.R;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;

public class ExampleDialogUtils {

    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully built
     * instance rather than a partly built one.
     */
    private static volatile ExampleDialogUtils instance;
    /**
     * Activity from the most recent check call; both dialogs and both permission listeners read
     * it, so a check method must set it before any of them run.
     */
    private Activity activity;
    private AlertDialog.Builder dialogExample;
    private String localImagePath;
    ImageView ivExample;
    LinearLayout llExampleContainer;
    ImageView ivDialogQb;
    ImageView ivDialogMh;
    ImageView ivDialogSg;
    TextView tvDialogCancel;
    private AlertDialog alertDialogExample;
    TextView tvDialogCamera;
    TextView tvDialogPicture;
    View view;
    TextView tvDialogExampleTip;
    TextView tvDialogExampleTitle;
    /**
     * Category set by the check methods: 1, 2, 3 and 6 choose the example images in showDialog, 11
     * to 14 choose title, tip and image in showUpLoadDialog, and 0 or any other value falls to
     * each switch's default.
     */
    private int upLoadCate = 0;
    ICamera camera;
    IPicture picture;

    /**
     * Lazily creates the shared instance; the second null check inside the lock stops two threads
     * that both saw null from each building their own.
     */
    public static ExampleDialogUtils getInstance() {
        if (instance == null) {
            synchronized (ExampleDialogUtils.class) {
                if (null == instance) {
                    instance = new ExampleDialogUtils();
                }
            }

        }
        return instance;
    }

    /**
     * Run by a dialog's camera button after the dialog has been dismissed.
     */
    public interface ICamera {
        void camera();
    }

    /**
     * Run by a dialog's album button after the dialog has been dismissed.
     */
    public interface IPicture {
        void picture();
    }

    /** Camera choice written as takePhoto(); the dialogs call it through camera(). */
    public abstract static class SelectCamera implements ICamera {
        public abstract void takePhoto();

        @Override
        public void camera() {
            takePhoto();
        }
    }

    /** Album choice written as selectImg(); the dialogs call it through picture(). */
    public abstract static class SelectLocalImg implements IPicture {
        public abstract void selectImg();

        @Override
        public void picture() {
            selectImg();
        }
    }

    /**
     * 显示示例界面并进行权限申请
     */
    public void checkPermission(Activity activity, int upLoadCate, ICamera camera, IPicture picture) {
        // All four fields are stored before branching, so the permission listeners and the dialog,
        // which read the fields, see this call's values.
        this.activity = activity;
        this.upLoadCate = upLoadCate;
        this.camera = camera;
        this.picture = picture;
        try {
            // All three permissions, storage write, storage read and camera, must be granted to
            // skip the request; if any is missing, the system request starts only after the user
            // confirms the explanatory dialog.
            if (!AndPermission.hasPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
                CustomDialogManager.getInstance().showWormConformDialog(activity, "上传图片需要访问相机、相册信息，请授权访问相机、相册文件权限", v -> {
                    AndPermission.with(activity)
                            .requestCode(100)
                            .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA)
                            .rationale(mRationaleListener)
                            .callback(permissionListener)
                            .start();
                });

            } else {
                // The callbacks go in as arguments, so the click handlers keep these exact objects
                // even if a later call replaces the fields.
                showDialog(camera, picture);

            }
        } catch (Exception e) {
            // Any exception from the permission check or the dialog setup ends as a generic toast
            // rather than reaching the caller.
            ToastUtils.getInstance().toastShow(activity.getString(R.string.commonExceptionTip));
        }

    }

    /**
     * Inflates the identity-document example layout, makes its window fill the screen and sets the
     * main and three small example images by category before wiring the three buttons.
     */
    private void showDialog(ICamera iCamera, IPicture iPicture) {
        dialogExample = AlertDialog.newBuilder(activity);
        view = LayoutInflater.from(activity).inflate(R.layout.example_id_front_tip, null, false);
        ivExample = view.findViewById(R.id.ivDialogExample);
        llExampleContainer = view.findViewById(R.id.llExampleContainer);
        ivDialogQb = view.findViewById(R.id.ivDialogQb);
        ivDialogMh = view.findViewById(R.id.ivDialogMh);
        ivDialogSg = view.findViewById(R.id.ivDialogSg);
        tvDialogCamera = view.findViewById(R.id.tvDialogCamera);
        tvDialogPicture = view.findViewById(R.id.tvDialogPicture);
        tvDialogCancel = view.findViewById(R.id.tvDialogCancel);
        dialogExample.setView(view);
        dialogExample.setCancelable(false);
        alertDialogExample = dialogExample.create();
        Window window = alertDialogExample.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Zero decor padding, MATCH_PARENT width and height and a transparent background together
        // let the inflated layout cover the whole screen with its own backdrop.
        window.getDecorView().setPadding(0, 0, 0, 0);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(lp);

        // For example, upLoadCate 2 loads the four back-side images, while 4 or 5 reach the
        // default and hide the example row.
        switch (upLoadCate) {
            //身份证正面
            case 1:
                ivExample.setImageResource(R.mipmap.icon_id_front_example);
                ivDialogQb.setImageResource(R.mipmap.icon_id_front_qb);
                ivDialogMh.setImageResource(R.mipmap.icon_id_front_mh);
                ivDialogSg.setImageResource(R.mipmap.icon_id_front_sg);
                break;
            //身份证反面
            case 2:
                ivExample.setImageResource(R.mipmap.icon_id_back_example);
                ivDialogQb.setImageResource(R.mipmap.icon_id_back_qb);
                ivDialogMh.setImageResource(R.mipmap.icon_id_back_mh);
                ivDialogSg.setImageResource(R.mipmap.icon_id_back_sg);
                break;
            //驾驶证
            case 3:
                ivExample.setImageResource(R.mipmap.icon_driver_cer_example);
                ivDialogQb.setImageResource(R.mipmap.icon_driver_cer_qb);
                ivDialogMh.setImageResource(R.mipmap.icon_driver_cer_mh);
                ivDialogSg.setImageResource(R.mipmap.icon_driver_cer_sg);
                break;
            //从业证
            case 6:
                ivExample.setImageResource(R.mipmap.icon_work_cer_example);
                ivDialogQb.setImageResource(R.mipmap.icon_work_cer_qb);
                ivDialogMh.setImageResource(R.mipmap.icon_work_cer_mh);
                ivDialogSg.setImageResource(R.mipmap.icon_work_cer_sg);
                break;
            default:
                // INVISIBLE keeps the row's space in the layout, so the buttons stay where they
                // would be with examples shown.
                llExampleContainer.setVisibility(View.INVISIBLE);
                break;
        }
        // Listeners are attached after show(); each action button dismisses the dialog first and
        // then calls its callback.
        alertDialogExample.show();

        tvDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialogExample.dismiss();
            }
        });

        tvDialogCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialogExample.dismiss();
                // iCamera is the argument given to showDialog, so it must not be null or this
                // click throws.
                iCamera.camera();
            }
        });

        tvDialogPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialogExample.dismiss();
                iPicture.picture();
            }
        });

    }

    /**
     * 用于添加水印时的权限申请
     */
    public void checkUploadWaterPermission(Activity activity, int upLoadCate, ICamera camera, IPicture picture) {
        this.activity = activity;
        this.upLoadCate = upLoadCate;
        this.camera = camera;
        // Checks only camera and storage write, and starts the system request straight away,
        // without the confirm dialog that checkPermission shows first.
        try {
            if (!AndPermission.hasPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA)) {
                AndPermission.with(activity)
                        .requestCode(100)
                        .permission(
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .rationale(mRationaleListener)
                        .callback(permissionListener)
                        .start();

            } else {
                // A null picture argument hides the album button in showUpLoadDialog, leaving only
                // camera and cancel.
                showUpLoadDialog(camera, picture);
            }
        } catch (Exception e) {
            ToastUtils.getInstance().toastShow(activity.getString(R.string.commonExceptionTip));
        }
    }

    /**
     * 用于正常的上传图片时的申请，[情况为正常的上传，不添加水印]
     */
    public void checkUploadPermission(Activity activity, int upLoadCate, ICamera camera, IPicture picture) {
        this.activity = activity;
        this.upLoadCate = upLoadCate;
        this.camera = camera;
        this.picture = picture;
        // Same two permissions as the watermark variant; when both are granted, the dialog shows
        // at once with the given callbacks.
        try {
            if (!AndPermission.hasPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA)) {
                AndPermission.with(activity)
                        .requestCode(100)
                        .permission(
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .rationale(mRationaleListener)
                        .callback(permissionListener)
                        .start();

            } else {
                // Passing null as picture is how a caller offers camera-only upload.
                showUpLoadDialog(camera, picture);
            }
        } catch (Exception e) {
            ToastUtils.getInstance().toastShow(activity.getString(R.string.commonExceptionTip));
        }
    }

    /**
     * 用于上传视频时的权限申请
     */
    public void checkUploadVideoPermission(Activity activity, ICamera camera, IPicture picture) {
        this.activity = activity;
        this.camera = camera;
        this.picture = picture;
        try {
            // Video needs storage write and read, camera and audio recording; all four must be
            // granted to skip the request.
            if (!AndPermission.hasPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO)) {
                AndPermission.with(activity)
                        .requestCode(100)
                        .permission(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.CAMERA)
                        .rationale(mRationaleListener)
                        .callback(permissionListener)
                        .start();

            } else {
                showUpLoadVideoDialog(camera, picture);

            }
        } catch (Exception e) {
            ToastUtils.getInstance().toastShow(activity.getString(R.string.commonExceptionTip));
        }
    }

    /**
     * Reuses the generic upload layout but hides the album button and example area and relabels
     * the camera button for recording.
     */
    private void showUpLoadVideoDialog(ICamera iCamera, IPicture iPicture) {
        dialogExample = AlertDialog.newBuilder(activity);
        view = LayoutInflater.from(activity).inflate(R.layout.example_upload_pic_tip, null, false);
        ivExample = view.findViewById(R.id.ivDialogExample);
        llExampleContainer = view.findViewById(R.id.llExampleContainer);
        tvDialogCamera = view.findViewById(R.id.tvDialogCamera);
        tvDialogPicture = view.findViewById(R.id.tvDialogPicture);
        tvDialogCancel = view.findViewById(R.id.tvDialogCancel);
        tvDialogExampleTip = view.findViewById(R.id.tvDialogExampleTip);
        tvDialogExampleTitle = view.findViewById(R.id.tvDialogExampleTitle);
        dialogExample.setView(view);
        dialogExample.setCancelable(false);
        tvDialogPicture.setVisibility(View.GONE);
        // GONE removes both views from the layout, so only the record and cancel choices take
        // space in the dialog.
        llExampleContainer.setVisibility(View.GONE);

        alertDialogExample = dialogExample.create();
        // Same full-screen window setup as the other dialogs, applied after create() to the
        // created dialog's window.
        Window window = alertDialogExample.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.getDecorView().setPadding(0, 0, 0, 0);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(lp);

        alertDialogExample.show();

        tvDialogCamera.setText("录像");
        tvDialogPicture.setText("选择视频");
        tvDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialogExample.dismiss();
            }
        });

        tvDialogCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialogExample.dismiss();
                // The record button calls the camera callback, so for video iCamera is expected to
                // start recording.
                iCamera.camera();
            }
        });

        tvDialogPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialogExample.dismiss();
                iPicture.picture();
            }
        });

    }

    /**
     * Builds the photo upload dialog; the album button shows only when an IPicture is given, and
     * title, tip and example image follow upLoadCate.
     */
    private void showUpLoadDialog(ICamera iCamera, IPicture iPicture) {
        dialogExample = AlertDialog.newBuilder(activity);
        view = LayoutInflater.from(activity).inflate(R.layout.example_upload_pic_tip, null, false);
        ivExample = view.findViewById(R.id.ivDialogExample);
        llExampleContainer = view.findViewById(R.id.llExampleContainer);
        tvDialogCamera = view.findViewById(R.id.tvDialogCamera);
        tvDialogPicture = view.findViewById(R.id.tvDialogPicture);
        tvDialogCancel = view.findViewById(R.id.tvDialogCancel);
        tvDialogExampleTip = view.findViewById(R.id.tvDialogExampleTip);
        tvDialogExampleTitle = view.findViewById(R.id.tvDialogExampleTitle);
        dialogExample.setView(view);
        dialogExample.setCancelable(false);
        //图片没有从相册选择的功能时
        if (iPicture == null) {
            tvDialogPicture.setVisibility(View.GONE);
        } else {
            //有
            tvDialogPicture.setVisibility(View.VISIBLE);
        }
        alertDialogExample = dialogExample.create();
        Window window = alertDialogExample.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.getDecorView().setPadding(0, 0, 0, 0);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(lp);

        // Categories 11 and 13 share the bill example image but differ in text; any other value,
        // including 0, keeps the layout's own title, tip and image.
        switch (upLoadCate) {
            case 11:
                tvDialogExampleTitle.setText("提货磅单示例图");
                tvDialogExampleTip.setText("请参考图示，上传清晰提货磅单");
                ivExample.setImageResource(R.mipmap.icon_example_bill);
                break;
            case 12:
                tvDialogExampleTitle.setText("卸货车头侧身示例图");
                tvDialogExampleTip.setText("请参考图示，上传带有清晰车牌号的卸货车头侧身照片");
                ivExample.setImageResource(R.mipmap.icon_example_unload);
                break;
            case 13:
                tvDialogExampleTitle.setText("卸货磅单示例图");
                tvDialogExampleTip.setText("请参考图示，上传清晰卸货磅单");
                ivExample.setImageResource(R.mipmap.icon_example_bill);
                break;
            case 14:
                tvDialogExampleTitle.setText("司机车头照示例图");
                tvDialogExampleTip.setText("请参考图示，上传司机和车头照");
                ivExample.setImageResource(R.mipmap.icon_example_head);
                break;
            default:
                break;
        }
        alertDialogExample.show();

        tvDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialogExample.dismiss();
            }
        });

        tvDialogCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialogExample.dismiss();
                // Dismiss comes before the callback so the dialog is already closing when the
                // camera flow starts.
                iCamera.camera();
            }
        });

        tvDialogPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialogExample.dismiss();
                // Reached only when the button is visible, which needs a non-null iPicture.
                iPicture.picture();
            }
        });

    }

    /**
     * Shown by AndPermission when a rationale is due; agreeing resumes the pending request and
     * refusing cancels it, so one of the two must be called to end the request.
     */
    protected RationaleListener mRationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            AlertDialog.newBuilder(activity)
                    .setTitle("温馨提示")
                    .setMessage("请授予应用访问权限,便于您提交证件认证")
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
     * Receives the outcome of every request started here, whichever check method began it.
     */
    protected PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {

        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            Log.d("flag", "onFailed:权限被拒绝 ");
            // Rationale not due while the permission is still denied (-1 is PERMISSION_DENIED)
            // means the system will no longer ask, so the settings dialog is offered; camera is
            // tested before storage, so at most one dialog appears.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)
                    && ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == -1) {
                CommonUtils.getInstance().showWormDialog(activity, activity.getString(R.string.permissionSetTip),
                        activity.getString(R.string.permissionSetCameraContent),  new CommonUtils.IWormDialogConfirm(){
                            @Override
                            public void confirm() {
                                JumpPermissionManagement.GoToSetting(activity);
                            }
                        });


            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    && ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == -1) {
                // Reached only when camera needs no settings trip, so a storage denial alone still
                // leads the user to settings.
                CommonUtils.getInstance().showWormDialog(activity, activity.getString(R.string.permissionSetTip),
                        activity.getString(R.string.permissionSetStorageContent),  new CommonUtils.IWormDialogConfirm(){
                            @Override
                            public void confirm() {
                                JumpPermissionManagement.GoToSetting(activity);
                            }
                        });
            }
        }
    };
}
