/*
 * Pairs a numeric result code with a list of StockSummaryModel entries, and both are exposed
 * through getters only.
 */
package com.bralavo.wbekyc.models;

import java.util.List;

public class StockSummaryReportModel {
    private int resultCode;
    private List<StockSummaryModel> response;

    public int getResultCode() {
        return resultCode;
    }

    public List<StockSummaryModel> getResponse() {
        return response;
    }
}
