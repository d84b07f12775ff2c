package com.torvomex.driver.clip;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;
import android.widget.VideoView;

import com.torvomex.driver.R;

/**
 * 裁剪页的小窗播放器：控制布局里的 VideoView（am_video_view），记住停下时的位置以便续播；
 * 点画面给界面发 1002（全屏）。
 */
public class PlayerControl {
    public static final int MSG_FULL_SCREEN = 1002;

    private final Handler handler;
    private final VideoView videoView;
    private String playUrl;
    private int position;
    private boolean loop;
    private boolean toggleFullScreen;
    private long stopTime;

    public PlayerControl(final Activity activity, Handler handler) {
        this.handler = handler;
        this.videoView = (VideoView) activity.findViewById(R.id.am_video_view);
        if (videoView != null) {
            videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    Toast.makeText(activity, "视频无法播放", Toast.LENGTH_SHORT).show();
                    destroy();
                    return true;
                }
            });
        }
    }

    /**
     * @param coverUrl not shown: the player shows the video's own first frame
     * @param loop     start again at the end
     */
    public void initLoad(String coverUrl, boolean loop) {
        this.loop = loop;
        if (videoView == null) {
            return;
        }
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                position = 0;
                if (PlayerControl.this.loop) {
                    videoView.start();
                }
            }
        });
        videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.sendEmptyMessage(MSG_FULL_SCREEN);
            }
        });
    }

    /**
     * True while a video is loaded (from a start until destroy).
     */
    public boolean isVideoView() {
        return videoView != null && playUrl != null;
    }

    /**
     * Plays url from the beginning.
     */
    public void startPlayer(String url) {
        if (videoView == null) {
            return;
        }
        playUrl = url;
        position = 0;
        videoView.setVideoPath(url);
        videoView.start();
    }

    /**
     * Continues url from where it stopped (from the beginning when it is a new url).
     */
    public void startRePlayer(String url) {
        if (videoView == null) {
            return;
        }
        if (!url.equals(playUrl)) {
            playUrl = url;
            position = 0;
            videoView.setVideoPath(url);
        }
        videoView.seekTo(position);
        videoView.start();
        stopTime = 0;
    }

    /**
     * Pauses and remembers the position.
     */
    public void joinOnStop() {
        if (!isVideoView()) {
            return;
        }
        if (videoView.isPlaying()) {
            position = videoView.getCurrentPosition();
        }
        videoView.pause();
        stopTime = SystemClock.elapsedRealtime();
    }

    /**
     * Back from the full screen player.
     */
    public void joinOnResult() {
        toggleFullScreen = false;
    }

    /**
     * Milliseconds since the player was stopped, 0 when it is not stopped.
     */
    public long judgeExitTime() {
        return stopTime == 0 ? 0 : SystemClock.elapsedRealtime() - stopTime;
    }

    public void destroy() {
        if (videoView != null) {
            videoView.stopPlayback();
        }
        playUrl = null;
        position = 0;
        stopTime = 0;
    }

    public boolean isToggleFullScreen() {
        return toggleFullScreen;
    }

    public void setToggleFullScreen(boolean toggleFullScreen) {
        this.toggleFullScreen = toggleFullScreen;
    }
}
