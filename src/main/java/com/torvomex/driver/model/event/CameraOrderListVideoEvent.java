package com.torvomex.driver.model.event;

/** A recorded video ready for the order list upload. */
public class CameraOrderListVideoEvent {

    private String videoPath;

    public CameraOrderListVideoEvent(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getVideoPath() {
        return videoPath;
    }
}
