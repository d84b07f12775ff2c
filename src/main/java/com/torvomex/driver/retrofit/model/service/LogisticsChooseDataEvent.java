/*
 * Carries two date Strings fixed at construction, with no setters; no format and no
 * start-before-end order is checked, so the receiver must validate both.
 */
package com.torvomex.driver.retrofit.model.service;

/** Date range picked for a track query. */
public class LogisticsChooseDataEvent {

    private String startDate;
    private String endDate;

    public LogisticsChooseDataEvent(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }
}
