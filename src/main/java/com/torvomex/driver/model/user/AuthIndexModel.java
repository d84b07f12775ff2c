/*
 * Holds one entry with an int status and an int type next to display strings for its title, status
 * text and colors, with accessors that read and write fields directly. The two ints read 0 when
 * unset, so 0 cannot be told apart from a missing value, while the strings read null.
 */
package com.torvomex.driver.model.user;

public class AuthIndexModel {

    /**
     * Kept apart from auth_status_text and the color fields; setting one leaves the others
     * unchanged, so a caller must update all of them to keep them consistent.
     */
    private int auth_status;

    private String title;

    private int type;

    private String auth_status_text;

    private String auth_status_color;

    private String auth_status_bg_color;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAuth_status() {
        return auth_status;
    }

    public void setAuth_status(int auth_status) {
        this.auth_status = auth_status;
    }

    public String getAuth_status_text() {
        return auth_status_text;
    }

    public void setAuth_status_text(String auth_status_text) {
        this.auth_status_text = auth_status_text;
    }

    public String getAuth_status_color() {
        return auth_status_color;
    }

    public void setAuth_status_color(String auth_status_color) {
        this.auth_status_color = auth_status_color;
    }

    public String getAuth_status_bg_color() {
        return auth_status_bg_color;
    }

    public void setAuth_status_bg_color(String auth_status_bg_color) {
        this.auth_status_bg_color = auth_status_bg_color;
    }
}
