/*
 * A read-only view of one goods source as strings filled by reflection, and each getter returns
 * null when the key is missing. Several values come as id and display-text pairs, such as
 * category_id with category_name and car_type_id with car_type_name. Source and destination are
 * each split into province, city and district.
 */
package com.torvomex.driver.retrofit.model.goods;

/** Goods source detail. */
public class GoodsDetailModel {

    private String order_number;
    private String goods_status;
    private String depute;
    private String source_province;
    private String source_city;
    private String source_district;
    private String destination_province;
    private String destination_city;
    private String destination_district;
    /**
     * fahuodi and mudidi are separate strings from the province, city and district fields, and
     * nothing here builds one from the others.
     */
    private String fahuodi;
    private String mudidi;
    private String category_id;
    private String category_name;
    /**
     * Quantity as text. Parse it before arithmetic, since an empty or null value throws on numeric
     * parsing.
     */
    private String number;
    /**
     * goods_unit_type is the code and goods_unit_type_title its display text, like car_length_id
     * with car_length_value.
     */
    private String goods_unit_type;
    private String goods_unit_type_title;
    private String car_type_id;
    private String car_type_name;
    private String car_length_id;
    private String car_length_value;
    /**
     * Also text, so parse it before comparing or summing amounts.
     */
    private String freight;
    /**
     * Kept as received and not parsed to a date.
     */
    private String plan_pickup_time;
    private String remark;
    private String phone;
    /**
     * Label text for the contact button, separate from phone, which holds the number itself.
     */
    private String contact_button_text;
    private String created_time;
    /**
     * share_url, share_title and share_desc hold what a share action needs, and none is checked
     * for presence here.
     */
    private String share_url;
    private String share_title;
    private String share_desc;

    public String getOrder_number() {
        return order_number;
    }

    public String getGoods_status() {
        return goods_status;
    }

    public String getDepute() {
        return depute;
    }

    public String getSource_province() {
        return source_province;
    }

    public String getSource_city() {
        return source_city;
    }

    public String getSource_district() {
        return source_district;
    }

    public String getDestination_province() {
        return destination_province;
    }

    public String getDestination_city() {
        return destination_city;
    }

    public String getDestination_district() {
        return destination_district;
    }

    public String getFahuodi() {
        return fahuodi;
    }

    public String getMudidi() {
        return mudidi;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getNumber() {
        return number;
    }

    public String getGoods_unit_type() {
        return goods_unit_type;
    }

    public String getGoods_unit_type_title() {
        return goods_unit_type_title;
    }

    public String getCar_type_id() {
        return car_type_id;
    }

    public String getCar_type_name() {
        return car_type_name;
    }

    public String getCar_length_id() {
        return car_length_id;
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

    public String getRemark() {
        return remark;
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

    public String getShare_url() {
        return share_url;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShare_desc() {
        return share_desc;
    }
}
