package com.torvomex.driver.retrofit.model.service;

/** Praise state of a comment changed on the reply page: type "1" = praised. */
public class PraiseModel {

    private int position;
    private String type;
    private String likes;

    public PraiseModel(int position, String type, String likes) {
        this.position = position;
        this.type = type;
        this.likes = likes;
    }

    public int getPosition() {
        return position;
    }

    public String getType() {
        return type;
    }

    public String getLikes() {
        return likes;
    }
}
