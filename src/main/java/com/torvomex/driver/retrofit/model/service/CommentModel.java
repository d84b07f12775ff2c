/*
 * Carries a single String id, shown as 11 in its doc comment.
 */
package com.torvomex.driver.retrofit.model.service;

public class CommentModel {

    /**
     * id : 11
     */

    String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
