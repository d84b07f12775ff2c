/*
 * Immutable event of three ints set once in the constructor: the row position, the action type and
 * a page number. Nothing here checks their ranges.
 */
package com.torvomex.driver.retrofit.model.event;

/** Action on a community post row: type 1 or 2. */
public class DynamicItemClickEvent {

    private int position;
    private int type;
    private int page;

    public DynamicItemClickEvent(int position, int type, int page) {
        this.position = position;
        this.type = type;
        this.page = page;
    }

    public int getPosition() {
        return position;
    }

    public int getType() {
        return type;
    }

    public int getPage() {
        return page;
    }
}
