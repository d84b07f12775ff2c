/*
 * Pairs a title with its content text; both are read-only Strings and stay null until filled by
 * reflection.
 */
package com.torvomex.driver.retrofit.model.mine;

/** Customer service rule item. */
public class CustomerServiceModel {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
