/*
 * Holds one message as read-only strings. Nothing here has a setter or a constructor, so the
 * fields are filled only by reflection, as Gson does. Each getter returns null when the reply
 * lacks its key.
 */
package com.torvomex.driver.retrofit.http;

/** Order/freight/balance/invoice message (msg/detail). */
public class MessageModel {

    private String title;
    private String subtitle;
    private String create_time;
    private String is_read;
    private String message_type;
    private String status;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getIs_read() {
        return is_read;
    }

    public String getMessage_type() {
        return message_type;
    }

    public String getStatus() {
        return status;
    }
}
