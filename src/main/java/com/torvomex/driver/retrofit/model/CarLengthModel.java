/*
 * Holds one vehicle length option and exposes it to selection lists through ISelectAble, with the
 * length text as the label and the string id parsed to an int.
 */
package com.torvomex.driver.retrofit.model;

public class CarLengthModel implements ISelectAble {

    private String id;
    private String length_name;
    private String status;
    private String trailer_status;

    /**
     * The car_length_id accessors read and write the id field, and the car_length_value accessors
     * read and write length_name.
     */
    public String getCar_length_id() {
        return id;
    }

    public void setCar_length_id(String id) {
        this.id = id;
    }

    public String getCar_length_value() {
        return length_name;
    }

    public void setCar_length_value(String length_name) {
        this.length_name = length_name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTrailer_status() {
        return trailer_status;
    }

    @Override
    public String getName() {
        return length_name;
    }

    @Override
    public int getId() {
        // Parses id as a decimal int, so "15" gives 15; a null or non-numeric id such as "15a"
        // makes parseInt throw, the trace is printed and the method falls through to 0.
        try {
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
