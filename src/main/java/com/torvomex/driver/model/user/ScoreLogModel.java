/*
 * Read-only points record: title, score change, display colour and creation time. Because the
 * colour lacks the leading hash, add one before passing it to Color.parseColor.
 */
package com.torvomex.driver.model.user;

/** Points record item; score_color is a hex colour without "#". */
public class ScoreLogModel {

    private String title;
    private String score;
    private String score_color;
    private String create_time;

    public String getTitle() {
        return title;
    }

    public String getScore() {
        return score;
    }

    public String getScore_color() {
        return score_color;
    }

    public String getCreate_time() {
        return create_time;
    }
}
