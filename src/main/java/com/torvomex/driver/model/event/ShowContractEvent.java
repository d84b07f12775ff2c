/*
 * Event holding one contract URL string, set by the constructor and replaceable later through the
 * setter.
 */
package com.torvomex.driver.model.event;

public class ShowContractEvent {
    String contractUrl;

    public ShowContractEvent(String contractUrl) {
        this.contractUrl = contractUrl;
    }

    public String getContractUrl() {
        return contractUrl;
    }

    public void setContractUrl(String contractUrl) {
        this.contractUrl = contractUrl;
    }
}
