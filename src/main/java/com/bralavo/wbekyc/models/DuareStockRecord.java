/*
 * Holds one stock line and can pass between Android components as a Parcelable. The line carries a
 * product id and name, two double quantities, an int unit code and a display string. writeToParcel
 * and the Parcel constructor work as a pair: the constructor reads fields back in exactly the
 * order they were written, so any change to one must be made in the other.
 */
package com.bralavo.wbekyc.models;

import android.os.Parcel;
import android.os.Parcelable;

public class DuareStockRecord implements Parcelable {

    /**
     * Android uses this to rebuild records, singly or as arrays, from a Parcel; each record goes
     * through the protected Parcel constructor.
     */
    public static final Creator<DuareStockRecord> CREATOR = new Creator<DuareStockRecord>() {
        @Override
        public DuareStockRecord createFromParcel(Parcel in) {
            return new DuareStockRecord(in);
        }

        @Override
        public DuareStockRecord[] newArray(int size) {
            return new DuareStockRecord[size];
        }
    };

    /**
     * Read order and types must match writeToParcel exactly (int, String, double, double, int,
     * String); a mismatch fills the wrong fields or misreads the rest of the stream.
     */
    protected DuareStockRecord(Parcel in) {
        this.productId = in.readInt();
        this.productName = in.readString();
        this.recQty = in.readDouble();
        this.qty = in.readDouble();
        this.uom = in.readInt();
        this.displayQty = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.productId);
        dest.writeString(this.productName);
        dest.writeDouble(this.recQty);
        dest.writeDouble(this.qty);
        dest.writeInt(this.uom);
        dest.writeString(this.displayQty);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    private int productId;
    private String productName;
    private double recQty;
    private double qty;
    private int uom;
    private String displayQty;

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public double getRecQty() {
        return recQty;
    }

    public void setRecQty(double recQty) {
        this.recQty = recQty;
    }

    public double getQty() {
        return qty;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    public int getUom() {
        return uom;
    }

    public void setUom(int uom) {
        this.uom = uom;
    }

    public String getDisplayQty() {
        return displayQty;
    }

    public void setDisplayQty(String displayQty) {
        this.displayQty = displayQty;
    }

}
