package com.alct.mdp.model;

/** Stand-in for Identity (com.alct.mdp.model, ALCT MDP SDK): the app and driver credentials for register. Written for this project from its callers. */
public class Identity {
    private String appIdentity;
    private String appKey;
    private String enterpriseCode;
    private String driverIdentity;

    public void setAppIdentity(String appIdentity) {
        this.appIdentity = appIdentity;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setEnterpriseCode(String enterpriseCode) {
        this.enterpriseCode = enterpriseCode;
    }

    public void setDriverIdentity(String driverIdentity) {
        this.driverIdentity = driverIdentity;
    }
}
