package com.torvomex.driver.model.common;

/** Upload target of Tencent COS (upload_cos_info); values other than access_key_id are base64 encoded. */
public class CosInfoModel {

    private String access_key_id;
    private String bucket;
    private String domain;
    private String object_name;
    private String path;

    public String getAccess_key_id() {
        return access_key_id;
    }

    public String getBucket() {
        return bucket;
    }

    public String getDomain() {
        return domain;
    }

    public String getObject_name() {
        return object_name;
    }

    public String getPath() {
        return path;
    }
}
