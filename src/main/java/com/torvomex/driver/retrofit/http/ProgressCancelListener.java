/*
 * Contract for a callback that stops its pending request in onCancelProgress.
 */
package com.torvomex.driver.retrofit.http;

public interface ProgressCancelListener {
    void onCancelProgress();
}
