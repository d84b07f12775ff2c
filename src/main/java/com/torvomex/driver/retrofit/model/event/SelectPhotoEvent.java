/*
 * Immutable event for a photo cell action: the position, the type string and a free param string,
 * all set once in the constructor.
 */
package com.torvomex.driver.retrofit.model.event;

/** Action on a photo cell: type "close", "click" or "brower". */
public class SelectPhotoEvent {

    private int position;
    private String type;
    /**
     * Null if the sender passed null, so check it before use.
     */
    private String param;

    public SelectPhotoEvent(int position, String type, String param) {
        this.position = position;
        this.type = type;
        this.param = param;
    }

    public int getPosition() {
        return position;
    }

    public String getType() {
        return type;
    }

    public String getParam() {
        return param;
    }
}
