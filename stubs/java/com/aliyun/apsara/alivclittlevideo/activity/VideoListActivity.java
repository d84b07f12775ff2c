package com.aliyun.apsara.alivclittlevideo.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for VideoListActivity (com.aliyun.apsara.alivclittlevideo, Aliyun's little-video module),
 * which the forum's video tab starts by class name: a plain screen that names what it stands in
 * for and the extras it was handed; it plays nothing. Needs an <activity> entry in the manifest.
 * Written for this project from its callers.
 */
public class VideoListActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        Bundle extras = getIntent().getExtras();
        text.setText("短视频（无播放）" + (extras == null ? "" : "\n" + extras));
        setContentView(text);
    }
}
