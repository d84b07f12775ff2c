/*
 * Plays one video in a JCVideoPlayerStandard under the activity's own title bar, and closes at
 * once when no url is given. Back first lets the player leave full screen, and playback is
 * released whenever the activity pauses.
 */
package com.torvomex.driver.view.order;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * 播放运单的装货视频：extra "url" 是视频地址（网络或本地），"title" 是标题。
 */
public class PlayVideoActivity extends BaseActivity {
    @BindView(R.id.rlBack)
    RelativeLayout rlBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.jcvideo)
    JCVideoPlayerStandard jcvideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initData() {
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        tvTitle.setText(isEmpty(title) ? "视频" : title);
        // The return is needed because finish does not stop this method; without it setUp would
        // run with an empty url.
        if (isEmpty(url)) {
            showToast("地址无效");
            finish();
            return;
        }
        jcvideo.widthRatio = 0;
        jcvideo.heightRatio = 0;
        // The player's own back controls are hidden, leaving rlBack as the only way to close from
        // the bar.
        jcvideo.backButton.setVisibility(View.GONE);
        jcvideo.tinyBackImageView.setVisibility(View.GONE);
        jcvideo.setUp(url, JCVideoPlayer.SCREEN_LAYOUT_NORMAL, "");
        jcvideo.startVideo();
    }

    @OnClick(R.id.rlBack)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onBackPressed() {
        //全屏时先退出全屏
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // releaseAllVideos is static and stops every player, so leaving the screen also stops the
        // sound.
        JCVideoPlayer.releaseAllVideos();
    }
}
