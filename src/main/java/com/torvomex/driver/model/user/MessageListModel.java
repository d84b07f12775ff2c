/*
 * Read-only message row with an id, a type, title, subtitle, creation time and read status, all
 * strings. Type and read status are codes this class does not interpret, so compare them as text
 * with equals.
 */
package com.torvomex.driver.model.user;

/** Message list item. */
public class MessageListModel {

    private String message_id;
    private String message_type;
    private String title;
    private String subtitle;
    private String create_time;
    private String read_status;

    public String getMessage_id() {
        return message_id;
    }

    public String getMessage_type() {
        return message_type;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getRead_status() {
        return read_status;
    }
}
