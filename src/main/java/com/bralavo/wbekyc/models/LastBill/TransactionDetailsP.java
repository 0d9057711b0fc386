/*
 * Holds one transaction record read from JSON, with Gson filling each field from the key in its
 * SerializedName annotation, and lets Android pass the record between components as a Parcel.
 * writeToParcel flattens the fields in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order. The field list and both methods must therefore
 * change together. Nullable numeric fields travel as a presence byte, followed by the value only
 * when it is present.
 */
package com.bralavo.wbekyc.models.LastBill;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionDetailsP implements Parcelable {
    /**
     * Expose marks the field for Gson setups that skip unannotated fields. Every field here
     * carries both annotations, and the JSON keys must match exactly in case, such as Schemecode
     * and Txndatetime.
     */
    @SerializedName("TrSeqNo")
    @Expose
    private Integer trSeqNo;
    @SerializedName("CommodityCode")
    @Expose
    private Integer commodityCode;
    @SerializedName("Qty")
    @Expose
    private Double qty;
    @SerializedName("Price")
    @Expose
    private Double price;
    @SerializedName("Schemecode")
    @Expose
    private Integer schemecode;
    @SerializedName("Status")
    @Expose
    private Integer status;
    @SerializedName("SvrDateTime")
    @Expose
    private String svrDateTime;
    @SerializedName("Txndatetime")
    @Expose
    private String txndatetime;
    @SerializedName("AllotmentMonth")
    @Expose
    private String allotmentMonth;
    @SerializedName("ShopNo")
    @Expose
    private String shopNo;
    @SerializedName("Id")
    @Expose
    private Long id;

    /**
     * Reads values in exactly the sequence writeToParcel wrote them. A Parcel holds no field
     * names, so reading out of order would put values into the wrong fields and misalign every
     * later read.
     */
    protected TransactionDetailsP(Parcel in) {
        // A 0 byte means the field was null and no int follows, so nothing more is read for it. A
        // nonzero byte is followed by the value.
        if (in.readByte() == 0) {
            trSeqNo = null;
        } else {
            trSeqNo = in.readInt();
        }
        if (in.readByte() == 0) {
            commodityCode = null;
        } else {
            commodityCode = in.readInt();
        }
        if (in.readByte() == 0) {
            qty = null;
        } else {
            qty = in.readDouble();
        }
        if (in.readByte() == 0) {
            price = null;
        } else {
            price = in.readDouble();
        }
        if (in.readByte() == 0) {
            schemecode = null;
        } else {
            schemecode = in.readInt();
        }
        if (in.readByte() == 0) {
            status = null;
        } else {
            status = in.readInt();
        }
        // Strings need no presence byte because readString returns null when writeString was given
        // null.
        svrDateTime = in.readString();
        txndatetime = in.readString();
        allotmentMonth = in.readString();
        shopNo = in.readString();
        // The id is read last because writeToParcel writes it last, after the four strings.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
    }

    public Integer getTrSeqNo() {
        return trSeqNo;
    }

    public void setTrSeqNo(Integer trSeqNo) {
        this.trSeqNo = trSeqNo;
    }

    public Integer getCommodityCode() {
        return commodityCode;
    }

    public void setCommodityCode(Integer commodityCode) {
        this.commodityCode = commodityCode;
    }

    public Double getQty() {
        return qty;
    }

    public void setQty(Double qty) {
        this.qty = qty;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Integer getSchemecode() {
        return schemecode;
    }

    public void setSchemecode(Integer schemecode) {
        this.schemecode = schemecode;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getSvrDateTime() {
        return svrDateTime;
    }

    public void setSvrDateTime(String svrDateTime) {
        this.svrDateTime = svrDateTime;
    }

    public String getTxndatetime() {
        return txndatetime;
    }

    public void setTxndatetime(String txndatetime) {
        this.txndatetime = txndatetime;
    }

    public String getAllotmentMonth() {
        return allotmentMonth;
    }

    public void setAllotmentMonth(String allotmentMonth) {
        this.allotmentMonth = allotmentMonth;
    }

    public String getShopNo() {
        return shopNo;
    }

    public void setShopNo(String shopNo) {
        this.shopNo = shopNo;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }


    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: with trSeqNo null and commodityCode 5, this writes byte 0, then byte 1 and int
        // 5. The constructor reads the 0 and leaves trSeqNo null, then reads the 1 and the 5.
        // Without the check, unboxing a null Integer would throw NullPointerException.
        if (trSeqNo == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(trSeqNo);
        }
        if (commodityCode == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(commodityCode);
        }
        if (qty == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeDouble(qty);
        }
        if (price == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeDouble(price);
        }
        if (schemecode == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(schemecode);
        }
        if (status == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(status);
        }
        // writeString accepts null, so these four fields are written without a presence byte.
        dest.writeString(svrDateTime);
        dest.writeString(txndatetime);
        dest.writeString(allotmentMonth);
        dest.writeString(shopNo);
        if (id == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(id);
        }
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel. newArray
     * returns an array of the given size whose slots are all null.
     */
    public static final Creator<TransactionDetailsP> CREATOR = new Creator<TransactionDetailsP>() {
        @Override
        public TransactionDetailsP createFromParcel(Parcel in) {
            return new TransactionDetailsP(in);
        }

        @Override
        public TransactionDetailsP[] newArray(int size) {
            return new TransactionDetailsP[size];
        }
    };
}
