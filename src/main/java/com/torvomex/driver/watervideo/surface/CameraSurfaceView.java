/*
 * Shows the camera preview for recording on a GL surface that is drawn only on demand. The GL
 * thread creates an external OES texture and a SurfaceTexture over it, and the camera streams into
 * that SurfaceTexture. Each new frame requests a render, and onDrawFrame latches the frame and
 * lets VideoEncodeRender draw it. onSurfaceCreated must run before openCamera can do anything, and
 * onSurfaceChanged then opens the camera. The texture id, facing, colour and EGL context are
 * exposed so another drawer can share them. Camera access is synchronized because the GL thread
 * opens and switches the camera, while zoom, flash and stop calls can come from the caller's
 * thread.
 */
package com.torvomex.driver.watervideo.surface;

import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;

import com.torvomex.driver.watervideo.MediaCodecConstant;
import com.torvomex.driver.watervideo.codec.VideoEncodeRender;

import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * 录像预览：相机画面进 OES 纹理，用 VideoEncodeRender 连同水印画到屏幕上。
 * 纹理 id 和 GL 上下文给录制线程共享，录出来的画面和预览一样。相机在 GL 线程里打开，打不开时只记日志。
 */
public class CameraSurfaceView extends GLSurfaceView implements GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener {
    private static final String TAG = "CameraSurfaceView";
    //想要的预览尺寸（横向），相机给的为准
    private static final int WANT_WIDTH = 1280;
    private static final int WANT_HEIGHT = 720;

    private Camera camera;
    /**
     * Starts on the back camera. switchCamera changes it, and both the camera index and the
     * renderer's type are derived from it.
     */
    private int facing = Camera.CameraInfo.CAMERA_FACING_BACK;
    /**
     * Hold the wanted 1280x720 until a camera opens and reports the size it actually chose.
     */
    private int previewWidth = WANT_WIDTH;
    private int previewHeight = WANT_HEIGHT;
    private int textureId;
    private SurfaceTexture surfaceTexture;
    /**
     * Captured on the GL thread in onSurfaceCreated, so it is null before the first surface
     * exists.
     */
    private EGLContext eglContext;
    private VideoEncodeRender render;
    private final int color = Color.WHITE;

    public CameraSurfaceView(Context context) {
        this(context, null);
    }

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A GLES 2 context is needed for the GLES20 calls in this class and in the renderer.
        setEGLContextClientVersion(2);
        setRenderer(this);
        // Frames are drawn only when onFrameAvailable calls requestRender, not continuously.
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // onSurfaceCreated runs for each new EGL context, so the texture and the SurfaceTexture
        // built on it are created again each time.
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        textureId = textures[0];
        // External OES textures use linear filtering and clamp-to-edge wrapping here; the texture
        // is unbound once these parameters are set.
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
        // A camera may still be feeding the previous SurfaceTexture, so it is stopped before that
        // texture is released. onSurfaceChanged then reopens it on the new one.
        stopCamera();
        if (surfaceTexture != null) {
            surfaceTexture.release();
        }
        surfaceTexture = new SurfaceTexture(textureId);
        surfaceTexture.setOnFrameAvailableListener(this);
        eglContext = EGL14.eglGetCurrentContext();
        // The renderer is given the texture and the current facing. Its type is updated again in
        // switchCamera.
        render = new VideoEncodeRender(getContext(), textureId, facing, color);
        render.onSurfaceCreated();
        MediaCodecConstant.surfaceCreate = true;
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        render.onSurfaceChanged(width, height);
        MediaCodecConstant.surfaceChange = true;
        //新建或重新得到的 surface：相机没开就打开
        openCamera();
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        if (surfaceTexture == null || render == null) {
            return;
        }
        // Must run on the GL thread that owns the texture. It latches the newest camera frame into
        // the OES texture before render draws it.
        surfaceTexture.updateTexImage();
        render.onDrawFrame();
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // May arrive on any thread. requestRender only schedules one onDrawFrame on the GL thread.
        requestRender();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Stops the camera before GLSurfaceView tears down its surface and GL thread.
        stopCamera();
        super.surfaceDestroyed(holder);
    }

    private synchronized void openCamera() {
        // Makes repeated onSurfaceChanged calls harmless while a camera is open, and defers
        // opening until onSurfaceCreated has made the SurfaceTexture.
        if (camera != null || surfaceTexture == null) {
            return;
        }
        try {
            camera = Camera.open(cameraIndex(facing));
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size size = choosePreviewSize(parameters.getSupportedPreviewSizes());
            // With no size list, the camera keeps its default size and the preview fields keep
            // their previous values.
            if (size != null) {
                parameters.setPreviewSize(size.width, size.height);
                previewWidth = size.width;
                previewHeight = size.height;
            }
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            }
            camera.setParameters(parameters);
            camera.setPreviewTexture(surfaceTexture);
            camera.startPreview();
        } catch (Exception e) {
            Log.e(TAG, "openCamera: " + e.getMessage());
            stopCamera();
        }
    }

    /**
     * Returns the first camera whose facing matches. If none matches, it falls back to index 0.
     */
    private static int cameraIndex(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 1280x720 when offered, else the size closest to it in area.
     */
    private static Camera.Size choosePreviewSize(List<Camera.Size> sizes) {
        if (sizes == null) {
            return null;
        }
        Camera.Size best = null;
        long want = (long) WANT_WIDTH * WANT_HEIGHT;
        for (Camera.Size size : sizes) {
            if (size.width == WANT_WIDTH && size.height == WANT_HEIGHT) {
                return size;
            }
            // Area is compared against 921600. For example, between 1920x1080 (difference 1152000)
            // and 960x540 (difference 403200), 960x540 wins. Ties keep the earlier size.
            if (best == null || Math.abs((long) size.width * size.height - want) < Math.abs((long) best.width * best.height - want)) {
                best = size;
            }
        }
        return best;
    }

    public synchronized void stopCamera() {
        if (camera == null) {
            return;
        }
        try {
            // A failing stopPreview is only logged, so release still runs and the field is
            // cleared.
            camera.stopPreview();
        } catch (Exception e) {
            Log.e(TAG, "stopCamera: " + e.getMessage());
        }
        camera.release();
        camera = null;
    }

    /**
     * @param front true for the front camera, false for the back one
     */
    public void switchCamera(boolean front) {
        // Facing is written on the caller's thread, while the camera swap is queued onto the GL
        // thread. The renderer type and the reopened camera then change together with rendering.
        facing = front ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        queueEvent(new Runnable() {
            @Override
            public void run() {
                stopCamera();
                if (render != null) {
                    render.setType(facing);
                }
                openCamera();
            }
        });
    }

    /**
     * Zooms one step in (MediaCodecConstant.LARGE_SCALE) or out (LITTLE_SCALE) and returns the
     * zoom as a percentage of the maximum; 0 when the camera can't zoom.
     */
    public synchronized int getZoomValue(int scaleType) {
        if (camera == null) {
            return 0;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            int max = parameters.getMaxZoom();
            // A max of 0 would make the percentage below divide by zero, so it returns 0 first.
            if (!parameters.isZoomSupported() || max <= 0) {
                return 0;
            }
            int zoom = parameters.getZoom();
            // Steps by one zoom index, clamped to 0..max. Any other scaleType leaves the zoom
            // unchanged and only reports it.
            if (scaleType == MediaCodecConstant.LARGE_SCALE) {
                zoom = Math.min(zoom + 1, max);
            } else if (scaleType == MediaCodecConstant.LITTLE_SCALE) {
                zoom = Math.max(zoom - 1, 0);
            }
            // Parameters are written only when the index changed, for example not when already at
            // max and zooming in.
            if (zoom != parameters.getZoom()) {
                parameters.setZoom(zoom);
                camera.setParameters(parameters);
            }
            // Integer percentage: zoom 15 of max 30 gives 50, and zoom 1 of max 30 gives 3.
            return zoom * 100 / max;
        } catch (Exception e) {
            Log.e(TAG, "zoom: " + e.getMessage());
            return 0;
        }
    }

    /**
     * Sets a Camera.Parameters flash mode when the camera supports it.
     */
    public synchronized void setFlashMode(String mode) {
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            List<String> modes = parameters.getSupportedFlashModes();
            // Unsupported or null modes are ignored silently.
            if (modes != null && modes.contains(mode)) {
                parameters.setFlashMode(mode);
                camera.setParameters(parameters);
            }
        } catch (Exception e) {
            Log.e(TAG, "flash: " + e.getMessage());
        }
    }

    public int getCameraPreviewWidth() {
        return previewWidth;
    }

    public int getCameraPreviewHeight() {
        return previewHeight;
    }

    public int getTextureId() {
        return textureId;
    }

    /**
     * Camera facing (Camera.CameraInfo.CAMERA_FACING_BACK / _FRONT).
     */
    public int getType() {
        return facing;
    }

    /**
     * Watermark text color.
     */
    public int getColor() {
        return color;
    }

    /**
     * The preview's GL context (null until the surface exists), shared by the recording thread.
     */
    public EGLContext getEglContext() {
        return eglContext;
    }
}
