/*
 * Read-only holder for temporary storage credentials: key id and secret, a session token, the
 * endpoint, and the validity window as start and expiry strings. Each field stays null unless it
 * is filled reflectively. The times are text, so they must be parsed before any comparison.
 */
package com.torvomex.driver.model.common;

/** Temporary Tencent COS credentials (cos_sts); most values are base64 encoded. */
public class CosStsModel {

    private String access_key_id;
    private String access_key_secret;
    private String security_token;
    private String endpoint;
    private String start_time;
    private String expired_time;

    public String getAccess_key_id() {
        return access_key_id;
    }

    public String getAccess_key_secret() {
        return access_key_secret;
    }

    public String getSecurity_token() {
        return security_token;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getExpired_time() {
        return expired_time;
    }
}
