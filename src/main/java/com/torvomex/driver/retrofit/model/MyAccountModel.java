/*
 * Carries an account balance and a withdrawal amount as plain strings; nothing here parses or
 * checks them, so any arithmetic needs a conversion by the caller.
 */
package com.torvomex.driver.retrofit.model;

public class MyAccountModel {

    private String blance;
    private String withdraw_money;

    public String getBlance() {
        return blance;
    }

    public void setBlance(String blance) {
        this.blance = blance;
    }

    public String getWithdraw_money() {
        return withdraw_money;
    }

    public void setWithdraw_money(String withdraw_money) {
        this.withdraw_money = withdraw_money;
    }
}
