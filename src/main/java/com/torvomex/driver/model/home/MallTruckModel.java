/*
 * Serializable value object for a truck listing, so it can be passed in an Intent or Bundle. It
 * has three constructors: an empty one, a short form with image, title and price, and a full form
 * that adds year, distance and city.
 */
package com.torvomex.driver.model.home;

import java.io.Serializable;

/** Truck shown in the mall lists (local sample data). */
public class MallTruckModel implements Serializable {

    /**
     * An int image reference rather than a text address; it is 0 when the empty constructor is
     * used.
     */
    private int imgSrcId;
    private String title;
    private String price;
    private String year;
    private String distance;
    private String city;

    public MallTruckModel() {
    }

    /**
     * Leaves year, distance and city null, so any view that shows them must handle null.
     */
    public MallTruckModel(int imgSrcId, String title, String price) {
        this.imgSrcId = imgSrcId;
        this.title = title;
        this.price = price;
    }

    public MallTruckModel(int imgSrcId, String title, String price, String year, String distance,
            String city) {
        this.imgSrcId = imgSrcId;
        this.title = title;
        this.price = price;
        this.year = year;
        this.distance = distance;
        this.city = city;
    }

    public int getImgSrcId() {
        return imgSrcId;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getYear() {
        return year;
    }

    public String getDistance() {
        return distance;
    }

    public String getCity() {
        return city;
    }
}
