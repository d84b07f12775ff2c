/*
 * Holds the full detail of one transport order as string properties: status codes and labels,
 * driver and vehicle identity, origin and destination companies, contacts, addresses and
 * coordinates, departure and arrival times and amounts, bank account, contract data, pickup and
 * unload records, and connection settings for the alct and wlhy integrations. Every field is a
 * String, including status codes, switches, coordinates and amounts, so callers compare codes with
 * equals and parse numbers themselves. Setters store values as given and touch no other field, so
 * derived text such as the status title never updates when the underlying code changes.
 */
package com.torvomex.driver.model.order;

/**
 * 类描述：运单详情
 */

public class OrderDetailModel {
    /// 运单主键id
    private String transport_id;
    /// 运单编号
    private String transport_no;
    /// 状态. 0待确认  1已接单 2已拒绝 3提货中  4运输中 5卸货中   6已完成
    private String transport_status;
    /// 车牌
    private String plate_number;
    /// 司机姓名
    private String driver_real_name;
    /// 始发地公司名
    private String source_company_name;
    /// 始发地经纬度
    private String source_location;
    /// 目的地公司名
    private String destination_company_name;
    /// 目的地地经纬度
    private String destination_location;
    /// 起始地 所在城市编码
    private String pickup_country_subdivision_code;
    /// 目的地所处城市编码
    private String unload_country_subdivision_code;
    /// 始发地 联系人
    private String source_real_name;
    /// 始发地 联系方式
    private String source_phone;
    /// 目的地 联系人
    private String destination_real_name;
    /// 目的地 联系方式
    private String destination_phone;
    /// 下单时间
    private String create_time;
    /// 约定到达时间
    private String estimate_time;
    /// 出发时间
    private String chu_time;
    /// 出发数量
    private String chu_number;
    /// 出备注
    private String chu_number_text;
    /// 到达数量
    private String ru_number;
    /// 到达备注
    private String ru_number_text;
    /// 到达时间
    private String dao_time;
    /// 节点单号
    private String serial_number;
    /// 司机认证图片路径
    private String verify_driver_image_path;
    /// 车头编号,身份证名字.不存在为空
    private String vehicle_real_name;
    /// 收款账户   卡号
    private String bank_card_no;
    /// 银行卡id
    private String bankcard_id;
    /// 合同状态  0未签署 1已签署
    private String contract_status;
    /// 网络货运是否开启
    private String switch_wlhy;
    /// alct是否开启
    private String switch_alct;
    /// 是否结束订单 0否 1是
    private String vehicle_status;
    /// 银行图标
    private String bank_icon;
    /// 银行名字
    private String bank_name;
    /// 司机电话
    private String driver_phone;
    /// 待出发 合同状态文字
    private String button_text;
    /// 状态文字
    private String transport_status_title;
    /// 状态详情文字
    private String transport_status_detail_text;
    /// 备注信息
    private String wlhy_remark;
    /// 货源类型
    private String goods_category_text;
    /// 单位运费
    private String unit_freight_text;
    /// 合同地址
    private String contract_url;
    /// 始发地地址
    private String source_address;
    /// 目的地地址
    private String destination_address;
    /// 卸货场景
    private String unload_scene;
    /// 卸货磅单
    private String unload_pound_list;
    /// 装货磅单
    private String pickup_pound_list;

    /**
     * 是否开具发票描述
     */
    private String is_invoice_text;
    /**
     * alct app_key
     */
    private String alct_key;
    /**
     * alct app_secret
     */
    private String alct_secret;
    /**
     * alct 企业编码
     */
    private String alct_enterprise_code;
    /**
     * alct 状态校验
     */
    private String alct_status_check;

    /**
     * 网络货运环境
     */
    private String wlhy_environment;
    /**
     * 网络货运私钥
     */
    private String wlhy_app_security;
    /**
     * 网络货运企业发货编号
     */
    private String wlhy_enterprise_sender_code;

    /**
     * 网络货运app id
     */
    private String wlhy_app_id;
    /**
     * 装货视频
     */
    private String pickup_video;


    /**
     * pickup_video is a single string; this class does not settle whether it names a file or a
     * link.
     */
    public String getPickup_video() {
        return pickup_video;
    }

    public void setPickup_video(String pickup_video) {
        this.pickup_video = pickup_video;
    }

    /**
     * driver_phone is separate from source_phone and destination_phone, and the three contacts are
     * set independently.
     */
    public String getDriver_phone() {
        return driver_phone;
    }

    public void setDriver_phone(String driver_phone) {
        this.driver_phone = driver_phone;
    }

    /**
     * The image path is returned as stored; loading or checking the image is left to the caller.
     */
    public String getVerify_driver_image_path() {
        return verify_driver_image_path;
    }

    public void setVerify_driver_image_path(String verify_driver_image_path) {
        this.verify_driver_image_path = verify_driver_image_path;
    }

    /**
     * The four wlhy settings (app id, private key, sender code and environment) are separate
     * strings, and each is null until set.
     */
    public String getWlhy_app_id() {
        return wlhy_app_id;
    }

    public void setWlhy_app_id(String wlhy_app_id) {
        this.wlhy_app_id = wlhy_app_id;
    }

    public String getWlhy_app_security() {
        return wlhy_app_security;
    }

    public void setWlhy_app_security(String wlhy_app_security) {
        this.wlhy_app_security = wlhy_app_security;
    }

    public String getWlhy_enterprise_sender_code() {
        return wlhy_enterprise_sender_code;
    }

    public void setWlhy_enterprise_sender_code(String wlhy_enterprise_sender_code) {
        this.wlhy_enterprise_sender_code = wlhy_enterprise_sender_code;
    }

    /**
     * wlhy_environment is free text here, and no fixed set of allowed values is enforced.
     */
    public String getWlhy_environment() {
        return wlhy_environment;
    }

    public void setWlhy_environment(String wlhy_environment) {
        this.wlhy_environment = wlhy_environment;
    }

    /**
     * alct_key, alct_secret and alct_enterprise_code are stored independently, so a partly filled
     * set is possible if the source omits one.
     */
    public String getAlct_key() {
        return alct_key;
    }

    public void setAlct_key(String alct_key) {
        this.alct_key = alct_key;
    }

    public String getAlct_secret() {
        return alct_secret;
    }

    public void setAlct_secret(String alct_secret) {
        this.alct_secret = alct_secret;
    }

    public String getAlct_enterprise_code() {
        return alct_enterprise_code;
    }

    public void setAlct_enterprise_code(String alct_enterprise_code) {
        this.alct_enterprise_code = alct_enterprise_code;
    }

    /**
     * The origin and destination company names sit alongside the address strings and are not
     * derived from them.
     */
    public String getSource_company_name() {
        return source_company_name;
    }

    public void setSource_company_name(String source_company_name) {
        this.source_company_name = source_company_name;
    }

    public String getDestination_company_name() {
        return destination_company_name;
    }

    public void setDestination_company_name(String destination_company_name) {
        this.destination_company_name = destination_company_name;
    }

    /**
     * transport_id is the primary key and transport_no a separate display number; the two are
     * never cross-checked.
     */
    public String getTransport_id() {
        return transport_id;
    }

    public void setTransport_id(String transport_id) {
        this.transport_id = transport_id;
    }

    public String getTransport_no() {
        return transport_no;
    }

    public void setTransport_no(String transport_no) {
        this.transport_no = transport_no;
    }

    /**
     * The status code is text, so a check for in transit reads "4".equals(getTransport_status());
     * an unset value gives null and matches no code.
     */
    public String getTransport_status() {
        return transport_status;
    }

    public void setTransport_status(String transport_status) {
        this.transport_status = transport_status;
    }

    /**
     * plate_number and driver_real_name are returned as stored, with no formatting.
     */
    public String getPlate_number() {
        return plate_number;
    }

    public void setPlate_number(String plate_number) {
        this.plate_number = plate_number;
    }

    public String getDriver_real_name() {
        return driver_real_name;
    }

    public void setDriver_real_name(String driver_real_name) {
        this.driver_real_name = driver_real_name;
    }

    public String getSource_address() {
        return source_address;
    }

    public void setSource_address(String source_address) {
        this.source_address = source_address;
    }

    /**
     * The coordinates come as one string, and how they split into latitude and longitude is not
     * defined here.
     */
    public String getSource_location() {
        return source_location;
    }

    public void setSource_location(String source_location) {
        this.source_location = source_location;
    }

    public String getDestination_address() {
        return destination_address;
    }

    public void setDestination_address(String destination_address) {
        this.destination_address = destination_address;
    }

    public String getDestination_location() {
        return destination_location;
    }

    public void setDestination_location(String destination_location) {
        this.destination_location = destination_location;
    }

    /**
     * The pickup and unload subdivision codes are kept as strings, so any leading zeros survive.
     */
    public String getPickup_country_subdivision_code() {
        return pickup_country_subdivision_code;
    }

    public void setPickup_country_subdivision_code(String pickup_country_subdivision_code) {
        this.pickup_country_subdivision_code = pickup_country_subdivision_code;
    }

    public String getUnload_country_subdivision_code() {
        return unload_country_subdivision_code;
    }

    public void setUnload_country_subdivision_code(String unload_country_subdivision_code) {
        this.unload_country_subdivision_code = unload_country_subdivision_code;
    }

    /**
     * The origin contact name and phone pair with the destination pair below, and each of the four
     * values is set separately.
     */
    public String getSource_real_name() {
        return source_real_name;
    }

    public void setSource_real_name(String source_real_name) {
        this.source_real_name = source_real_name;
    }

    public String getSource_phone() {
        return source_phone;
    }

    public void setSource_phone(String source_phone) {
        this.source_phone = source_phone;
    }

    public String getDestination_real_name() {
        return destination_real_name;
    }

    public void setDestination_real_name(String destination_real_name) {
        this.destination_real_name = destination_real_name;
    }

    public String getDestination_phone() {
        return destination_phone;
    }

    public void setDestination_phone(String destination_phone) {
        this.destination_phone = destination_phone;
    }

    /**
     * create_time, estimate_time, chu_time and dao_time are unparsed strings, so comparing them in
     * time order needs parsing first.
     */
    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getEstimate_time() {
        return estimate_time;
    }

    public void setEstimate_time(String estimate_time) {
        this.estimate_time = estimate_time;
    }

    public String getChu_time() {
        return chu_time;
    }

    public void setChu_time(String chu_time) {
        this.chu_time = chu_time;
    }

    /**
     * ru_number is text like chu_number; for example, "30.5" out and "30.2" in differ by 0.3 only
     * once both are parsed as decimals.
     */
    public String getRu_number() {
        return ru_number;
    }

    public void setRu_number(String ru_number) {
        this.ru_number = ru_number;
    }

    public String getDao_time() {
        return dao_time;
    }

    public void setDao_time(String dao_time) {
        this.dao_time = dao_time;
    }

    /**
     * Besides the empty value its field note mentions, an unset field reads null, so both cases
     * can occur.
     */
    public String getVehicle_real_name() {
        return vehicle_real_name;
    }

    public void setVehicle_real_name(String vehicle_real_name) {
        this.vehicle_real_name = vehicle_real_name;
    }

    /**
     * bank_card_no is the account number and bankcard_id its key; both are strings set
     * independently, and no masking is applied here.
     */
    public String getBank_card_no() {
        return bank_card_no;
    }

    public void setBank_card_no(String bank_card_no) {
        this.bank_card_no = bank_card_no;
    }

    public String getBankcard_id() {
        return bankcard_id;
    }

    public void setBankcard_id(String bankcard_id) {
        this.bankcard_id = bankcard_id;
    }

    /**
     * contract_status is "0" or "1" as text, so an unset value reads null, which is neither.
     */
    public String getContract_status() {
        return contract_status;
    }

    public void setContract_status(String contract_status) {
        this.contract_status = contract_status;
    }

    /**
     * Both switches are strings, and this class defines no on/off encoding, so callers compare
     * against whatever values the source sends.
     */
    public String getSwitch_wlhy() {
        return switch_wlhy;
    }

    public void setSwitch_wlhy(String switch_wlhy) {
        this.switch_wlhy = switch_wlhy;
    }

    public String getSwitch_alct() {
        return switch_alct;
    }

    public void setSwitch_alct(String switch_alct) {
        this.switch_alct = switch_alct;
    }

    /**
     * vehicle_status marks an ended order with "1" as text, so compare it with equals, since the
     * field is not a number.
     */
    public String getVehicle_status() {
        return vehicle_status;
    }

    public void setVehicle_status(String vehicle_status) {
        this.vehicle_status = vehicle_status;
    }

    /**
     * chu_number holds the amount and chu_number_text a remark; neither updates the other.
     */
    public String getChu_number() {
        return chu_number;
    }

    public void setChu_number(String chu_number) {
        this.chu_number = chu_number;
    }

    public String getChu_number_text() {
        return chu_number_text;
    }

    public void setChu_number_text(String chu_number_text) {
        this.chu_number_text = chu_number_text;
    }

    public String getRu_number_text() {
        return ru_number_text;
    }

    public void setRu_number_text(String ru_number_text) {
        this.ru_number_text = ru_number_text;
    }

    /**
     * Despite "list" in its name, the pickup pound record is one string, and splitting it into
     * items is left to the caller.
     */
    public String getPickup_pound_list() {
        return pickup_pound_list;
    }

    public void setPickup_pound_list(String pickup_pound_list) {
        this.pickup_pound_list = pickup_pound_list;
    }

    /**
     * unload_scene and unload_pound_list follow the same single-string pattern as the pickup
     * record.
     */
    public String getUnload_scene() {
        return unload_scene;
    }

    public void setUnload_scene(String unload_scene) {
        this.unload_scene = unload_scene;
    }

    public String getUnload_pound_list() {
        return unload_pound_list;
    }

    public void setUnload_pound_list(String unload_pound_list) {
        this.unload_pound_list = unload_pound_list;
    }

    /**
     * goods_category_text and unit_freight_text are ready display strings, not codes or numbers.
     */
    public String getGoods_category_text() {
        return goods_category_text;
    }

    public void setGoods_category_text(String goods_category_text) {
        this.goods_category_text = goods_category_text;
    }

    public String getUnit_freight_text() {
        return unit_freight_text;
    }

    public void setUnit_freight_text(String unit_freight_text) {
        this.unit_freight_text = unit_freight_text;
    }

    /**
     * serial_number is distinct from transport_no, and nothing links the two.
     */
    public String getSerial_number() {
        return serial_number;
    }

    public void setSerial_number(String serial_number) {
        this.serial_number = serial_number;
    }

    /**
     * wlhy_remark is free text attached to the wlhy data and is returned as stored.
     */
    public String getWlhy_remark() {
        return wlhy_remark;
    }

    public void setWlhy_remark(String wlhy_remark) {
        this.wlhy_remark = wlhy_remark;
    }

    /**
     * contract_url is stored with the order and does not change when contract_status changes.
     */
    public String getContract_url() {
        return contract_url;
    }

    public void setContract_url(String contract_url) {
        this.contract_url = contract_url;
    }

    /**
     * button_text is a stored label; the model does not compute it from contract_status.
     */
    public String getButton_text() {
        return button_text;
    }

    public void setButton_text(String button_text) {
        this.button_text = button_text;
    }

    /**
     * The detail text is set apart from transport_status, so it can fall behind a changed code.
     */
    public String getTransport_status_detail_text() {
        return transport_status_detail_text;
    }

    public void setTransport_status_detail_text(String transport_status_detail_text) {
        this.transport_status_detail_text = transport_status_detail_text;
    }

    /**
     * alct_status_check is a string whose meaning depends on the values the source sends, not on
     * any logic here.
     */
    public String getAlct_status_check() {
        return alct_status_check;
    }

    public void setAlct_status_check(String alct_status_check) {
        this.alct_status_check = alct_status_check;
    }

    /**
     * bank_icon and bank_name describe the card in bank_card_no but are stored separately and
     * never derived from it.
     */
    public String getBank_icon() {
        return bank_icon;
    }

    public void setBank_icon(String bank_icon) {
        this.bank_icon = bank_icon;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    /**
     * is_invoice_text is a description, not a yes/no flag, so it cannot be tested as a boolean.
     */
    public String getIs_invoice_text() {
        return is_invoice_text;
    }

    public void setIs_invoice_text(String is_invoice_text) {
        this.is_invoice_text = is_invoice_text;
    }

    /**
     * The title is display text for the status code, and nothing here maps one to the other.
     */
    public String getTransport_status_title() {
        return transport_status_title;
    }

    public void setTransport_status_title(String transport_status_title) {
        this.transport_status_title = transport_status_title;
    }
}
