/*
 * A Parcelable record of six strings that can pass between screens. It has getters only, and its
 * one constructor reads a Parcel, so within this class instances are built through CREATOR.
 */
package com.bralavo.wbekyc.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One of several families found under a card number, listed for the agent to choose from.
 */
public class FamilyModel implements Parcelable {
    private String cardId;
    private String name;
    private String cardType;
    private String dealerCode;
    private String district;
    private String block;

    /**
     * Fields are read in exactly the order writeToParcel writes them; changing one order without
     * the other mixes up the values.
     */
    protected FamilyModel(Parcel in) {
        cardId = in.readString();
        name = in.readString();
        cardType = in.readString();
        dealerCode = in.readString();
        district = in.readString();
        block = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild the object from a Parcel.
     */
    public static final Creator<FamilyModel> CREATOR = new Creator<FamilyModel>() {
        @Override
        public FamilyModel createFromParcel(Parcel in) {
            return new FamilyModel(in);
        }

        @Override
        public FamilyModel[] newArray(int size) {
            return new FamilyModel[size];
        }
    };

    public String getCardId() {
        return cardId;
    }

    public String getName() {
        return name;
    }

    public String getCardType() {
        return cardType;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public String getDistrict() {
        return district;
    }

    public String getBlock() {
        return block;
    }

    @Override
    public int describeContents() {
        // This returns 0 because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cardId);
        dest.writeString(name);
        dest.writeString(cardType);
        dest.writeString(dealerCode);
        dest.writeString(district);
        dest.writeString(block);
    }
}
