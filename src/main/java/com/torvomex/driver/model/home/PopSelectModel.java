/*
 * One option in a filter list. The selection flag is the only field a setter changes; name and id
 * are fixed when the option is built.
 */
package com.torvomex.driver.model.home;

/** Option of a filter popup. */
public class PopSelectModel {

    private String name;
    private String id;
    private boolean isSelect;

    public PopSelectModel(String name, String id, boolean isSelect) {
        this.name = name;
        this.id = id;
        this.isSelect = isSelect;
    }

    public String getName() {
        return name;
    }

    public boolean getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
