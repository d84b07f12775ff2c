/*
 * Receives one compression run's progress, then its success message or failure reason.
 */
package com.torvomex.driver.clip.compres;

/**
 * CompressorPre.execCommand 的进度和结果（主线程回调）
 */
public interface CompressListener {
    void onExecSuccess(String message);

    void onExecFail(String reason);

    void onExecProgress(String message);
}
