/*
 * Reports whether the compression tool loaded, with a reason on failure.
 */
package com.torvomex.driver.clip.compres;

/**
 * CompressorPre.loadBinary 的结果
 */
public interface InitListener {
    void onLoadSuccess();

    void onLoadFail(String reason);
}
