/*
 * Mutable request body for a seeding call. It gathers the member's ids and card number, old and
 * new uid and mobile values, OTP fields, device and location data, session and shop values, and
 * version flags. Each value is set separately through its setter and nothing is checked or derived
 * here, so completeness and format depend on whoever fills it. Every field is a String except
 * memberNameConfirmFlag.
 */
package com.bralavo.wbekyc.models;

public class SeedingRequestModel {
    /**
     * Kept as a String, while the field of the same name in MemberStatusUpdateReqModel is a Long.
     * A value can move between the two classes only by parsing it or by calling String.valueOf.
     */
    private String beneficiaryId;
    private String name;
    private String cardNo;
    /**
     * Old and new values are separate fields, and the class never copies one into the other, so a
     * request carrying both has to set each one explicitly.
     */
    private String newUid;
    private String oldUid;
    private String oldMobileNo;
    private String newMobileNo;
    private String proxyUid;
    private String version;
    private String seedingType;
    private String sessionId;
    private String shopId;
    /**
     * Stored as text, while MemberModel keeps its serial number as an int. For a slno of 7, the
     * caller must pass "7".
     */
    private String slNo;
    private String txnMode;
    private String uidImg;
    /**
     * deviceTxnId and deviceId are distinct fields, and setting one never fills the other.
     */
    private String deviceTxnId;
    private String deviceId;
    private String envFlag;
    private String uidVersion;
    /**
     * Any text is accepted here; no date or time format is enforced.
     */
    private String dateTime;
    /**
     * otp and otpTag are independent fields, with no check that both are set together.
     */
    private String otp;
    private String otpTag;
    private String distCode;
    private String macId;
    /**
     * The coordinates are Strings, so no numeric range, such as -90 to 90 for latitude, is checked
     * here.
     */
    private String latitude;
    private String longitude;
    private String duareSarkarAgentId;
    private String beneficiaryDuareSarkarId;
    /**
     * The only primitive field: it reads 0 when unset, while every unset String reads null.
     */
    private int memberNameConfirmFlag;

    public String getMacId() {
        return macId;
    }

    public void setMacId(String macId) {
        this.macId = macId;
    }

    public String getDistCode() {
        return distCode;
    }

    public void setDistCode(String distCode) {
        this.distCode = distCode;
    }

    public String getProxyUid() {
        return proxyUid;
    }

    public void setProxyUid(String proxyUid) {
        this.proxyUid = proxyUid;
    }

    public String getOtpTag() {
        return otpTag;
    }

    public void setOtpTag(String otpTag) {
        this.otpTag = otpTag;
    }

    public String getOldMobileNo() {
        return oldMobileNo;
    }

    public void setOldMobileNo(String oldMobileNo) {
        this.oldMobileNo = oldMobileNo;
    }


    public String getBeneficiaryId() {
        return beneficiaryId;
    }

    public void setBeneficiaryId(String beneficiaryId) {
        this.beneficiaryId = beneficiaryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceTxnId() {
        return deviceTxnId;
    }

    public void setDeviceTxnId(String deviceTxnId) {
        this.deviceTxnId = deviceTxnId;
    }

    public String getEnvFlag() {
        return envFlag;
    }

    public void setEnvFlag(String envFlag) {
        this.envFlag = envFlag;
    }

    public String getNewUid() {
        return newUid;
    }

    public void setNewUid(String newUid) {
        this.newUid = newUid;
    }

    public String getOldUid() {
        return oldUid;
    }

    public void setOldUid(String oldUid) {
        this.oldUid = oldUid;
    }

    public String getSeedingType() {
        return seedingType;
    }

    public void setSeedingType(String seedingType) {
        this.seedingType = seedingType;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getSlNo() {
        return slNo;
    }

    public void setSlNo(String slNo) {
        this.slNo = slNo;
    }

    public String getTxnMode() {
        return txnMode;
    }

    public void setTxnMode(String txnMode) {
        this.txnMode = txnMode;
    }

    public String getUidVersion() {
        return uidVersion;
    }

    public void setUidVersion(String uidVersion) {
        this.uidVersion = uidVersion;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUidImg() {
        return uidImg;
    }

    public void setUidImg(String uidImg) {
        this.uidImg = uidImg;
    }

    public int getMemberNameConfirmFlag() {
        return memberNameConfirmFlag;
    }

    /**
     * Accepts any int; nothing restricts it to particular values.
     */
    public void setMemberNameConfirmFlag(int memberNameConfirmFlag) {
        this.memberNameConfirmFlag = memberNameConfirmFlag;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getNewMobileNo() {
        return newMobileNo;
    }

    public void setNewMobileNo(String newMobileNo) {
        this.newMobileNo = newMobileNo;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getDuareSarkarAgentId() {
        return duareSarkarAgentId;
    }

    public void setDuareSarkarAgentId(String duareSarkarAgentId) {
        this.duareSarkarAgentId = duareSarkarAgentId;
    }

    public String getBeneficiaryDuareSarkarId() {
        return beneficiaryDuareSarkarId;
    }

    /**
     * Set independently of duareSarkarAgentId; neither setter reads or changes the other field.
     */
    public void setBeneficiaryDuareSarkarId(String beneficiaryDuareSarkarId) {
        this.beneficiaryDuareSarkarId = beneficiaryDuareSarkarId;
    }
}
