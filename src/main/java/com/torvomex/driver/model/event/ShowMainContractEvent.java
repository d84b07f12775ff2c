/*
 * Holds one contract URL string; it matches ShowContractEvent field for field but is a separate,
 * unrelated type.
 */
package com.torvomex.driver.model.event;

public class ShowMainContractEvent {
    String contractUrl;

    public ShowMainContractEvent(String contractUrl) {
        this.contractUrl = contractUrl;
    }

    public String getContractUrl() {
        return contractUrl;
    }

    public void setContractUrl(String contractUrl) {
        this.contractUrl = contractUrl;
    }
}
