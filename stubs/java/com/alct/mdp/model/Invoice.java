package com.alct.mdp.model;

/** Stand-in for Invoice (com.alct.mdp.model, ALCT MDP SDK): a driver invoice (none are listed here). Written for this project from its callers. */
public class Invoice {
    private String driverInvoiceCode;
    private String invoiceReceiverName;
    private double taxRate;
    private double taxAmount;
    private double totalAmount;
    private double totalAmountIncludeTax;

    public String getDriverInvoiceCode() {
        return driverInvoiceCode;
    }

    public String getInvoiceReceiverName() {
        return invoiceReceiverName;
    }

    public double getTaxRate() {
        return taxRate;
    }

    public double getTaxAmount() {
        return taxAmount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public double getTotalAmountIncludeTax() {
        return totalAmountIncludeTax;
    }
}
