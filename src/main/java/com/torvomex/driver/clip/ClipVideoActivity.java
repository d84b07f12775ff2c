/*
 * Screen for cutting a segment from a local video whose path arrives in the "path" extra.
 * PlayerControl previews the video and is driven through vHandler messages: 1003 plays it and 1002
 * switches to FullScreenActivity. VideoSeekBar, in cut mode, supplies the chosen start and end
 * times. Tapping the finish text runs TrimVideoUtils.startTrim on a worker thread; its callback
 * posts to cutHandler, which either shows an error toast or returns the new file's path with
 * RESULT_OK and finishes. A home-key receiver, bound in onResume and released in onStop, stops
 * playback when system dialogs close.
 */
package com.torvomex.driver.clip;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;

import java.io.File;

public class ClipVideoActivity extends BaseActivity {

    @BindView(R.id.am_video_seekbar)
    public VideoSeekBar am_video_seekbar;
    @BindView(R.id.am_cut_igview)
    public ImageView am_cut_igview;
    LinearLayout top_back;
    TextView tv_title_content, tv_finish;
    private Context mContext;
    private final String TAG = "MainActivity";
    private PlayerControl playerControl;

    private String path;
    /**
     * Static, so every instance shares the value and it outlives this activity; initValues
     * overwrites it with the incoming path, which may be null.
     */
    public static String PLAY_URL ="";
    public static String COVER_URL ="http://www.3lian.com/d/file/201701/03/78e2d5cdc24c6cb8560f30ccdde63519.jpg";

    private BroadcastReceiver mHomeKeyEventReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // ACTION_CLOSE_SYSTEM_DIALOGS is also broadcast when the home key is pressed, so
            // leaving the screen this way stops playback.
            if (intent.getAction().equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                playerControl.joinOnStop();
            }
        }
    };
    /**
     * Output file of the current trim; it is set when the finish text is tapped and read by
     * cutHandler on success.
     */
    private String savePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clip_video);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        // mContext must be set before vHandler handles message 1002, which builds its Intent from
        // it.
        mContext = this;
        initViews();
        initValues();
        initListener();
        // initPro runs after initValues has posted message 1003, but the handler only processes
        // that message after onCreate returns, so cusDialog exists by the time dispatchMessage
        // dismisses it.
        initPro();
    }

    private void initPro() {
        cusDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        cusDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        cusDialog.setTitleText("裁剪中...");
        cusDialog.setCancelable(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        receiverHomeKeyBind(true);
        Log.d(TAG, "isStopPlayer : " + playerControl.judgeExitTime());
        // sendEmptyMessage leaves arg1 at 0, so this path takes the startRePlayer branch in
        // vHandler.
        if (playerControl.isVideoView()) {
            if (!TextUtils.isEmpty(PLAY_URL)) {
                vHandler.sendEmptyMessage(1003);
            } else {
                playerControl.destroy();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        receiverHomeKeyBind(false);
        //非点击全屏的情况下为异常情况,停止播放器
        if (!playerControl.isToggleFullScreen()) {
            playerControl.joinOnStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        playerControl.destroy();
        am_video_seekbar.destroy();
    }

    public void initViews() {
        // Finds again the two views ButterKnife already bound, yielding the same instances, and
        // also the three unbound ones.
        am_video_seekbar = (VideoSeekBar) findViewById(R.id.am_video_seekbar);
        am_cut_igview = (ImageView) findViewById(R.id.am_cut_igview);
        top_back = (LinearLayout) findViewById(R.id.top_back);
        tv_title_content = (TextView) findViewById(R.id.tv_title_content);
        tv_finish = (TextView) findViewById(R.id.tv_finish);
        tv_title_content.setText("裁剪");
    }

    public void initValues() {
        path = getIntent().getStringExtra("path");
        try {
            int permission = ActivityCompat.checkSelfPermission(ClipVideoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // The result of the request is not awaited; the setup below continues whether or not
            // the user grants it.
            if (permission != PackageManager.PERMISSION_GRANTED) {
                // 没有写的权限，去申请写的权限，会弹出对话框
                ActivityCompat.requestPermissions(ClipVideoActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        playerControl = new PlayerControl(this, vHandler);
        // cutPath falls back to an empty string so File gets a non-null name, while PLAY_URL keeps
        // the raw value; an empty or null PLAY_URL makes message 1003 destroy the player instead
        // of playing.
        final String cutPath = path != null ? path : "";
        PLAY_URL= path;
        playerControl.initLoad(COVER_URL, false);
        vHandler.sendEmptyMessage(1003);

        am_video_seekbar.reset();
        am_video_seekbar.setCutMode(true, true);
        File cutFile = new File(cutPath);
        // The total handed to the seek bar is reckoned from the video given by path.
        final double total = TrimVideoUtils.getInstance().reckonFrameTime(cutFile, 3 * 1000);

        am_video_seekbar.setVideoUri(true, PLAY_URL, (float) total);

    }

    public void initListener() {

        top_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();

            }
        });

        tv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabling the text blocks a second trim from starting while one runs; the error
                // and exception paths re-enable it, and on success the activity finishes instead.
                tv_finish.setEnabled(false);
                cusDialog.show();
                // The callback is set on the shared TrimVideoUtils instance before the worker
                // starts and may be invoked off the main thread, so every UI change goes through
                // runOnUiThread or cutHandler.
                TrimVideoUtils.getInstance().setTrimCallBack(new TrimVideoUtils.TrimFileCallBack() {
                    @Override
                    public void trimCallback(boolean newTrim, int seconds, int sValue, int eValue, File inputFile, File outputFile) {
                        System.out.println("isNew : " + newTrim);
                        System.out.println("startS : " + seconds);
                        System.out.println("endS : " + sValue);
                        System.out.println("vTotal : " + eValue);
                        System.out.println("file : " + inputFile.getAbsolutePath());
                        System.out.println("trimFile : " + outputFile.getAbsolutePath());
                        // Success is reported only through message -12; cutHandler then returns
                        // savePath to the caller.
                        cutHandler.sendEmptyMessage(-12);
                    }

                    @Override
                    public void trimError(int err) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tv_finish.setEnabled(true);
                                cusDialog.dismiss();
                            }
                        });
                        Message msg = new Message();
                        msg.what = -11;
                        // Maps known codes to text: for example, -10 yields the missing-file
                        // message and any unlisted code yields the generic failure text. The
                        // message always goes out with what set to -11.
                        switch (err) {
                            case -9:{
                                msg.obj = "停止裁剪";
                                break;
                            }
                            case -10:{
                                msg.obj = "视频文件不存在";
                                break;
                            }
                            case  -13:{
                                msg.obj = "视频不能超过15秒";
                                break;
                            }
                            default:{
                                msg.obj = "裁剪失败";
                            }

                        }
                        cutHandler.sendMessage(msg);
                    }
                });
                final String inputFileName = PLAY_URL;
                // The current time in milliseconds gives each tap its own output name ending in
                // _cut.mp4.
                savePath = ProUtils.getSDCartPath() + File.separator + System.currentTimeMillis() + "_cut.mp4";
                final File inputFile = new File(inputFileName);
                final File outputFile = new File(savePath);
                // The cast applies before the division, so a start of 12750 ms becomes 12750 /
                // 1000 = 12 whole seconds and the fraction is dropped.
                final int start = (int) am_video_seekbar.getStartTime() / 1000;
                final int end = (int) am_video_seekbar.getEndTime() / 1000;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            TrimVideoUtils.getInstance().startTrim(true, start, end, inputFile, outputFile, ClipVideoActivity.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // On an exception the callback is detached and only the button and
                            // dialog are restored; no toast is shown.
                            TrimVideoUtils.getInstance().setTrimCallBack(null);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tv_finish.setEnabled(true);
                                    cusDialog.dismiss();
                                }
                            });
                        }
                    }
                }).start();

            }
        });



    }

    /**
     * Exceptions are swallowed, so for example unregistering a receiver that was never registered
     * does not crash onStop.
     */
    private void receiverHomeKeyBind(boolean bind) {
        try {
            if (bind) {
                registerReceiver(mHomeKeyEventReceiver, new IntentFilter(
                        Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
            } else {
                unregisterReceiver(mHomeKeyEventReceiver);
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1002 is the request code used when vHandler launches FullScreenActivity.
        if (requestCode == 1002) {
            playerControl.joinOnResult();
            if (data != null) {
                // Both extras default to true, so a result without them destroys the player; with
                // a null Intent only joinOnResult runs.
                boolean isPlayFinish = data.getBooleanExtra("isPlayFinish", true);
                boolean isClickHome = data.getBooleanExtra("isClickHome", true);

                if (isPlayFinish) {
                    playerControl.destroy();
                } else {
                    if (isClickHome) {
                        playerControl.joinOnStop();
                    }
                }
            }
        }
    }

    private SweetAlertDialog cusDialog;
    private Handler vHandler = new Handler() {

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            // Every message, whatever its code, first dismisses the progress dialog.
            cusDialog.dismiss();
            switch (msg.what) {
                case 1002: {//全屏
                    // Setting the full-screen flag before leaving lets onStop skip its own
                    // joinOnStop.
                    playerControl.setToggleFullScreen(true);
                    playerControl.joinOnStop();

                    Intent intent = new Intent(mContext, FullScreenActivity.class);
                    intent.putExtra("videoUrl", PLAY_URL);
                    intent.putExtra("coverUrl",COVER_URL);
                    startActivityForResult(intent, 1002);
                    break;
                }
                case 1003: {
                    // A message queued before finish() is dropped here, so playback does not start
                    // on a closing screen.
                    if (isFinishing()) {
                        return;
                    }
                    if (TextUtils.isEmpty(PLAY_URL)) {
                        playerControl.destroy();
                        return;
                    }
                    // An arg1 of 0 selects startRePlayer; any other value selects startPlayer.
                    if (msg.arg1 == 0) {
                        playerControl.startRePlayer(PLAY_URL);
                    } else {
                        playerControl.startPlayer(PLAY_URL);
                    }
                    break;
                }
                default: {

                    break;
                }
            }
        }
    };

    private Handler cutHandler = new Handler() {

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {

                // Both codes show the text carried in msg.obj, which must be a String; trimError
                // only ever sends -11.
                case -13:
                case -11: {
                    Toast.makeText(ClipVideoActivity.this, (String) msg.obj, Toast.LENGTH_SHORT).show();
                    am_video_seekbar.setEnabled(true);
                    break;
                }
                // Hands savePath back as the "path" extra with RESULT_OK and closes the screen.
                case -12: {
                    am_video_seekbar.setEnabled(true);
                    cusDialog.dismiss();
                    Intent intent = new Intent();
                    intent.putExtra("path", savePath);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    break;
                }
                default: {
                    break;
                }

            }
        }
    };

}
