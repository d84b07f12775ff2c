/*
 * Holds one invitation record as four String fields with getters and setters that store and return
 * values unchanged, with no validation.
 */
package com.torvomex.driver.retrofit.model.mine;

public class MyInviteModel {

    private String share_id;
    private String show_title;
    private String create_time;
    /**
     * Share status is held only as text, and no code or enum is derived from it here.
     */
    private String share_status_text;

    public String getShare_id() {
        return share_id;
    }

    public void setShare_id(String share_id) {
        this.share_id = share_id;
    }

    public String getShow_title() {
        return show_title;
    }

    public void setShow_title(String show_title) {
        this.show_title = show_title;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getShare_status_text() {
        return share_status_text;
    }

    public void setShare_status_text(String share_status_text) {
        this.share_status_text = share_status_text;
    }
}
