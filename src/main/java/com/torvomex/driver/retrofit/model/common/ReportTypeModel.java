/*
 * An id/title pair for one report reason, with the id kept as a string.
 */
package com.torvomex.driver.retrofit.model.common;

/** Report reason option. */
public class ReportTypeModel {

    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
