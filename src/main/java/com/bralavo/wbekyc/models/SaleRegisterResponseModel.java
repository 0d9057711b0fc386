/*
 * Pairs a numeric result code with the list of sale lines, and both are exposed through getters
 * only.
 */
package com.bralavo.wbekyc.models;

import java.util.List;

public class SaleRegisterResponseModel {
    private int resultCode;
    private List<SalesDataModel> response;

    public int getResultCode() {
        return resultCode;
    }

    public List<SalesDataModel> getResponse() {
        return response;
    }
}
