/*
 * Pairs an int image resource id with a title; unlike the response models, it is built in code
 * through its constructor and never changes afterwards.
 */
package com.torvomex.driver.retrofit.model.mine;

/** Entry of the mine page grid. */
public class NewMineActionModel {

    private int imgResId;
    private String title;

    public NewMineActionModel(int imgResId, String title) {
        this.imgResId = imgResId;
        this.title = title;
    }

    public int getImgResId() {
        return imgResId;
    }

    public String getTitle() {
        return title;
    }
}
