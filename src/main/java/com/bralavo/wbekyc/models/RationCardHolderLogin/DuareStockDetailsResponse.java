/*
 * Wraps a reply whose response field is a list of DuareStockRecord entries, which the getter
 * returns as it stands.
 */
package com.bralavo.wbekyc.models.RationCardHolderLogin;

import com.bralavo.wbekyc.models.DuareStockRecord;

import java.util.List;

public class DuareStockDetailsResponse {
    private List<DuareStockRecord> response;

    public List<DuareStockRecord> getResponse() {
        return response;
    }
}
