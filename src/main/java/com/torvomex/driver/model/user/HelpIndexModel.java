/*
 * Read-only pair of a help article's title and the web address that shows it.
 */
package com.torvomex.driver.model.user;

/** Help article list item. */
public class HelpIndexModel {

    private String title;
    private String web_url;

    public String getTitle() {
        return title;
    }

    public String getWeb_url() {
        return web_url;
    }
}
