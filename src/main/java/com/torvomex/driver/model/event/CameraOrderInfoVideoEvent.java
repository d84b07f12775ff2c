package com.torvomex.driver.model.event;

/** A recorded video ready for the order info upload. */
public class CameraOrderInfoVideoEvent {

    private String videoPath;

    public CameraOrderInfoVideoEvent(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getVideoPath() {
        return videoPath;
    }
}
