/*
 * Read-only holder for one company record: the company name, a real name, the address and two
 * licence fields, all strings. It has no constructor or setters, so each field stays null unless
 * it is filled reflectively.
 */
package com.torvomex.driver.model.common;

/** Company information row (common_company). */
public class CompanyInfoModel {

    private String company_name;
    private String realname;
    private String address;
    private String business_license;
    private String road_transport_license;

    public String getCompany_name() {
        return company_name;
    }

    public String getRealname() {
        return realname;
    }

    public String getAddress() {
        return address;
    }

    public String getBusiness_license() {
        return business_license;
    }

    public String getRoad_transport_license() {
        return road_transport_license;
    }
}
