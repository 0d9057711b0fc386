/*
 * Describes one commodity line sent inside a transaction post: which commodity, how much, at what
 * price, for which allotment month, scheme and shop, and with what status. Every field is a
 * String, so qty and price go over the wire as JSON strings. A caller filling this from a
 * ProductsItem, whose commodityCode is an int and qty a double, has to turn those values into text
 * first.
 */
package com.bralavo.wbekyc.models.postTransaction;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("ALL")
public class ArrayOfCommodityItem {

    @SerializedName("allotmentMonth")
    private String allotmentMonth;

    /**
     * The keys Schemecode and CommodityCode start with a capital letter while the others do not.
     * Gson matches them exactly, so these spellings must be kept.
     */
    @SerializedName("Schemecode")
    private String schemecode;

    @SerializedName("price")
    private String price;

    @SerializedName("qty")
    private String qty;

    @SerializedName("CommodityCode")
    private String commodityCode;

    @SerializedName("shopNo")
    private String shopNo;

    @SerializedName("status")
    private String status;

    public void setAllotmentMonth(String allotmentMonth){
        this.allotmentMonth = allotmentMonth;
    }

    public String getAllotmentMonth(){
        return allotmentMonth;
    }

    public void setSchemecode(String schemecode){
        this.schemecode = schemecode;
    }

    public String getSchemecode(){
        return schemecode;
    }

    public void setPrice(String price){
        this.price = price;
    }

    public String getPrice(){
        return price;
    }

    public void setQty(String qty){
        this.qty = qty;
    }

    public String getQty(){
        return qty;
    }

    public void setCommodityCode(String commodityCode){
        this.commodityCode = commodityCode;
    }

    public String getCommodityCode(){
        return commodityCode;
    }

    public void setShopNo(String shopNo){
        this.shopNo = shopNo;
    }

    public String getShopNo(){
        return shopNo;
    }

    public void setStatus(String status){
        this.status = status;
    }

    public String getStatus(){
        return status;
    }

    @Override
    public String toString() {
        return "ArrayOfCommodityItem{" +
                "allotmentMonth = '" + allotmentMonth + '\'' +
                ",schemecode = '" + schemecode + '\'' +
                ",price = '" + price + '\'' +
                ",qty = '" + qty + '\'' +
                ",commodityCode = '" + commodityCode + '\'' +
                ",shopNo = '" + shopNo + '\'' +
                ",status = '" + status + '\'' +
                "}";
    }
}
