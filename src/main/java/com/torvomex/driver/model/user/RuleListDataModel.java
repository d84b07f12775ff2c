/*
 * Read-only pair of a rule's title and its detail text, both strings.
 */
package com.torvomex.driver.model.user;

/** Rule of a points task. */
public class RuleListDataModel {

    private String title;
    private String detail;

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }
}
