package com.torvomex.driver.receiver;

/** Pinch on the camera preview: zoomIn true when the fingers move apart. */
public class ZoomEvent {

    private boolean zoomIn;

    public ZoomEvent(boolean zoomIn) {
        this.zoomIn = zoomIn;
    }

    public boolean isZoomIn() {
        return zoomIn;
    }
}
