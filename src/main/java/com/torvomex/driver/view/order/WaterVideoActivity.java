/*
 * Records a camera video clip of up to 15 seconds with sound and hands the saved MP4 path to
 * WaterVideoPreviewActivity. initData fills the shared static text fields from the intent and the
 * app's location values. The record tap then builds a fresh MediaEncodeManager over the camera
 * view's GL texture, starts it and the AudioCapture, and runs a 15-second CountDownTimer. Once the
 * encoder reports that the muxer has started, PCM from AudioCapture is fed into the same encoder.
 * Recording ends by a second tap (accepted only once the reported length reaches 3), by the timer,
 * by back, or by destruction; the first two open the preview and finish this activity.
 */
package com.torvomex.driver.view.order;

import android.content.Intent;
import android.hardware.Camera;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.base.MyApplication;
import com.torvomex.driver.utils.CommonUtils;
import com.torvomex.driver.utils.FastClickUtils;
import com.torvomex.driver.watervideo.MediaCodecConstant;
import com.torvomex.driver.watervideo.codec.MediaEncodeManager;
import com.torvomex.driver.watervideo.codec.MediaMuxerChangeListener;
import com.torvomex.driver.watervideo.codec.VideoEncodeRender;
import com.torvomex.driver.watervideo.record.AudioCapture;
import com.torvomex.driver.watervideo.scale.ScaleGesture;
import com.torvomex.driver.watervideo.surface.CameraSurfaceView;
import com.torvomex.driver.watervideo.utils.AlphaAnimationUtils;
import com.torvomex.driver.watervideo.utils.ByteUtils;

import java.io.File;

/**
 * @Description: 视频拍摄
 */
public class WaterVideoActivity extends BaseActivity implements ScaleGesture.ScaleGestureListener, MediaMuxerChangeListener {
    /**
     * Public static text values shared process-wide. initData clears locationStr, lonStr, latStr,
     * plateStr and stepStr on each launch, so text from a previous recording never carries over,
     * while dateStr, verifyTip and uploadPageType keep whatever was last set.
     */
    public static String locationStr = "";
    public static String lonStr = "";
    public static String latStr = "";
    public static String dateStr = "";
    public static String plateStr = "车牌号：";
    public static String stepStr = "";
    public static String verifyTip = "星河货运已验证照片真实性";
    /**
     * Sent to the preview as its pageType extra; the preview posts an event only for "orderList"
     * or "orderInfo".
     */
    public static String uploadPageType = "orderInfo";
    //定位请求
    public static final int REQUEST_LOCATION_CODE = 111;

    @BindView(R.id.camera_surface_view)
    CameraSurfaceView cameraSurfaceView;

    @BindView(R.id.tvTimer)
    TextView tvTimer;
    @BindView(R.id.iv_record)
    ImageView ivRecord;
    @BindView(R.id.viewPlace)
    View viewPlace;
    @BindView(R.id.iv_splash)
    ImageView ivSplash;
    @BindView(R.id.iv_switch)
    ImageView ivSwitch;
    @BindView(R.id.iv_focus)
    ImageView ivFocus;
    /**
     * True from the start tap until a stop path runs; the tap handler, the timer's onFinish and
     * onDestroy all read it to decide whether encoding must still be stopped.
     */
    private boolean isStartRecord = false;
    private boolean isFlashOpen = false;
    private boolean isSwitchCamera = false;
    private boolean isSeekBarOnTouch = false;
    private MediaEncodeManager mediaEncodeManager;
    private ScaleGestureDetector scaleGestureDetector;
    private CountDownTimer timer;
    /**
     * Seconds elapsed and remaining in the 15-second timer, recomputed on every tick.
     */
    private long elapsedSeconds;
    private long remainingSeconds;
    private File fileVideoPath;
    /**
     * Full path of the current MP4, rebuilt by initMediaCodec for each recording and passed to the
     * preview as the "path" extra.
     */
    private String filePath;
    private AudioCapture audioCapture;
    private String timeStr;
    /**
     * Length last reported by the encoder through onMediaInfoListener; stop taps are refused while
     * it is below 3.
     */
    private int videoLength;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_water_video);
        ButterKnife.bind(this);
        initData();

    }

    @Override
    protected void initData() {
        // Reset first so an intent without an extra leaves the field empty rather than holding the
        // previous launch's text.
        stepStr = "";
        plateStr = "";
        locationStr = "";
        latStr = "";
        lonStr = "";
        if (!TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
            stepStr = getIntent().getStringExtra("title");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("plate"))) {
            plateStr = getIntent().getStringExtra("plate");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("location"))) {
            locationStr = getIntent().getStringExtra("location");
        }
        // Coordinates come from the application object and pass through CommonUtils.formatLatlon
        // before being stored.
        latStr = MyApplication.getInstances().getBaiDuLat();
        latStr = CommonUtils.formatLatlon(latStr);
        lonStr = MyApplication.getInstances().getBaiDuLon();
        lonStr = CommonUtils.formatLatlon(lonStr);
        // AudioCapture is created once here but only started on the record tap; its PCM listener
        // is attached later, in setPcmRecordListener.
        audioCapture = new AudioCapture();
        scaleGestureDetector = new ScaleGestureDetector(this, new ScaleGesture(this));
        // Starts the repeating gcRunnable loop, which reposts itself every 5000 ms until the
        // handler's queue is cleared.
        handler.postDelayed(gcRunnable, 5000);

    }

    @OnClick({R.id.iv_record, R.id.viewPlace, R.id.iv_splash, R.id.iv_switch, R.id.iv_focus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.viewPlace:
                break;

            case R.id.iv_splash:
                // Taps that FastClickUtils judges too close to the previous one are dropped, here
                // and in the other branches.
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                // isFlashOpen mirrors the torch state, so the camera mode and the icon flip
                // together.
                if (!isFlashOpen) {
                    //打开闪光灯
                    cameraSurfaceView.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    isFlashOpen = true;
                    ivSplash.setImageResource(R.mipmap.ic_splash_on);
                } else {
                    //关闭闪光灯
                    cameraSurfaceView.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    isFlashOpen = false;
                    ivSplash.setImageResource(R.mipmap.ic_splash_off);
                }
                break;
            case R.id.iv_switch:
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                // While isSwitchCamera is true the flash button is hidden; switching back shows it
                // again.
                if (!isSwitchCamera) {
                    ivSplash.setVisibility(View.GONE);
                    cameraSurfaceView.switchCamera(true);
                    isSwitchCamera = true;
                } else {
                    ivSplash.setVisibility(View.VISIBLE);
                    cameraSurfaceView.switchCamera(false);
                    isSwitchCamera = false;
                }
                break;
            case R.id.iv_record:
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                //那就开始录制
                handler.removeCallbacksAndMessages(null);
                // Start path: a new file and encoder are built on every start, so initMediaCodec
                // must run before startEncode; the camera switch button stays hidden for the whole
                // recording.
                if (!isStartRecord) {
                    ivSwitch.setVisibility(View.GONE);
                    initMediaCodec();
                    mediaEncodeManager.startEncode();
                    audioCapture.start();
                    ivRecord.setImageResource(R.mipmap.ic_stop_record);
                    isStartRecord = true;
                    startTimer();
                } else {
                    // A stop tap before the encoder has reported a length of 3 only shows a toast;
                    // recording carries on and the timer keeps running.
                    if (videoLength < 3) {
                        showToast("视频过短");
                        return;
                    }
                    // Stop path: the flag is cleared, encoder and audio are stopped, then the
                    // preview opens with the file path and this activity finishes so it leaves the
                    // back stack.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            ivSwitch.setVisibility(View.GONE);
                            tvTimer.setVisibility(View.GONE);
                            ivRecord.setImageResource(R.mipmap.ic_start_record);
                            isStartRecord = false;
                            mediaEncodeManager.stopEncode();
                            audioCapture.stop();
                            Intent intent = new Intent(WaterVideoActivity.this, WaterVideoPreviewActivity.class);
                            intent.putExtra("path", filePath);
                            intent.putExtra("pageType", uploadPageType);
                            startActivity(intent);
                            overridePendingTransition(0, 0);
                            finish();
                        }
                    });
                }
                break;
            case R.id.iv_focus:
                break;

        }
    }

    @Override
    public void zoomLarge() {
        if (cameraSurfaceView.getZoomValue(1) > 100) {
            return;
        }
    }

    @Override
    public void zoomLittle() {
        if (cameraSurfaceView.getZoomValue(2) <= 0) {
            return;
        }
    }

    @Override
    public void zoomEnd() {
        if (!isSeekBarOnTouch) {
            return;
        }
        new AlphaAnimationUtils().setHideAnimation(ivFocus, 2000);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Two or more pointers go to the pinch detector, whose listener is this activity; a single
        // pointer moves the focus icon to the touch point, shows it and starts its fade.
        if (event.getPointerCount() >= 2) {
            scaleGestureDetector.onTouchEvent(event);
            return true;
        } else {
            ivFocus.setX(event.getX());
            ivFocus.setY(event.getY());
            ivFocus.setVisibility(View.VISIBLE);
            new AlphaAnimationUtils().setHideAnimation(ivFocus, 2000);
            return true;
        }
    }

    /**
     * Counts 15 seconds in 1-second ticks, showing elapsed time in tvTimer and ending the
     * recording when it runs out. It is called from the tap handler on the UI thread, so
     * runOnUiThread runs the block at once and timer is assigned before timer.start().
     */
    private void startTimer() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                timer = new CountDownTimer(15000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // 每隔1秒钟更新一次时间
                        remainingSeconds = millisUntilFinished / 1000;
                        elapsedSeconds = 15 - remainingSeconds;
                        if (elapsedSeconds < 10) {
                            timeStr = "00：0" + elapsedSeconds;
                        } else {
                            timeStr = "00：" + elapsedSeconds;
                        }
                        tvTimer.setText(timeStr);
                    }

                    @Override
                    public void onFinish() {
                        // onFinish follows the same steps as the manual stop but without the
                        // length check; the isStartRecord test keeps it from stopping a second
                        // time.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ivSwitch.setVisibility(View.GONE);
                                tvTimer.setVisibility(View.GONE);
                                ivRecord.setImageResource(R.mipmap.ic_start_record);
                            }
                        });
                        if (isStartRecord) {
                            isStartRecord = false;
                            mediaEncodeManager.stopEncode();
                            audioCapture.stop();
                            Intent intent = new Intent(WaterVideoActivity.this, WaterVideoPreviewActivity.class);
                            intent.putExtra("path", filePath);
                            intent.putExtra("pageType", uploadPageType);
                            startActivity(intent);
                            overridePendingTransition(0, 0);
                            finish();
                        }
                    }
                };
            }
        });

        timer.start();
    }

    /**
     * Builds the output path and a new MediaEncodeManager for one recording; it must run before
     * startEncode.
     */
    private void initMediaCodec() {
        filePath = "";

        // On Android 11 and later the app-specific pictures directory is used, with a .nomedia
        // file so media scanners skip the folder; older versions write under the shared external
        // storage root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            filePath = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator + "mfwl";
            File file1 = new File(filePath + "/.nomedia");
            if (!file1.exists()) {
                file1.getParentFile().mkdirs();
                try {
                    file1.createNewFile();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "mfwl";
            File file = new File(filePath);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        //录制视频的路径
        filePath = filePath + File.separator + String.valueOf(System.currentTimeMillis()) + ".mp4";
        fileVideoPath = new File(filePath);
        // Makes sure the directory exists whichever branch above ran.
        if (!fileVideoPath.exists()) {
            fileVideoPath.getParentFile().mkdirs();
        }
        //分辨率的宽高
        //这里宽高不能写死-------------------
        int viewWidth = cameraSurfaceView.getCameraPreviewHeight();
        int viewHeight = cameraSurfaceView.getCameraPreviewWidth();

        //初始化
        mediaEncodeManager = new MediaEncodeManager(
                new VideoEncodeRender(this, cameraSurfaceView.getTextureId(),
                        cameraSurfaceView.getType(), cameraSurfaceView.getColor()));
        //传入一些配置参数
        mediaEncodeManager.initMediaCodec(
                filePath,
                0,
                MediaFormat.MIMETYPE_AUDIO_AAC,
                44100,
                2,
                16,
                MediaFormat.MIMETYPE_VIDEO_AVC,
                viewWidth,
                viewHeight
        );
        //初始化opengl  窗口绑定  输出到什么地方
        mediaEncodeManager.initThread(this, cameraSurfaceView.getEglContext(), 1);

    }

    /**
     * Separate handler for the delayed decibel calculation, so clearing handler's queue does not
     * touch it.
     */
    private Handler calcDecibel = new Handler();

    @Override
    public void onMediaMuxerChangeListener(int videoFount) {
        // Only a value of 1 is acted on; it attaches the PCM listener, so audio reaches the
        // encoder only after the muxer has reported.
        if (videoFount == 1) {
            Log.d(TAG, "onMediaMuxerChangeListener --- 视频录制开始了");
            setPcmRecordListener();
        }
    }

    @Override
    public void onMediaInfoListener(int time) {
        videoLength = time;
    }

    /**
     * Attaches the PCM listener only when none is set, so repeated muxer callbacks never add a
     * second one.
     */
    private void setPcmRecordListener() {
        if (audioCapture.getCaptureListener() == null) {
            //录制的时候有了数据并且已经开始合成
            audioCapture.setCaptureListener((buffer, readSize) -> {
                // Buffers arriving after either stop flag in MediaCodecConstant is set are dropped
                // instead of being fed to the encoder.
                if (MediaCodecConstant.audioStop || MediaCodecConstant.videoStop) {
                    return;
                }
                //PCM数据
                mediaEncodeManager.setPcmSource(buffer, readSize);

                // The decibel calculation runs 200 ms later on calcDecibel rather than inside the
                // capture callback.
                calcDecibel.postDelayed(() -> ByteUtils.calcDecibelValue(buffer, readSize), 200);

            });
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

        }
    };
    /**
     * Logs and reposts itself every 5000 ms; it stops only when handler's queue is cleared on the
     * record tap or in onDestroy.
     */
    private Runnable gcRunnable = new Runnable() {
        @Override
        public void run() {
            Log.d("flag", "run: System.gc()run: System.gc()run: System.gc()");

            handler.postDelayed(gcRunnable, 5000);
        }
    };

    @Override
    protected void onDestroy() {
        // Teardown order: the timer first, so onFinish cannot open a preview, then any running
        // recording, then the camera; any exception is swallowed so super.onDestroy still runs.
        try {
            if (timer != null) {
                timer.cancel();
            }
            if (isStartRecord) {
                isStartRecord = false;
                mediaEncodeManager.stopEncode();
                audioCapture.stop();
            }
            cameraSurfaceView.stopCamera();
            handler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        {
            // Back stops the encoder and audio whenever they exist, without checking
            // isStartRecord, and finishes without opening the preview, so the recorded file is not
            // handed on.
            isStartRecord = false;
            if (mediaEncodeManager != null) {
                mediaEncodeManager.stopEncode();
            }
            if (audioCapture != null) {
                audioCapture.stop();
            }
            if (timer != null) {
                timer.cancel();
            }
            finish();
        }
    }

}
