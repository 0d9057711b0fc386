/*
 * Plain bean for the values of a seeding request: device and session ids, card and beneficiary
 * details, old and new UID and mobile values, location, camp and OTP data. It has no Gson
 * annotations, so serializing it with Gson would use the Java field names as keys. Setters store
 * values unchanged, and nothing here is validated.
 */
package com.bralavo.wbekyc.models;

public class SeedingRequestModel1 {

    /**
     * All 29 fields start null except memberNameConfirmFlag, which starts at 0.
     */
    private String macId;
    private String distCode;
    private String proxyUid;
    /**
     * otpTag and otp are separate fields with separate accessors; setting one leaves the other
     * untouched.
     */
    private String otpTag;
    private String oldMobileNo;
    private String beneficiaryId;
    private String name;
    private String cardNo;
    /**
     * dateTime is a plain String, so its format is whatever the caller sets; this class does not
     * parse or check it.
     */
    private String dateTime;
    private String deviceId;
    private String deviceTxnId;
    private String envFlag;
    private String newUid;
    private String oldUid;
    private String seedingType;
    private String sessionId;
    private String shopId;
    private String slNo;
    /**
     * txnMode is a boxed Integer, so it stays null when unset, unlike memberNameConfirmFlag.
     */
    private Integer txnMode;
    private String uidVersion;
    private String version;
    /**
     * uidImg is a String, so any image data must already be encoded as text before it is set.
     */
    private String uidImg;
    /**
     * A primitive int: an unset flag reads 0 and cannot be told apart from an explicit 0.
     */
    private int memberNameConfirmFlag;
    private String newMobileNo;
    /**
     * latitude and longitude are Strings, so no numeric range or format check happens here.
     */
    private String latitude;
    private String longitude;
    private String campId;
    /**
     * Its accessors are named getBeneficiaryDuareSarkarId and setBeneficiaryDuareSarkarId, but the
     * field, and so the key that a field-based serializer such as Gson writes, stays
     * duareSarkarId.
     */
    private String duareSarkarId;
    private String otp;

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

    /**
     * Returns null if setTxnMode was never called; unboxing that result into an int would throw a
     * NullPointerException.
     */
    public Integer getTxnMode() {
        return txnMode;
    }

    public void setTxnMode(Integer txnMode) {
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

    public String getCampId() {
        return campId;
    }

    public void setCampId(String campId) {
        this.campId = campId;
    }

    /**
     * Reads duareSarkarId; under field-based serialization the longer accessor name has no effect
     * on the key.
     */
    public String getBeneficiaryDuareSarkarId() {
        return duareSarkarId;
    }

    public void setBeneficiaryDuareSarkarId(String duareSarkarId) {
        this.duareSarkarId = duareSarkarId;
    }
}
