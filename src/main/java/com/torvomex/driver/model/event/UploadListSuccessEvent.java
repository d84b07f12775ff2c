package com.torvomex.driver.model.event;

/** Receipt upload finished: type "1", "2" or "3". */
public class UploadListSuccessEvent {

    private String type;

    public UploadListSuccessEvent(String type) {
        this.type = type;
    }
}
