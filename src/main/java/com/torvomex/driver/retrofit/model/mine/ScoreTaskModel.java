/*
 * A plain data holder for one score task entry. It keeps a name, score, sort value, mark, icon,
 * description, button label, button colours and a done flag, each as a String with a matching
 * getter and setter. Nothing is validated or derived, so whatever a caller sets is returned
 * unchanged, and every field is null until it is set.
 */
package com.torvomex.driver.retrofit.model.mine;

public class ScoreTaskModel {
    private String ir_id;
    private String button_bg_color;
    private String button_text_color;
    private String ir_name;
    private String ir_score;
    /**
     * Held as a String, so sorting on it directly is lexicographic: "10" comes before "9". Parse
     * it to a number first when order matters.
     */
    private String ir_sort;
    private String ir_mark;
    private String icon;
    private String description;//任务描述
    private String button_title;//按钮文字
    /**
     * Kept as a String rather than a boolean, so callers test its exact text instead of a truth
     * value.
     */
    private String is_done;//是否完成

    public String getButton_bg_color() {
        return button_bg_color;
    }

    public void setButton_bg_color(String button_bg_color) {
        this.button_bg_color = button_bg_color;
    }

    public String getButton_text_color() {
        return button_text_color;
    }

    public void setButton_text_color(String button_text_color) {
        this.button_text_color = button_text_color;
    }


    public String getIr_id() {
        return ir_id;
    }

    public void setIr_id(String ir_id) {
        this.ir_id = ir_id;
    }

    public String getIr_name() {
        return ir_name;
    }

    public void setIr_name(String ir_name) {
        this.ir_name = ir_name;
    }

    public String getIr_score() {
        return ir_score;
    }

    public void setIr_score(String ir_score) {
        this.ir_score = ir_score;
    }

    public String getIr_sort() {
        return ir_sort;
    }

    public void setIr_sort(String ir_sort) {
        this.ir_sort = ir_sort;
    }

    public String getIr_mark() {
        return ir_mark;
    }

    public void setIr_mark(String ir_mark) {
        this.ir_mark = ir_mark;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIs_done() {
        return is_done;
    }

    public void setIs_done(String is_done) {
        this.is_done = is_done;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getButton_title() {
        return button_title;
    }

    public void setButton_title(String button_title) {
        this.button_title = button_title;
    }
}
