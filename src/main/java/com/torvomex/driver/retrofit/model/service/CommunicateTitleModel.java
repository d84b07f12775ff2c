/*
 * Pairs a mark String with a display name; both are read-only and null until filled.
 */
package com.torvomex.driver.retrofit.model.service;

/** Tab of the community page. */
public class CommunicateTitleModel {

    private String mark;
    private String name;

    public String getMark() {
        return mark;
    }

    public String getName() {
        return name;
    }
}
