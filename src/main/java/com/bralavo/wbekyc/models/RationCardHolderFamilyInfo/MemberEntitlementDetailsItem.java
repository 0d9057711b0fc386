/*
 * Gson model for one entitlement row that ties a product quantity and its consumed amount to a
 * card, member, shop, allotment month and week number. It holds only data, and its getters and
 * setters carry no logic.
 */
package com.bralavo.wbekyc.models.RationCardHolderFamilyInfo;

import com.google.gson.annotations.SerializedName;

public class MemberEntitlementDetailsItem {
    /**
     * Stored as a double, so fractional amounts such as 2.5 survive parsing, unlike the int fields
     * below.
     */
    @SerializedName("consumed")
    private double consumed;

    @SerializedName("allotmentMonth")
    private String allotmentMonth;

    @SerializedName("quantity")
    private double quantity;

    @SerializedName("productId")
    private int productId;

    @SerializedName("weekNo")
    private int weekNo;

    /**
     * This is the only long field. Every other identifier here is an int, so a JSON number beyond
     * int range in those keys makes Gson throw while parsing, while id accepts it.
     */
    @SerializedName("id")
    private long id;

    /**
     * This is an int here, while MembersItem and the request model hold card numbers as String, so
     * the server value must fit int range for this class to parse.
     */
    @SerializedName("cardNo")
    private int cardNo;

    @SerializedName("memberId")
    private int memberId;

    @SerializedName("shopNo")
    private int shopNo;


    @SerializedName("status")
    private int status;

    public void setConsumed(double consumed) {
        this.consumed = consumed;
    }

    public double getConsumed() {
        return consumed;
    }

    public void setAllotmentMonth(String allotmentMonth) {
        this.allotmentMonth = allotmentMonth;
    }

    public String getAllotmentMonth() {
        return allotmentMonth;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public double getQuantity() {
        return quantity;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getProductId() {
        return productId;
    }

    public void setWeekNo(int weekNo) {
        this.weekNo = weekNo;
    }

    public int getWeekNo() {
        return weekNo;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public void setCardNo(int cardNo) {
        this.cardNo = cardNo;
    }

    public int getCardNo() {
        return cardNo;
    }

    public void setShopNo(int shopNo) {
        this.shopNo = shopNo;
    }

    public int getShopNo() {
        return shopNo;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Wraps every value in single quotes, numbers included, so a weekNo of 2 prints as weekNo =
     * '2'.
     */
    @Override
    public String toString() {
        return
                "MemberEntitlementDetailsItem{" +
                        "consumed = '" + consumed + '\'' +
                        ",allotmentMonth = '" + allotmentMonth + '\'' +
                        ",quantity = '" + quantity + '\'' +
                        ",productId = '" + productId + '\'' +
                        ",weekNo = '" + weekNo + '\'' +
                        ",id = '" + id + '\'' +
                        ",cardNo = '" + cardNo + '\'' +
                        ",shopNo = '" + shopNo + '\'' +
                        ",memberId = '" + memberId + '\'' +
                        ",status = '" + status + '\'' +
                        "}";
    }
}
