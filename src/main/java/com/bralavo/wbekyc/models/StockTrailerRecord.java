/*
 * Write-only holder of one commodity line of a stock declaration: each setter stores its string as
 * given, with no parsing, checks or getters, so every quantity, date and id stays text.
 */
package com.bralavo.wbekyc.models;

/**
 * One commodity line of a StockHeaderPs.
 */
public class StockTrailerRecord {
    private String productId;
    private String productName;
    private String allotmentMonth;
    private String dateTime;
    private String devGrnId;
    private String orderType;
    /**
     * Quantities are text rather than numbers, so any decimal format is whatever the caller passes
     * in.
     */
    private String qty;
    private String recQty;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setAllotmentMonth(String allotmentMonth) {
        this.allotmentMonth = allotmentMonth;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setDevGrnId(String devGrnId) {
        this.devGrnId = devGrnId;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public void setRecQty(String recQty) {
        this.recQty = recQty;
    }
}
