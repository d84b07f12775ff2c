/*
 * Holds three strings, sign_short_url, contract_short_url and flow_id, with plain accessors. Each
 * reads null until set and none is checked, so a caller opening a URL must handle null or
 * malformed text itself.
 */
package com.torvomex.driver.model.user;

public class BankProxyMdoel {
    private String sign_short_url;

    private String contract_short_url;

    private String flow_id;

    public String getSign_short_url() {
        return sign_short_url;
    }

    public void setSign_short_url(String sign_short_url) {
        this.sign_short_url = sign_short_url;
    }

    public String getContract_short_url() {
        return contract_short_url;
    }

    public void setContract_short_url(String contract_short_url) {
        this.contract_short_url = contract_short_url;
    }

    public String getFlow_id() {
        return flow_id;
    }

    public void setFlow_id(String flow_id) {
        this.flow_id = flow_id;
    }
}
