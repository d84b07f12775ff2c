package com.torvomex.driver.model.common;

/** App version info (version_info); force "1" means the update is required. */
public class VersionModel {

    private String version;
    private String version_note;
    private String apk_path;
    private String force;

    public String getVersion() {
        return version;
    }

    public String getVersion_note() {
        return version_note;
    }

    public String getApk_path() {
        return apk_path;
    }

    public String getForce() {
        return force;
    }
}
