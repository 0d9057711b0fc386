/*
 * Callers only fill this holder: each of its twelve string fields has a setter and none has a
 * getter, and any field left unset stays null.
 */
package com.bralavo.wbekyc.models;

/**
 * Body of POST /api/CardHolderFamilyInfo.
 */
public class CardHolderFamilyInfoRequest {
    private String rationCardNo;
    private String agentId;
    private String deviceId;
    private String versionNo;
    private String cardType;
    private String distCode;
    /**
     * The MAC id is kept apart from deviceId. Util.getMacAddress yields a colon-separated hex
     * address, or a fixed placeholder when no wlan0 address is found.
     */
    private String macId;
    /**
     * duareSarkarAgentId and beneficiaryDuareSarkarId are distinct fields, and setting one does
     * not fill the other.
     */
    private String duareSarkarAgentId;
    private String beneficiaryDuareSarkarId;
    /**
     * The coordinates are held as strings, so whatever text the caller formats is stored
     * unchanged.
     */
    private String latitude;
    private String longitude;
    private String familyId;

    public void setRationCardNo(String rationCardNo) {
        this.rationCardNo = rationCardNo;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setDistCode(String distCode) {
        this.distCode = distCode;
    }

    public void setMacId(String macId) {
        this.macId = macId;
    }

    public void setDuareSarkarAgentId(String duareSarkarAgentId) {
        this.duareSarkarAgentId = duareSarkarAgentId;
    }

    public void setBeneficiaryDuareSarkarId(String beneficiaryDuareSarkarId) {
        this.beneficiaryDuareSarkarId = beneficiaryDuareSarkarId;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }
}
