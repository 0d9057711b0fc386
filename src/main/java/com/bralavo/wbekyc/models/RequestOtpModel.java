/*
 * Callers fill this holder of twelve strings field by field; nothing here reads them back, and
 * unset fields stay null.
 */
package com.bralavo.wbekyc.models;

/**
 * Body of POST /api/GenOtpRequest, which sends an OTP to the new mobile number.
 */
public class RequestOtpModel {
    private String beneficiaryId;
    private String cardNo;
    private String deviceId;
    /**
     * This is the number the OTP goes to, stored as given.
     */
    private String newMobileNo;
    /**
     * The date-time is a plain string, so the caller picks the format; Util.getCurrentTimeStamp
     * gives yyyy-MM-dd HH:mm:ss.
     */
    private String dateTime;
    /**
     * Util.getDeviceTxnId builds ids of this kind as twelve random digits, drawn one at a time
     * from SecureRandom.
     */
    private String deviceTxnId;
    private String shopId;
    private String sessionId;
    private String distCode;
    private String macId;
    /**
     * duareSarkarId and beneficiaryDuareSarkarId are distinct fields, and setting one leaves the
     * other null.
     */
    private String duareSarkarId;
    private String beneficiaryDuareSarkarId;

    public void setBeneficiaryId(String beneficiaryId) {
        this.beneficiaryId = beneficiaryId;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setNewMobileNo(String newMobileNo) {
        this.newMobileNo = newMobileNo;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setDeviceTxnId(String deviceTxnId) {
        this.deviceTxnId = deviceTxnId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setDistCode(String distCode) {
        this.distCode = distCode;
    }

    public void setMacId(String macId) {
        this.macId = macId;
    }

    public void setDuareSarkarId(String duareSarkarId) {
        this.duareSarkarId = duareSarkarId;
    }

    public void setBeneficiaryDuareSarkarId(String beneficiaryDuareSarkarId) {
        this.beneficiaryDuareSarkarId = beneficiaryDuareSarkarId;
    }
}
