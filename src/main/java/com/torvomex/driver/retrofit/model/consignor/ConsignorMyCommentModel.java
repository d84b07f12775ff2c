/*
 * A comment the consignor wrote, held as read-only strings: who and which plate it concerns, the
 * rating, its text, address and time.
 */
package com.torvomex.driver.retrofit.model.consignor;

/** Comment written by the consignor. */
public class ConsignorMyCommentModel {

    /**
     * The only identifier here. The other fields are for display.
     */
    private String review_id;
    private String realname;
    private String plate_number;
    private String appraise;
    private String content;
    private String address;
    private String create_time;

    public String getReview_id() {
        return review_id;
    }

    public String getRealname() {
        return realname;
    }

    public String getPlate_number() {
        return plate_number;
    }

    public String getAppraise() {
        return appraise;
    }

    public String getContent() {
        return content;
    }

    public String getAddress() {
        return address;
    }

    public String getCreate_time() {
        return create_time;
    }
}
