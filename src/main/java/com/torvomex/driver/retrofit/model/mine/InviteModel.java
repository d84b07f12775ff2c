/*
 * Holds the invite page data as read-only Strings: share text and addresses, a detail address and
 * three money amounts.
 */
package com.torvomex.driver.retrofit.model.mine;

/** Invite page data. */
public class InviteModel {

    private String share_url;
    private String share_title;
    private String share_desc;
    private String detail_url;
    /**
     * The money amounts are Strings and are shown as given unless the caller parses them.
     */
    private String first_money;
    private String first_other_money;
    private String share_money;

    public String getShare_url() {
        return share_url;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShare_desc() {
        return share_desc;
    }

    public String getDetail_url() {
        return detail_url;
    }

    public String getFirst_money() {
        return first_money;
    }

    public String getFirst_other_money() {
        return first_other_money;
    }

    public String getShare_money() {
        return share_money;
    }
}
