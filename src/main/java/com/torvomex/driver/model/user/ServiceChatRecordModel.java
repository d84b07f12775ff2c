/*
 * One chat message. It is either received with its fields filled, or built on the device through
 * the four-argument constructor. The nested ListBean holds the text of each suggested question
 * attached to a message.
 */
package com.torvomex.driver.model.user;

import java.util.List;

/** Service chat message; send_type "1" = sent by the driver. */
public class ServiceChatRecordModel {

    private String send_type;
    private String message_type;
    private String message_text;
    private String message_image;
    private String message_link;
    private List<ListBean> list;

    public ServiceChatRecordModel() {
    }

    /**
     * Leaves message_link and list null, so display code must not assume they are set for messages
     * built this way.
     */
    public ServiceChatRecordModel(String send_type, String message_type, String message_text,
            String message_image) {
        this.send_type = send_type;
        this.message_type = message_type;
        this.message_text = message_text;
        this.message_image = message_image;
    }

    public String getSend_type() {
        return send_type;
    }

    public String getMessage_type() {
        return message_type;
    }

    public String getMessage_text() {
        return message_text;
    }

    public String getMessage_image() {
        return message_image;
    }

    public String getMessage_link() {
        return message_link;
    }

    public List<ListBean> getList() {
        return list;
    }

    /** A suggested question inside a message. */
    public static class ListBean {

        private String message_text;

        public String getMessage_text() {
            return message_text;
        }
    }
}
