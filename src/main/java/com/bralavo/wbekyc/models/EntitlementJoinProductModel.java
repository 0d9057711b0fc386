/*
 * Combines an entitlement record with its product's details in one object that Gson fills from the
 * JSON keys in each @SerializedName, and that Android can pass between components as a Parcelable.
 * The Parcel constructor and writeToParcel move 24 fields in one shared order, which is the
 * declaration order without checkView. The selected flag survives parcelling, but the CheckBox
 * reference is kept in memory only. Two ids and two statuses coexist, so their getters are kept
 * apart by the pro_ and en_ prefixes.
 */
package com.bralavo.wbekyc.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.CheckBox;

import com.google.gson.annotations.SerializedName;

public class EntitlementJoinProductModel implements Parcelable {

    /**
     * Lets Android rebuild single instances and arrays from a Parcel; each instance is built by
     * the protected Parcel constructor.
     */
    public static final Creator<EntitlementJoinProductModel> CREATOR = new Creator<EntitlementJoinProductModel>() {
        @Override
        public EntitlementJoinProductModel createFromParcel(Parcel in) {
            return new EntitlementJoinProductModel(in);
        }

        @Override
        public EntitlementJoinProductModel[] newArray(int size) {
            return new EntitlementJoinProductModel[size];
        }
    };

    /**
     * Reads the 24 values in the same order and with the same types that writeToParcel writes
     * them. Adding, removing or reordering a field on one side only would shift every later read.
     * checkView is not read, so it is null on a rebuilt copy.
     */
    protected EntitlementJoinProductModel(Parcel in) {
        commodityGroupId = in.readInt();
        moq = in.readDouble();
        uom = in.readString();
        billPrintUom = in.readString();
        price = in.readString();
        qty = in.readDouble();
        commodityCode = in.readInt();
        commodityNameEn = in.readString();
        pro_id = in.readInt();
        shortName = in.readString();
        commodityName = in.readString();
        pro_status = in.readInt();
        columnName = in.readString();
        // Any nonzero byte counts as true, which matches the 1 or 0 that writeToParcel writes.
        selected = in.readByte() != 0;
        consumed = in.readDouble();
        allotmentMonth = in.readString();
        quantity = in.readDouble();
        productId = in.readInt();
        weekNo = in.readInt();
        // en_id is a long and must be read with readLong; reading an int here would misalign every
        // value after it.
        en_id = in.readLong();
        cardNo = in.readInt();
        shopNo = in.readInt();
        memberId = in.readInt();
        en_status = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(commodityGroupId);
        dest.writeDouble(moq);
        dest.writeString(uom);
        dest.writeString(billPrintUom);
        dest.writeString(price);
        dest.writeDouble(qty);
        dest.writeInt(commodityCode);
        dest.writeString(commodityNameEn);
        dest.writeInt(pro_id);
        dest.writeString(shortName);
        dest.writeString(commodityName);
        dest.writeInt(pro_status);
        dest.writeString(columnName);
        // The boolean travels as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeDouble(consumed);
        dest.writeString(allotmentMonth);
        dest.writeDouble(quantity);
        dest.writeInt(productId);
        dest.writeInt(weekNo);
        dest.writeLong(en_id);
        dest.writeInt(cardNo);
        dest.writeInt(shopNo);
        dest.writeInt(memberId);
        dest.writeInt(en_status);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @SerializedName("commodityGroupId")
    private int commodityGroupId;

    @SerializedName("moq")
    private double moq;

    @SerializedName("uom")
    private String uom;

    @SerializedName("billPrintUom")
    private String billPrintUom;

    @SerializedName("price")
    private String price;

    /**
     * qty and quantity are separate fields bound to the separate keys qty and quantity; neither
     * one is derived from the other.
     */
    @SerializedName("qty")
    private double qty;

    @SerializedName("commodityCode")
    private int commodityCode;

    @SerializedName("commodityNameEn")
    private String commodityNameEn;

    /**
     * The entitlement's "id" and "status" fill en_id and en_status; the product's own two are
     * named pro_id and pro_status.
     */
    @SerializedName("pro_id")
    private int pro_id;

    @SerializedName("shortName")
    private String shortName;

    @SerializedName("commodityName")
    private String commodityName;

    @SerializedName("pro_status")
    private int pro_status;


    @SerializedName("columnName")
    private String columnName;

    private boolean selected;

    /**
     * Holds a live view rather than data; writeToParcel skips it, so it comes back null after
     * parcelling.
     */
    private CheckBox checkView;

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
     * Declared long, unlike the int pro_id, so its getter, its setter and its Parcel read and
     * write all use long.
     */
    @SerializedName("id")
    private long en_id;

    @SerializedName("cardNo")
    private int cardNo;

    @SerializedName("shopNo")
    private int shopNo;

    @SerializedName("memberId")
    private int memberId;

    @SerializedName("status")
    private int en_status;

    public int getPro_id() {
        return pro_id;
    }

    public void setPro_id(int pro_id) {
        this.pro_id = pro_id;
    }

    public int getPro_status() {
        return pro_status;
    }

    public void setPro_status(int pro_status) {
        this.pro_status = pro_status;
    }

    public long getEn_id() {
        return en_id;
    }

    public void setEn_id(long en_id) {
        this.en_id = en_id;
    }

    public int getEn_status() {
        return en_status;
    }

    public void setEn_status(int en_status) {
        this.en_status = en_status;
    }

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

    public void setCommodityGroupId(int commodityGroupId) {
        this.commodityGroupId = commodityGroupId;
    }

    public int getCommodityGroupId() {
        return commodityGroupId;
    }

    public void setMoq(double moq) {
        this.moq = moq;
    }

    public double getMoq() {
        return moq;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

    public String getUom() {
        return uom;
    }

    public void setBillPrintUom(String billPrintUom) {
        this.billPrintUom = billPrintUom;
    }

    public String getBillPrintUom() {
        return billPrintUom;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    public double getQty() {
        return qty;
    }

    public void setCommodityCode(int commodityCode) {
        this.commodityCode = commodityCode;
    }

    public int getCommodityCode() {
        return commodityCode;
    }

    public void setCommodityNameEn(String commodityNameEn) {
        this.commodityNameEn = commodityNameEn;
    }

    public String getCommodityNameEn() {
        return commodityNameEn;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getShortName() {
        return shortName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Returns only what setSelected or the Parcel last stored; the value is not read from
     * checkView.
     */
    public boolean getSelected() {
        return selected;
    }

    /**
     * Stores the reference only; nothing in this class links the CheckBox's checked state to
     * selected.
     */
    public void setCheckView(CheckBox checkView) {
        this.checkView = checkView;
    }

    public CheckBox getCheckView() {
        return checkView;
    }


    /**
     * Leaves every field at its Java default (0, 0.0, false or null); it also gives Gson a
     * no-argument constructor to build instances before filling the fields.
     */
    public EntitlementJoinProductModel() {

    }

}
