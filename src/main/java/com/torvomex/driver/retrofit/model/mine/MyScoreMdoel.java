/*
 * Holds two score values as Strings with plain accessors; neither is parsed, so callers must
 * convert them before arithmetic.
 */
package com.torvomex.driver.retrofit.model.mine;

public class MyScoreMdoel {

    private String available;
    private String day_score;

    public String getAvailable() {
        return available;
    }

    public void setAvailable(String available) {
        this.available = available;
    }

    public String getDay_score() {
        return day_score;
    }

    public void setDay_score(String day_score) {
        this.day_score = day_score;
    }
}
