/*
 * Holds one goods source entry as plain String fields behind read-only getters. There are no
 * setters or constructors, so every field stays null unless something fills it by reflection, for
 * example a JSON mapper matching the snake_case names to response keys. Callers can only read the
 * values.
 */
package com.torvomex.driver.retrofit.model.goods;

/** Goods source list item. */
public class GoodsModel {

    private String goods_source_id;
    private String order_number;
    private String goods_status;
    private String depute;
    private String source_city;
    private String source_district;
    private String destination_city;
    private String destination_district;
    /**
     * Distance is kept as text, so any arithmetic or sorting by distance needs the caller to parse
     * it and to handle null or non-numeric values.
     */
    private String distance;
    private String category_name;
    private String number;
    private String car_type_name;
    private String car_length_value;
    /**
     * Freight is also a String, so no number format is enforced; parse it before any calculation.
     */
    private String freight;
    private String plan_pickup_time;
    private String realname;
    private String phone;
    /**
     * A null here leaves the caller to supply its own label, since no default is set in this
     * class.
     */
    private String contact_button_text;
    private String created_time;

    public String getGoods_source_id() {
        return goods_source_id;
    }

    public String getOrder_number() {
        return order_number;
    }

    public String getGoods_status() {
        return goods_status;
    }

    public String getDepute() {
        return depute;
    }

    public String getSource_city() {
        return source_city;
    }

    public String getSource_district() {
        return source_district;
    }

    public String getDestination_city() {
        return destination_city;
    }

    public String getDestination_district() {
        return destination_district;
    }

    public String getDistance() {
        return distance;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getNumber() {
        return number;
    }

    public String getCar_type_name() {
        return car_type_name;
    }

    public String getCar_length_value() {
        return car_length_value;
    }

    public String getFreight() {
        return freight;
    }

    public String getPlan_pickup_time() {
        return plan_pickup_time;
    }

    public String getRealname() {
        return realname;
    }

    public String getPhone() {
        return phone;
    }

    public String getContact_button_text() {
        return contact_button_text;
    }

    public String getCreated_time() {
        return created_time;
    }
}
