/*
 * Holds eleven text settings as a mutable bean: URLs for a trust template, privacy notice and user
 * agreement, a server mobile number, and key, secret and code values under the alct and wlhy
 * prefixes. Every field is a String with no initializer, so each reads as null until something
 * assigns it. No method validates, trims or parses what is stored. Getters hand back the stored
 * reference as is, and each setter overwrites its field with no check, so passing null replaces an
 * earlier value.
 */
package com.torvomex.driver.retrofit.model.common;

public class ConfigModel {
    private String trust_temp_url;
    /**
     * alct_key, alct_secret and alct_enterprise_code are read and written separately, so a caller
     * that needs all three must check each one for null itself.
     */
    private String alct_key;
    private String alct_secret;
    private String alct_enterprise_code;
    private String privacy_url;
    private String server_mobile;
    /**
     * wlhy_environment is free text, and nothing here limits it to a fixed set of values, so any
     * comparison against expected names happens in the caller.
     */
    private String wlhy_app_id;
    private String wlhy_app_security;
    private String wlhy_enterprise_sender_code;
    private String wlhy_environment;
    private String user_agreement_url;

    public String getTrust_temp_url() {
        return trust_temp_url;
    }

    public void setTrust_temp_url(String trust_temp_url) {
        this.trust_temp_url = trust_temp_url;
    }

    public String getAlct_key() {
        return alct_key;
    }

    public void setAlct_key(String alct_key) {
        this.alct_key = alct_key;
    }

    public String getAlct_secret() {
        return alct_secret;
    }

    public void setAlct_secret(String alct_secret) {
        this.alct_secret = alct_secret;
    }

    public String getAlct_enterprise_code() {
        return alct_enterprise_code;
    }

    public void setAlct_enterprise_code(String alct_enterprise_code) {
        this.alct_enterprise_code = alct_enterprise_code;
    }

    public String getPrivacy_url() {
        return privacy_url;
    }

    public void setPrivacy_url(String privacy_url) {
        this.privacy_url = privacy_url;
    }

    /**
     * server_mobile is kept as a String, so leading zeros or a plus sign survive unchanged, which
     * a numeric type would drop.
     */
    public String getServer_mobile() {
        return server_mobile;
    }

    public void setServer_mobile(String server_mobile) {
        this.server_mobile = server_mobile;
    }

    public String getWlhy_app_id() {
        return wlhy_app_id;
    }

    public void setWlhy_app_id(String wlhy_app_id) {
        this.wlhy_app_id = wlhy_app_id;
    }

    public String getWlhy_app_security() {
        return wlhy_app_security;
    }

    public void setWlhy_app_security(String wlhy_app_security) {
        this.wlhy_app_security = wlhy_app_security;
    }

    public String getWlhy_enterprise_sender_code() {
        return wlhy_enterprise_sender_code;
    }

    public void setWlhy_enterprise_sender_code(String wlhy_enterprise_sender_code) {
        this.wlhy_enterprise_sender_code = wlhy_enterprise_sender_code;
    }

    public String getWlhy_environment() {
        return wlhy_environment;
    }

    public void setWlhy_environment(String wlhy_environment) {
        this.wlhy_environment = wlhy_environment;
    }

    public String getUser_agreement_url() {
        return user_agreement_url;
    }
}
