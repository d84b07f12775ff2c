package com.torvomex.driver.retrofit.model.service;

/** Tag of a community post. */
public class TagModel {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
