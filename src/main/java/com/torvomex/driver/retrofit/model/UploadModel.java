package com.torvomex.driver.retrofit.model;

/** Answer of an upload: the stored file path. */
public class UploadModel {

    private String path;

    public String getPath() {
        return path;
    }
}
