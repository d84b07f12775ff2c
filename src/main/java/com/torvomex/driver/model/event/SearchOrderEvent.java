package com.torvomex.driver.model.event;

/** Order search text for the order list pages ("" = all). */
public class SearchOrderEvent {

    private String keyword;

    public SearchOrderEvent(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }
}
