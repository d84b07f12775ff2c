/*
 * Holds one rule entry made only of Strings, pairing title, subtitle, score and icon values with a
 * button title, button colors and a completion flag. It works through plain accessors with no
 * logic, so every value reads null until set.
 */
package com.torvomex.driver.model.user;

public class ScoreRuleModel {

    private String id;

    private String rule_title;

    private String rule_subtitle;

    /**
     * Text, not a number; for example "5" and "05" are different strings, so equality on the raw
     * value differs from a numeric check.
     */
    private String score;

    private String button_title;

    private String icon;

    /**
     * The button colors are set independently of is_done; nothing here switches them when the task
     * state changes.
     */
    private String button_bg_color;

    private String button_text_color;

    /**
     * A String, so null, empty and any unexpected text all fail a caller's match; the caller
     * decides which text counts as done.
     */
    private String is_done;//是否已完成任务

    public String getIs_done() {
        return is_done;
    }

    public void setIs_done(String is_done) {
        this.is_done = is_done;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRule_title() {
        return rule_title;
    }

    public void setRule_title(String rule_title) {
        this.rule_title = rule_title;
    }

    public String getRule_subtitle() {
        return rule_subtitle;
    }

    public void setRule_subtitle(String rule_subtitle) {
        this.rule_subtitle = rule_subtitle;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getButton_title() {
        return button_title;
    }

    public void setButton_title(String button_title) {
        this.button_title = button_title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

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
}
