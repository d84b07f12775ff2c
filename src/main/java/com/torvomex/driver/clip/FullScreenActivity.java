/*
 * Plays the video path from the "videoUrl" extra full screen and reports back whether playback
 * reached the end and whether the user left with Home. onCreate sets the fullscreen flag before
 * setContentView, binds views, then initData wires completion and error listeners before starting
 * playback. An empty url, completion, an error and Home all end in the overridden finish, so the
 * result intent is set on each of those paths.
 */
package com.torvomex.driver.clip;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;

/**
 * 全屏播放裁剪页的视频（extra "videoUrl"）。结束时返回 isPlayFinish（播完了）和 isClickHome（按了 Home 离开）。
 */
public class FullScreenActivity extends BaseActivity {
    @BindView(R.id.fs_video_view)
    VideoView fsVideoView;
    private boolean isPlayFinish;
    private boolean isClickHome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_full_screen);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("videoUrl");
        if (isEmpty(url)) {
            showToast("视频地址无效");
            finish();
            return;
        }
        fsVideoView.setMediaController(new MediaController(this));
        fsVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Set before finish so the result intent carries true.
                isPlayFinish = true;
                finish();
            }
        });
        fsVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                showToast("视频无法播放");
                finish();
                // Returning true marks the error handled, so VideoView neither shows its own error
                // dialog nor calls the completion listener.
                return true;
            }
        });
        fsVideoView.setVideoPath(url);
        fsVideoView.start();
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        //按 Home 离开就结束全屏
        isClickHome = true;
        finish();
    }

    @Override
    public void finish() {
        Intent data = new Intent();
        data.putExtra("isPlayFinish", isPlayFinish);
        data.putExtra("isClickHome", isClickHome);
        // RESULT_OK is sent even after an empty url or a playback error, so the caller must read
        // the two flags rather than the result code.
        setResult(RESULT_OK, data);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        if (fsVideoView != null) {
            fsVideoView.stopPlayback();
        }
        super.onDestroy();
    }
}
