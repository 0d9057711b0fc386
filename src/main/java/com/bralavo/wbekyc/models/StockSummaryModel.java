/*
 * Holds one stock summary row decoded by Gson, whose @SerializedName keys repeat the field names,
 * with a getter and setter for each value. Implementing Serializable lets a whole instance be
 * written with Java serialization. That works because every field is a primitive, a String or a
 * Date, so a new field of any other type must itself be Serializable.
 */
package com.bralavo.wbekyc.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class StockSummaryModel implements Serializable {

/**
 * Gson parses this key into a Date using the date handling of the Gson instance in use. A value it
 * cannot parse makes the whole decode fail.
 */
@SerializedName("txnDate")
private Date txnDate;
/**
 * A primitive, so a missing key leaves 0 rather than null.
 */
@SerializedName("productId")
private int productId;
/**
 * Like the other double quantities, this defaults to 0.0 when its key is absent, so a real zero
 * and a missing value look the same.
 */
@SerializedName("opening")
private double opening;
@SerializedName("closing")
private double closing;
@SerializedName("status")
private String status;
@SerializedName("syncStatus")
private String syncStatus;
@SerializedName("allotmentMonth")
private String allotmentMonth;
@SerializedName("serverDt")
private String serverDt;

@SerializedName("closingFlag")
private String closingFlag;
@SerializedName("commodityNameEn")
private String commodityNameEn;
@SerializedName("saleQty")
private double saleQty;
@SerializedName("qtyFactor")
private double qtyFactor;
@SerializedName("allocationQty")
private double allocationQty;

@SerializedName("receivedQty")
private double receivedQty;

@SerializedName("shopNo")
private String shopNo;

/**
 * A String here, so Gson reads a JSON number into it as its literal text; for example, 17 becomes
 * "17".
 */
@SerializedName("trSeqNo")
private String trSeqNo;

public String getTrSeqNo() {
    return trSeqNo;
}

public void setTrSeqNo(String trSeqNo) {
    this.trSeqNo = trSeqNo;
}

public String getShopNo() {
    return shopNo;
}

public void setShopNo(String shopNo) {
    this.shopNo = shopNo;
}

public Date getTxnDate() {
return txnDate;
}

public void setTxnDate(Date txnDate) {
this.txnDate = txnDate;
}

public int getProductId() {
return productId;
}

public void setProductId(int productId) {
this.productId = productId;
}

public double getOpening() {
return opening;
}

public void setOpening(double opening){
this.opening = opening;
}

public double getClosing() {
return closing;
}

public void setClosing(double closing) {
this.closing = closing;
}

public String getStatus() {
return status;
}

public void setStatus(String status) {
this.status = status;
}

public String getSyncStatus() {
return syncStatus;
}

public void setSyncStatus(String syncStatus) {
this.syncStatus = syncStatus;
}

public String getAllotmentMonth() {
return allotmentMonth;
}

public void setAllotmentMonth(String allotmentMonth) {
this.allotmentMonth = allotmentMonth;
}

public String getServerDt() {
return serverDt;
}

public void setServerDt(String serverDt) {
this.serverDt = serverDt;
}

public String getClosingFlag() {
return closingFlag;
}

public void setClosingFlag(String closingFlag) {
this.closingFlag = closingFlag;
}

public String getCommodityNameEn() {
return commodityNameEn;
}

public void setCommodityNameEn(String commodityNameEn) {
this.commodityNameEn = commodityNameEn;
}

public double getSaleQty() {
return saleQty;
}

public void setSaleQty(double saleQty) {
this.saleQty = saleQty;
}

public double getQtyFactor() {
return qtyFactor;
}

public void setQtyFactor(double qtyFactor) {
this.qtyFactor = qtyFactor;
}

public double getAllocationQty() {
return allocationQty;
}

public void setAllocationQty(double allocationQty) {
this.allocationQty = allocationQty;
}

public double getReceivedQty() {
    return receivedQty;
}

public void setReceivedQty(double receivedQty) {
    this.receivedQty = receivedQty;
}
}
