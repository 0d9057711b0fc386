/*
 * Outgoing request model with nine String fields that Gson writes under their @SerializedName
 * keys. Callers fill it through the setters, and it carries no logic of its own.
 */
package com.bralavo.wbekyc.models.RationCardHolderFamilyInfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Being Serializable lets Java serialization copy it. Because no serialVersionUID is declared, the
 * JVM derives one from the class shape, so adding or removing a field changes that value.
 */
public class RationCardHolderFamilyRequest implements Serializable {
    /**
     * Both cardNo and rationCardNo are sent when they are set. By default Gson drops fields left
     * null, so a request with only one of them filled carries only that key.
     */
    @SerializedName("cardNo")
    private String cardNo;
    @SerializedName("rationCardNo")
    private String rationCardNo;

    @SerializedName("deviceId")
    private String deviceId;

    @SerializedName("versionNo")
    private String versionNo;

    /**
     * The Java name is appType but the JSON key is the all-lowercase "apptype", so renaming the
     * field leaves the wire name unchanged as long as the annotation stays.
     */
    @SerializedName("apptype")
    private String appType;

    @SerializedName("shopNo")
    private String shopNo;

    @SerializedName("distributionType")
    private String distributionType;

    @SerializedName("origin")
    private String origin;


    @SerializedName("uid")
    private String uid;

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }

    public String getVersionNo() {
        return versionNo;
    }

    public void setRationCardNo(String rationCardNo) {
        this.rationCardNo = rationCardNo;
    }

    public String getRationCardNo() {
        return rationCardNo;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setShopNo(String shopNo) {
        this.shopNo = shopNo;
    }

    public String getShopNo() {
        return shopNo;
    }

    public String getDistributionType() {
        return distributionType;
    }

    public void setDistributionType(String distributionType) {
        this.distributionType = distributionType;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    /**
     * Shows only versionNo, rationCardNo, deviceId and shopNo; cardNo, uid and the other fields
     * are left out of this string.
     */
    @Override
    public String toString() {
        return "RationCardHolderFamilyRequest{" +
                "versionNo = '" + versionNo + '\'' +
                ",rationCardNo = '" + rationCardNo + '\'' +
                ",deviceId = '" + deviceId + '\'' +
                ",shopNo = '" + shopNo + '\'' +
                "}";
    }
}
