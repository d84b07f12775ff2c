package com.baidu.location;

/** Stand-in for LocationClientOption (com.baidu.location, Baidu Location SDK): request settings; only the scan span changes what the stand-in client does. Written for this project from its callers. */
public class LocationClientOption {
    private int scanSpan;

    public void setCoorType(String coorType) {
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
    }

    public void setOpenGps(boolean openGps) {
    }

    /** Interval in ms between fixes; below 1000 means one fix per start. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public int getScanSpan() {
        return scanSpan;
    }
}
