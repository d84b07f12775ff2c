/*
 * Read-only holder for one certificate query category: an id, a display name and a description,
 * all strings.
 */
package com.torvomex.driver.model.common;

/** Certificate query category (query_category). */
public class CerCategoryModel {

    private String id;
    private String name;
    private String desc;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }
}
