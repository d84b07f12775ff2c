package com.torvomex.driver.retrofit.model.consignor;

/** Delete pressed on a consignor comment row. */
public class ConsignorDeleteCommentModel {

    private int position;

    public ConsignorDeleteCommentModel(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
