/*
 * Runs a portrait preview of the default camera inside a TextureView, using the largest preview
 * size offered and continuous-picture focus when available. The camera is opened when the view's
 * SurfaceTexture becomes available and released when it is destroyed. Failures are only logged and
 * leave no camera open.
 */
package com.torvomex.driver.watervideo.surface;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.TextureView;

import java.util.List;

/**
 * 拍照预览：后置相机竖屏预览到这个 TextureView，拍照时界面用 getBitmap() 取当前画面。
 * 相机随 surface 打开和释放，打不开时只记日志（getBitmap() 这时为 null，界面停在拍照状态）。
 */
public class CameraTextureView extends TextureView implements TextureView.SurfaceTextureListener {
    private static final String TAG = "CameraTextureView";
    private Camera camera;

    public CameraTextureView(Context context) {
        this(context, null);
    }

    public CameraTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        try {
            // Camera.open() without an index opens the first back-facing camera, and returns null
            // when the device has none.
            camera = Camera.open();
            if (camera == null) {
                Log.e(TAG, "no back camera");
                return;
            }
            Camera.Parameters parameters = camera.getParameters();
            // Picks the largest preview size offered. A null list keeps the camera's default.
            Camera.Size size = largestPreviewSize(parameters.getSupportedPreviewSizes());
            if (size != null) {
                parameters.setPreviewSize(size.width, size.height);
            }
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            camera.setParameters(parameters);
            //竖屏
            camera.setDisplayOrientation(90);
            camera.setPreviewTexture(surface);
            camera.startPreview();
        } catch (Exception e) {
            Log.e(TAG, "open camera: " + e.getMessage());
            releaseCamera();
        }
    }

    private static Camera.Size largestPreviewSize(List<Camera.Size> sizes) {
        if (sizes == null) {
            return null;
        }
        Camera.Size best = null;
        for (Camera.Size size : sizes) {
            // Compares pixel areas. For example, 1920x1080 (2073600) beats 1280x720 (921600), and
            // on equal areas the earlier size stays.
            if (best == null || size.width * size.height > best.width * best.height) {
                best = size;
            }
        }
        return best;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        releaseCamera();
        // Returning true lets the TextureView release the SurfaceTexture itself once the camera
        // has let go of it.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    private void releaseCamera() {
        if (camera == null) {
            return;
        }
        try {
            // A failing stopPreview is only logged, so release still happens and the field is
            // cleared.
            camera.stopPreview();
        } catch (Exception e) {
            Log.e(TAG, "stopPreview: " + e.getMessage());
        }
        camera.release();
        camera = null;
    }
}
