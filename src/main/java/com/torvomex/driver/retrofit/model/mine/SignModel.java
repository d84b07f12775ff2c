/*
 * Holds sign-in data: a top-level score, a sign flag and a consecutive-day count, plus a list of
 * per-day entries in the nested WeekListBean. Both levels carry their own is_sign and score, which
 * are set independently, and all values are Strings.
 */
package com.torvomex.driver.retrofit.model.mine;

import java.util.List;

public class SignModel {
    private String score;
    private String is_sign;//是否签到
    private String total_day;//连续签到天数
    /**
     * Null until setWeek_list is called. The getter hands back the stored List itself, so changes
     * made through it show up in this model.
     */
    private List<WeekListBean> week_list;//某周内的签到情况

    public String getTotal_day() {
        return total_day;
    }

    public void setTotal_day(String total_day) {
        this.total_day = total_day;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getIs_sign() {
        return is_sign;
    }

    public void setIs_sign(String is_sign) {
        this.is_sign = is_sign;
    }

    public List<WeekListBean> getWeek_list() {
        return week_list;
    }

    public void setWeek_list(List<WeekListBean> week_list) {
        this.week_list = week_list;
    }

    /**
     * One day's entry. Its doc comment samples is_sign and is_today as 1, but they are held here
     * as Strings, so a check compares text, not ints.
     */
    public static class WeekListBean {
        /**
         * is_sign : 1
         * is_today : 1
         */

        private String date;//日期
        private String is_sign;//是否签到
        private String is_today;//是否是当天
        private String score;

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getIs_sign() {
            return is_sign;
        }

        public void setIs_sign(String is_sign) {
            this.is_sign = is_sign;
        }

        public String getIs_today() {
            return is_today;
        }

        public void setIs_today(String is_today) {
            this.is_today = is_today;
        }
    }
}
