/*
 * Callback that reports muxer changes as an int type and media time as an int.
 */
package com.torvomex.driver.watervideo.codec;

public interface MediaMuxerChangeListener {
    void onMediaMuxerChangeListener(int type);
    void onMediaInfoListener(int time);
}
