/*
 * A titled link for oil card rules, with the url kept as a plain string.
 */
package com.torvomex.driver.retrofit.model;

/** Oil card rule link. */
public class OilRuleModel {

    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
