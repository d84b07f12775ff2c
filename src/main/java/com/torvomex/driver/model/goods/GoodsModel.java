/*
 * Represents one row of a goods listing: route text, cargo and vehicle summaries, pickup time,
 * freight text, a button label and a countdown. Unlike the detail model, goods_channel and
 * order_type are ints and countdown is a long. As a result, unset numeric values read as 0 and the
 * flag reads as false.
 */
package com.torvomex.driver.model.goods;

/**
 * 类描述：货源
 */

public class GoodsModel {
    private String goods_id;//货源id
    private String source;//货源地
    private String destination;//目的地
    private String distance_text;//达到时间 或运输公里
    private String goods_text;//+num 列表货物
    private String vehicle_text;//+num  列表车类型
    private String plan_pickup_time;//计划提货时间
    private String unit_freight_text;//单元运费
    /**
     * An unset int reads 0, which is neither of the two listed cases.
     */
    private int goods_channel;//goods_channel ＝1 公开 =2询价
    private int order_type;//运输方式
    /**
     * A long holds spans beyond int's limit of 2147483647 ms, which is about 24.8 days; for
     * example, 90000 is 1 min 30 s. Nothing in this class decrements the value.
     */
    private long countdown;//剩余时间(毫秒)
    private String button_text;//按钮文字
    /**
     * Defaults to false; the model only stores the flag, and nothing here resets it after a
     * refresh.
     */
    private boolean timeFlag;//计时标志，为true，刷新计时器

    public boolean isTimeFlag() {
        return timeFlag;
    }

    public void setTimeFlag(boolean timeFlag) {
        this.timeFlag = timeFlag;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getPlan_pickup_time() {
        return plan_pickup_time;
    }

    public void setPlan_pickup_time(String plan_pickup_time) {
        this.plan_pickup_time = plan_pickup_time;
    }

    public String getVehicle_text() {
        return vehicle_text;
    }

    public void setVehicle_text(String vehicle_text) {
        this.vehicle_text = vehicle_text;
    }

    public String getGoods_text() {
        return goods_text;
    }

    public void setGoods_text(String goods_text) {
        this.goods_text = goods_text;
    }

    public String getDistance_text() {
        return distance_text;
    }

    public void setDistance_text(String distance_text) {
        this.distance_text = distance_text;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getUnit_freight_text() {
        return unit_freight_text;
    }

    public void setUnit_freight_text(String unit_freight_text) {
        this.unit_freight_text = unit_freight_text;
    }

    public int getGoods_channel() {
        return goods_channel;
    }

    public void setGoods_channel(int goods_channel) {
        this.goods_channel = goods_channel;
    }

    public long getCountdown() {
        return countdown;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public String getButton_text() {
        return button_text;
    }

    public void setButton_text(String button_text) {
        this.button_text = button_text;
    }
}
