/*
 * Pairs an id string with a title string through plain accessors; both read null until set, and
 * nothing checks or links them.
 */
package com.torvomex.driver.model.user;

public class HelpTypeModel {
    private String help_type_id;

    private String title;

    public String getHelp_type_id() {
        return help_type_id;
    }

    public void setHelp_type_id(String help_type_id) {
        this.help_type_id = help_type_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
