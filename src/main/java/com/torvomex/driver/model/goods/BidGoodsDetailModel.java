/*
 * Holds the detail of one bid-type goods listing as plain string properties: origin and
 * destination at several levels of detail with company names, cargo type and amount, vehicle
 * needs, freight and distance text, pickup time, contact data and sharing text. Every field is a
 * String, including numeric-looking ones such as number and distance, so no parsing or unit
 * conversion happens here. Each getter returns exactly what its setter last stored, or null if the
 * property was never set, and setters accept any value without checks.
 */
package com.torvomex.driver.model.goods;

/**
 * 类描述：竞价货源-货源详情
 */

public class BidGoodsDetailModel {
    /// 货源id
    private String goods_id;
    //始发省
    private String source_city;
    //始发市
    private String source_district;
    //目的地省
    private String destination_city;
    //目的地市
    private String destination_district;
    /// 货物种类
    private String goods_category_title;
    /// 重量或体积
    private String goods_unit_type_title;
    /// 重量或体积数量
    private String number;

    /// 车长
    private String vehicle_length_title;
    /// 车型
    private String vehicle_category_title;
    /// 设置信息（备注）
    private String remark;
    /// 运送里程
    private String distance;
    /// 顶部标签
    private String top_tag_text;
    /// 货源通道 1公开  2询价
    private String goods_channel;
    /// 运输方式 1普通运输 2预约运输
    private String order_type;
    /// 始发地省名 详细
    private String source;
    /// 始发地 公司
    private String source_company;
    /// 目的地省名
    private String destination;
    /// 目的地 公司
    private String destination_company;
    /// 货物数量文字
    private String goods_number_text;
    /// 单位运费
    private String unit_freight_text;
    /// 距离文字
    private String distance_text;
    /// 计划提货时间
    private String plan_pickup_time;
    /// 联系方式
    private String contact_phone;
    /// 分享title
    private String share_title;
    /// 分享描述
    private String share_desc;
    /// 分享url
    private String share_url;
    /// 联系按钮文字
    private String contact_button_text;

    /**
     * goods_id is the listing key here; it is a String, so compare it with equals rather than ==.
     */
    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    /**
     * source_city and source_district come back verbatim, and joining them into one display label
     * is left to the caller.
     */
    public String getSource_city() {
        return source_city;
    }

    public void setSource_city(String source_city) {
        this.source_city = source_city;
    }

    public String getSource_district() {
        return source_district;
    }

    public void setSource_district(String source_district) {
        this.source_district = source_district;
    }

    public String getDestination_city() {
        return destination_city;
    }

    public void setDestination_city(String destination_city) {
        this.destination_city = destination_city;
    }

    /**
     * The destination parts mirror the source parts, and nothing here checks that they describe a
     * real place.
     */
    public String getDestination_district() {
        return destination_district;
    }

    public void setDestination_district(String destination_district) {
        this.destination_district = destination_district;
    }

    public String getGoods_category_title() {
        return goods_category_title;
    }

    public void setGoods_category_title(String goods_category_title) {
        this.goods_category_title = goods_category_title;
    }

    public String getGoods_unit_type_title() {
        return goods_unit_type_title;
    }

    public void setGoods_unit_type_title(String goods_unit_type_title) {
        this.goods_unit_type_title = goods_unit_type_title;
    }

    /**
     * number is kept as text, so a caller that needs arithmetic must parse it and deal with null
     * or non-numeric values itself.
     */
    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getVehicle_length_title() {
        return vehicle_length_title;
    }

    public void setVehicle_length_title(String vehicle_length_title) {
        this.vehicle_length_title = vehicle_length_title;
    }

    public String getVehicle_category_title() {
        return vehicle_category_title;
    }

    public void setVehicle_category_title(String vehicle_category_title) {
        this.vehicle_category_title = vehicle_category_title;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * distance holds a raw value while distance_text holds a ready-made label; the two are set
     * independently and need not agree.
     */
    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getTop_tag_text() {
        return top_tag_text;
    }

    public void setTop_tag_text(String top_tag_text) {
        this.top_tag_text = top_tag_text;
    }

    /**
     * goods_channel is a String here, unlike the int in GoodsModel, so a check reads
     * "1".equals(getGoods_channel()) rather than a numeric comparison.
     */
    public String getGoods_channel() {
        return goods_channel;
    }

    public void setGoods_channel(String goods_channel) {
        this.goods_channel = goods_channel;
    }

    /**
     * order_type is also a String, so an unset value reads null, not 0 as the int field in
     * GoodsModel would.
     */
    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    /**
     * source is its own detailed origin string and is not built from source_city and
     * source_district; setting one leaves the others unchanged.
     */
    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSource_company() {
        return source_company;
    }

    public void setSource_company(String source_company) {
        this.source_company = source_company;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getDestination_company() {
        return destination_company;
    }

    public void setDestination_company(String destination_company) {
        this.destination_company = destination_company;
    }

    /**
     * goods_number_text is a stored display string, separate from number, so changing number does
     * not refresh it.
     */
    public String getGoods_number_text() {
        return goods_number_text;
    }

    public void setGoods_number_text(String goods_number_text) {
        this.goods_number_text = goods_number_text;
    }

    public String getUnit_freight_text() {
        return unit_freight_text;
    }

    public void setUnit_freight_text(String unit_freight_text) {
        this.unit_freight_text = unit_freight_text;
    }

    public String getDistance_text() {
        return distance_text;
    }

    public void setDistance_text(String distance_text) {
        this.distance_text = distance_text;
    }

    /**
     * plan_pickup_time is not parsed here, so its date format is whatever the setter received.
     */
    public String getPlan_pickup_time() {
        return plan_pickup_time;
    }

    public void setPlan_pickup_time(String plan_pickup_time) {
        this.plan_pickup_time = plan_pickup_time;
    }

    /**
     * contact_phone is returned unformatted; dialing it or formatting it is up to the caller.
     */
    public String getContact_phone() {
        return contact_phone;
    }

    public void setContact_phone(String contact_phone) {
        this.contact_phone = contact_phone;
    }

    /**
     * share_title, share_desc and share_url are independent strings, and nothing checks that
     * share_url is well formed.
     */
    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_desc() {
        return share_desc;
    }

    public void setShare_desc(String share_desc) {
        this.share_desc = share_desc;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    /**
     * contact_button_text is only a label; it carries no action and does not depend on
     * contact_phone being set.
     */
    public String getContact_button_text() {
        return contact_button_text;
    }

    public void setContact_button_text(String contact_button_text) {
        this.contact_button_text = contact_button_text;
    }
}
