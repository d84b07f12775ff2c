/*
 * Holds the details of one exchange of points goods as read-only Strings: the goods, the order and
 * the delivery contact. No field is parsed or checked, so the caller gives the numbers and times
 * their meaning.
 */
package com.torvomex.driver.retrofit.model.mine;

/** Points goods exchange detail. */
public class ExchangeGoodsDetailModel {

    private String integral_goods_id;
    private String gname;
    private String image;
    /**
     * orderjf is a String like every other field, so summing or comparing it means parsing it
     * first.
     */
    private String orderjf;
    private String order_no;
    /**
     * Refers to an address only by id, while the contact name, phone and address text are held in
     * separate fields beside it.
     */
    private String user_address_id;
    private String contact_name;
    private String contact_phone;
    private String address;
    private String courier_type;
    private String create_time;

    public String getIntegral_goods_id() {
        return integral_goods_id;
    }

    public String getGname() {
        return gname;
    }

    public String getImage() {
        return image;
    }

    public String getOrderjf() {
        return orderjf;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getUser_address_id() {
        return user_address_id;
    }

    public String getContact_name() {
        return contact_name;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public String getAddress() {
        return address;
    }

    public String getCourier_type() {
        return courier_type;
    }

    public String getCreate_time() {
        return create_time;
    }
}
