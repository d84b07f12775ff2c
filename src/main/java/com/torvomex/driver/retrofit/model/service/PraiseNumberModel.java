package com.torvomex.driver.retrofit.model.service;

/** Praise count after a praise request. */
public class PraiseNumberModel {

    private String likes;

    public String getLikes() {
        return likes;
    }
}
