package com.torvomex.driver.retrofit.model;

/** Oil card type option; default_status "1" marks the preselected one. */
public class OilCardTypeModel {

    private String oilcard_type;
    private String title;
    private String default_status;

    public String getOilcard_type() {
        return oilcard_type;
    }

    public String getTitle() {
        return title;
    }

    public String getDefault_status() {
        return default_status;
    }
}
