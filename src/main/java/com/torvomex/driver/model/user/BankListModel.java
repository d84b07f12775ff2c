package com.torvomex.driver.model.user;

/** A bank that cards can be added for (bankList). */
public class BankListModel {

    private String bank_id;
    private String bank_name;
    private String bank_icon;

    public String getBank_id() {
        return bank_id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_icon() {
        return bank_icon;
    }
}
