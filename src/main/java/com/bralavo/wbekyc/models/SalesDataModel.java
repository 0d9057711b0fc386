/*
 * The class has getters only and nothing in it assigns the fields, so they stay null or 0 unless
 * filled from outside.
 */
package com.bralavo.wbekyc.models;

/**
 * One commodity line of a sale in the sale register.
 */
public class SalesDataModel {
    private String txnNo;
    private String orderDate;
    private String cardNo;
    private String commodityName;
    /**
     * Quantity and price are doubles; Util.getScaledDoubleValue rounds such values half-up to a
     * chosen scale.
     */
    private double quantity;
    private double price;

    public String getTxnNo() {
        return txnNo;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public double getQuantity() {
        return quantity;
    }

    public double getPrice() {
        return price;
    }
}
