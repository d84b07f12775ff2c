package com.alct.mdp.response;

import com.alct.mdp.model.Invoice;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for GetInvoicesResponse (com.alct.mdp.response, ALCT MDP SDK): one page of driver invoices. Written for this project from its callers. */
public class GetInvoicesResponse {
    private List<Invoice> driverInvoices = new ArrayList<>();

    public List<Invoice> getDriverInvoices() {
        return driverInvoices;
    }
}
