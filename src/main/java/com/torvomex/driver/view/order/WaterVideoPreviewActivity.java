/*
 * Plays the just-recorded video in a loop and lets the user keep it or retake it. initData reads
 * the path and page type from the intent and, after a 600 ms wait on a worker thread, sets up and
 * starts the player on the UI thread. Submit checks the player's state and, if it passes, posts
 * the file path on EventBus as an order list or order info event before finishing; cancel just
 * finishes.
 */
package com.torvomex.driver.view.order;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.model.event.CameraOrderInfoVideoEvent;
import com.torvomex.driver.model.event.CameraOrderListVideoEvent;
import com.torvomex.driver.utils.CustomDialogManager;
import com.torvomex.driver.utils.FastClickUtils;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import org.greenrobot.eventbus.EventBus;

public class WaterVideoPreviewActivity extends BaseActivity {
    @BindView(R.id.ivCancel)
    ImageView ivCancel;
    @BindView(R.id.jcvideo)
    JCVideoPlayerStandard jcvideo;
    @BindView(R.id.ivSubmit)
    ImageView ivSubmit;
    /**
     * Filled from the "path" and "pageType" extras sent by WaterVideoActivity.
     */
    String fileUrl = "";
    String pageType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_water_video_preview);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initData() {
        jcvideo.widthRatio = 0;
        jcvideo.heightRatio = 0;
        jcvideo.backButton.setVisibility(View.GONE);
        jcvideo.tinyBackImageView.setVisibility(View.GONE);
        fileUrl = getIntent().getStringExtra("path");
        pageType = getIntent().getStringExtra("pageType");
        Log.d("flag", "pageType:= " + pageType);
        jcvideo.fullscreenButton.setVisibility(View.GONE);
        // Setup is delayed 600 ms on a plain thread; the player itself is only touched inside
        // runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Log.d("flag", "onCreate: --00000");
                try {
                    Thread.sleep(600);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                //需要延时执行的代码
                //注意：是在非UI线程中执行的，处理UI操作需要runOnUiThread
                runOnUiThread(new Runnable() {
                    //在UI线程中执行
                    @Override
                    public void run() {
                        // Looping is set before setUp, and a player found in state 5 is released
                        // before startVideo is called.
                        jcvideo.loop = true;
                        jcvideo.setUp(fileUrl, 0, "");
                        jcvideo.willNotCacheDrawing();
                        if (jcvideo.currentState == 5) {
                            jcvideo.release();
                        }
                        jcvideo.startVideo();

                    }
                });
            }
        }).start();


    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Submit gate: unless currentState is 2 or 5, a dialog asks for a retake and both its buttons
     * just finish, so nothing is posted.
     */
    void currentState() {
        if (FastClickUtils.isFastClick()) {
            return;
        }
        if ((jcvideo.currentState != 2) && (jcvideo.currentState != 5)) {
            CustomDialogManager.getInstance().showWormConformDialog(WaterVideoPreviewActivity.this, "视频出现错误请重新拍摄", new View.OnClickListener() {
                @Override
                public void onClick(View v) {//重录
                    finish();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {//确定
                    finish();
                }
            });

            return;
        }
        // Only "orderList" and "orderInfo" post an event carrying the file path; any other page
        // type finishes without posting.
        if (pageType.equals("orderList")) {
            EventBus.getDefault().post(new CameraOrderListVideoEvent(fileUrl));
        }
        if (pageType.equals("orderInfo")) {
            EventBus.getDefault().post(new CameraOrderInfoVideoEvent(fileUrl));
        }
        finish();
    }

    @OnClick({R.id.ivCancel, R.id.ivSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Retake only finishes; the recorder finished itself when it opened this screen, so
            // the user returns to the screen below it.
            case R.id.ivCancel://重录
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                finish();
                break;
            case R.id.ivSubmit://提交
                currentState();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases all player instances after the activity's own teardown.
        JCVideoPlayer.releaseAllVideos();
    }
}
