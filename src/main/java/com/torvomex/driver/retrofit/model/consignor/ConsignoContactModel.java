/*
 * Holds a block of content text together with a protocol URL; both are plain Strings with direct
 * get and set access and no validation.
 */
package com.torvomex.driver.retrofit.model.consignor;

public class ConsignoContactModel {
    private String content;
    private String protocol_url;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getProtocol_url() {
        return protocol_url;
    }

    public void setProtocol_url(String protocol_url) {
        this.protocol_url = protocol_url;
    }
}
