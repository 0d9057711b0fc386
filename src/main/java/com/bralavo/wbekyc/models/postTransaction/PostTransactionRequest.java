/*
 * Gathers what a transaction post sends: card and member identity, order and total, and
 * transaction type, mode and time. It also holds an otp and sessionId, the list of
 * ArrayOfCommodityItem lines, shop and distribution details, latitude and longitude, nominee
 * details and several int flags. A caller sets each field through its setter, and the order of
 * those calls does not matter. Gson writes every field under its SerializedName key. Most values
 * are strings even when numeric; a few flags are ints, and latitude and longitude are boxed
 * Doubles.
 */
package com.bralavo.wbekyc.models.postTransaction;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("ALL")
public class PostTransactionRequest {

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setRefOrderId(String refOrderId) {
        this.refOrderId = refOrderId;
    }

    public String getRefOrderId() {
        return refOrderId;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setTxnType(String txnType) {
        this.txnType = txnType;
    }

    public String getTxnType() {
        return txnType;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setTxnDateTime(String txnDateTime) {
        this.txnDateTime = txnDateTime;
    }

    public String getTxnDateTime() {
        return txnDateTime;
    }

    /**
     * weekList and memberList are single strings, not JSON arrays. Any list they carry is packed
     * into text by the caller.
     */
    public void setWeekList(String weekList) {
        this.weekList = weekList;
    }

    public String getWeekList() {
        return weekList;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public void setMemberList(String memberList) {
        this.memberList = memberList;
    }

    public String getMemberList() {
        return memberList;
    }

    public void setHhdid(String hhdid) {
        this.hhdid = hhdid;
    }

    public String getHhdid() {
        return hhdid;
    }

    public void setMemberNameEn(String memberNameEn) {
        this.memberNameEn = memberNameEn;
    }

    public String getMemberNameEn() {
        return memberNameEn;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setDeviceTxnNo(String deviceTxnNo) {
        this.deviceTxnNo = deviceTxnNo;
    }

    public String getDeviceTxnNo() {
        return deviceTxnNo;
    }

    public void setTxnMode(String txnMode) {
        this.txnMode = txnMode;
    }

    public String getTxnMode() {
        return txnMode;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCardType() {
        return cardType;
    }

    public void setRcType(String rcType) {
        this.rcType = rcType;
    }

    public String getRcType() {
        return rcType;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getOtp() {
        return otp;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Stores the caller's list itself, not a copy. Changes made to that list after this call show
     * up when the request is serialized.
     */
    public void setArrayOfCommodity(List<ArrayOfCommodityItem> arrayOfCommodity) {
        this.arrayOfCommodity = arrayOfCommodity;
    }

    public List<ArrayOfCommodityItem> getArrayOfCommodity() {
        return arrayOfCommodity;
    }

    public void setShopNo(String shopNo) {
        this.shopNo = shopNo;
    }

    public String getShopNo() {
        return shopNo;
    }

    public void setBillPrintFlag(String billPrintFlag) {
        this.billPrintFlag = billPrintFlag;
    }

    public String getBillPrintFlag() {
        return billPrintFlag;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getDistributionType() {
        return distributionType;
    }

    public void setDistributionType(String distributionType) {
        this.distributionType = distributionType;
    }

    @SerializedName("orderType")
    private String orderType;

    @SerializedName("totalPrice")
    private String totalPrice;

    @SerializedName("refOrderId")
    private String refOrderId;

    @SerializedName("memberName")
    private String memberName;

    @SerializedName("orderStatus")
    private String orderStatus;

    @SerializedName("txnType")
    private String txnType;

    @SerializedName("cardNo")
    private String cardNo;

    /**
     * txnDateTime is plain text, so its date format is whatever the caller writes. Nothing here
     * parses or checks it.
     */
    @SerializedName("txnDateTime")
    private String txnDateTime;

    @SerializedName("weekList")
    private String weekList;

    @SerializedName("uid")
    private String uid;

    @SerializedName("memberList")
    private String memberList;

    @SerializedName("hhdid")
    private String hhdid;

    @SerializedName("memberNameEn")
    private String memberNameEn;

    @SerializedName("memberId")
    private String memberId;

    @SerializedName("deviceTxnNo")
    private String deviceTxnNo;

    @SerializedName("txnMode")
    private String txnMode;

    @SerializedName("cardType")
    private String cardType;

    @SerializedName("rcType")
    private String rcType;

    @SerializedName("otp")
    private String otp;

    @SerializedName("sessionId")
    private String sessionId;

    @SerializedName("version")
    private String version;

    @SerializedName("arrayOfCommodity")
    private List<ArrayOfCommodityItem> arrayOfCommodity;

    @SerializedName("shopNo")
    private String shopNo;

    @SerializedName("billPrintFlag")
    private String billPrintFlag;

    @SerializedName("remarks")
    private String remarks;

    @SerializedName("distributionType")
    private String distributionType;

    /**
     * latitude and longitude are boxed Doubles, so they stay null until set. The int fields below
     * fall back to 0 instead.
     */
    @SerializedName("latitude")
    private Double latitude;

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    @SerializedName("longitude")
    private Double longitude;

    public String getEnteredUid() {
        return enteredUid;
    }

    public void setEnteredUid(String enteredUid) {
        this.enteredUid = enteredUid;
    }

    /**
     * uid and enteredUid are separate keys, and setting one leaves the other untouched.
     */
    @SerializedName("enteredUid")
    private String enteredUid;

    public int getBioFlag() {
        return bioFlag;
    }

    public void setBioFlag(int bioFlag) {
        this.bioFlag = bioFlag;
    }

    /**
     * bioFlag is a primitive int, so a request that never calls setBioFlag sends 0.
     */
    @SerializedName("bioFlag")
    private int bioFlag;

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    @SerializedName("appType")
    private String appType;

    public String getNomineeCardId() {
        return nomineeCardId;
    }

    public void setNomineeCardId(String nomineeCardId) {
        this.nomineeCardId = nomineeCardId;
    }

    @SerializedName("nomineeCardId")
    private String nomineeCardId;

    public String getNomineeName() {
        return nomineeName;
    }

    public void setNomineeName(String nomineeName) {
        this.nomineeName = nomineeName;
    }

    @SerializedName("nomineeName")
    private String nomineeName;

    public int getNomineeSlNo() {
        return nomineeSlNo;
    }

    public void setNomineeSlNo(int nomineeSlNo) {
        this.nomineeSlNo = nomineeSlNo;
    }

    @SerializedName("nomineeSlNo")
    private int nomineeSlNo;

    public String getNomineeBenId() {
        return nomineeBenId;
    }

    public void setNomineeBenId(String nomineeBenId) {
        this.nomineeBenId = nomineeBenId;
    }

    @SerializedName("nomineeBenId")
    private String nomineeBenId;

    /**
     * The nominee fields are independent of one another. Setting nomineeFlag fills none of the
     * name, card id, serial number or beneficiary id, and each needs its own setter call.
     */
    public int getNomineeFlag() {
        return nomineeFlag;
    }

    public void setNomineeFlag(int nomineeFlag) {
        this.nomineeFlag = nomineeFlag;
    }

    @SerializedName("nomineeFlag")
    private int nomineeFlag;

    public int getIntegratedAadhaarSeedingFlag() {
        return integratedAadhaarSeedingFlag;
    }

    public void setIntegratedAadhaarSeedingFlag(int integratedAadhaarSeedingFlag) {
        this.integratedAadhaarSeedingFlag = integratedAadhaarSeedingFlag;
    }

    public int getIntegratedAuthFlag() {
        return integratedAuthFlag;
    }

    public void setIntegratedAuthFlag(int integratedAuthFlag) {
        this.integratedAuthFlag = integratedAuthFlag;
    }

    /**
     * The accessor is spelled with a lower-case e after get. Gson ignores accessors, so the JSON
     * key comes only from the field annotation.
     */
    public String geteKycDevTxnId() {
        return eKycDevTxnId;
    }

    public void seteKycDevTxnId(String eKycDevTxnId) {
        this.eKycDevTxnId = eKycDevTxnId;
    }

    /**
     * Both integrated flags are primitive ints, so a request built without their setters sends 0
     * for each.
     */
    @SerializedName("integratedAadhaarSeedingFlag")
    private int integratedAadhaarSeedingFlag;

    @SerializedName("integratedAuthFlag")
    private int integratedAuthFlag;

    @SerializedName("eKycDevTxnId")
    private String eKycDevTxnId;


    /**
     * Prints the fields from orderType through bioFlag in declaration order. appType, the nominee
     * fields, the two integrated flags and eKycDevTxnId do not appear. arrayOfCommodity prints
     * through List.toString and each item's toString, and bioFlag is quoted even though it is an
     * int.
     */
    @Override
    public String toString() {
        return "PostTransactionRequest{" +
                "orderType='" + orderType + '\'' +
                ", totalPrice='" + totalPrice + '\'' +
                ", refOrderId='" + refOrderId + '\'' +
                ", memberName='" + memberName + '\'' +
                ", orderStatus='" + orderStatus + '\'' +
                ", txnType='" + txnType + '\'' +
                ", cardNo='" + cardNo + '\'' +
                ", txnDateTime='" + txnDateTime + '\'' +
                ", weekList='" + weekList + '\'' +
                ", uid='" + uid + '\'' +
                ", memberList='" + memberList + '\'' +
                ", hhdid='" + hhdid + '\'' +
                ", memberNameEn='" + memberNameEn + '\'' +
                ", memberId='" + memberId + '\'' +
                ", deviceTxnNo='" + deviceTxnNo + '\'' +
                ", txnMode='" + txnMode + '\'' +
                ", cardType='" + cardType + '\'' +
                ", rcType='" + rcType + '\'' +
                ", otp='" + otp + '\'' +
                ", sessionId='" + sessionId + '\'' +
                ", version='" + version + '\'' +
                ", arrayOfCommodity=" + arrayOfCommodity +
                ", shopNo='" + shopNo + '\'' +
                ", billPrintFlag='" + billPrintFlag + '\'' +
                ", remarks='" + remarks + '\'' +
                ", distributionType='" + distributionType + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", enteredUid='" + enteredUid + '\'' +
                ", bioFlag='" + bioFlag + '\'' +
                '}';
    }
}
