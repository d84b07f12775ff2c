/*
 * Holds one vehicle category option and exposes it to selection lists through ISelectAble, using
 * category_name as the label.
 */
package com.torvomex.driver.retrofit.model;

public class CarTypeModel implements ISelectAble {

    private String id;
    private String category_name;
    private String status;

    /**
     * The car_type_id and car_type_name accessors read and write the id and category_name fields.
     */
    public String getCar_type_id() {
        return id;
    }

    public void setCar_type_id(String id) {
        this.id = id;
    }

    public String getCar_type_name() {
        return category_name;
    }

    public void setCar_type_name(String category_name) {
        this.category_name = category_name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String getName() {
        return category_name;
    }

    @Override
    public int getId() {
        try {
            // A null or non-numeric id makes parseInt throw, so the method prints the trace and
            // returns 0.
            return Integer.parseInt(id);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object getArg() {
        return null;
    }
}
