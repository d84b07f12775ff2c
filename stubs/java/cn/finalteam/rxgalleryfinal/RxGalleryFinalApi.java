package cn.finalteam.rxgalleryfinal;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import java.io.File;

import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

/**
 * Stand-in for RxGalleryFinalApi (cn.finalteam.rxgalleryfinal): video/image pick through the
 * system picker, and the camera (ACTION_IMAGE_CAPTURE, request code 19001) writing into
 * fileImagePath. Written for this project from its callers.
 */
public class RxGalleryFinalApi {
    /** Request code of the camera; the caller's onActivityResult reads fileImagePath. */
    public static final int TAKE_IMAGE_REQUEST_CODE = 19001;
    private static final int TYPE_VIDEO = 702;
    private static final int TYPE_SELECT_MULTI = 2;

    /** File the last camera shot is written to. */
    public static File fileImagePath;

    private final Activity activity;
    private String mime = "image/*";
    private boolean multiple;
    private RxBusResultDisposable<?> disposable;

    private RxGalleryFinalApi(Activity activity) {
        this.activity = activity;
    }

    public static RxGalleryFinalApi getInstance(Activity activity) {
        return new RxGalleryFinalApi(activity);
    }

    /** type 701 image / 702 video; mode 1 radio / 2 multiple. */
    public RxGalleryFinalApi setType(int type, int mode) {
        mime = type == TYPE_VIDEO ? "video/*" : "image/*";
        multiple = mode == TYPE_SELECT_MULTI;
        return this;
    }

    public RxGalleryFinalApi setVDRadioResultEvent(RxBusResultDisposable<ImageRadioResultEvent> disposable) {
        this.disposable = disposable;
        multiple = false;
        return this;
    }

    public void open() {
        GalleryPickActivity.start(activity, mime, multiple, multiple ? 9 : 1, disposable);
    }

    public static void openZKCamera(Activity activity) {
        fileImagePath = new File(cameraDir(activity), "IMG_" + System.currentTimeMillis() + ".jpg");
        Uri uri = Build.VERSION.SDK_INT >= 24
                ? CameraFileProvider.uriFor(activity, fileImagePath) : Uri.fromFile(fileImagePath);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.setClipData(ClipData.newRawUri("", uri));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, TAKE_IMAGE_REQUEST_CODE);
    }

    /** Same as openZKCamera (the app-specific folder works on Android Q too). */
    public static void openZKCameraAndQ(Activity activity) {
        openZKCamera(activity);
    }

    /** Folder of the camera shots; CameraFileProvider serves files from it. */
    static File cameraDir(Context context) {
        File base = context.getExternalCacheDir();
        File dir = new File(base != null ? base : context.getCacheDir(), "rxgalleryfinal");
        dir.mkdirs();
        return dir;
    }
}
