package com.torvomex.driver.retrofit.model.event;

/** Action on a comment row: type "item", "reply", "more" or "praise" (number = new likes). */
public class AskReplyItemModel {

    private int position;
    private String type;
    private String number;

    public AskReplyItemModel(int position, String type) {
        this.position = position;
        this.type = type;
    }

    public AskReplyItemModel(int position, String type, String number) {
        this.position = position;
        this.type = type;
        this.number = number;
    }

    public int getPosition() {
        return position;
    }

    public String getType() {
        return type;
    }

    public String getNumber() {
        return number;
    }
}
