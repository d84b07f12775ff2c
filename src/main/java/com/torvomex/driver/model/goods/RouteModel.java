/*
 * Describes one driver route by origin and destination province and city plus a route id, all as
 * strings. It implements Serializable, and because every field is a String, instances can be
 * written whole.
 */
package com.torvomex.driver.model.goods;

import java.io.Serializable;

/**
 * 类描述：线路
 */

public class RouteModel  implements Serializable {
    private String destination_city;
    private String destination_province;
    private String driver_route_id;
    private String source_city;
    private String source_province;

    public String getDestination_province() {
        return destination_province;
    }

    public void setDestination_province(String destination_province) {
        this.destination_province = destination_province;
    }

    public String getSource_province() {
        return source_province;
    }

    public void setSource_province(String source_province) {
        this.source_province = source_province;
    }

    public String getDriver_route_id() {
        return driver_route_id;
    }

    public void setDriver_route_id(String driver_route_id) {
        this.driver_route_id = driver_route_id;
    }

    /**
     * getSource and setSource read and write source_city, and getDestination and setDestination do
     * the same for destination_city, so bean tools see property names that differ from the field
     * names.
     */
    public String getSource() {
        return source_city;
    }

    public void setSource(String source) {
        this.source_city = source;
    }

    public String getDestination() {
        return destination_city;
    }

    public void setDestination(String destination) {
        this.destination_city = destination;
    }
}
