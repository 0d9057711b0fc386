/*
 * Parcelable record of one member: names, ids, card number and type, agent, dealer, session and
 * status values. It is filled through setters and moved between Android components as a Parcel.
 * writeToParcel flattens the fields and CREATOR rebuilds them through the protected Parcel
 * constructor, so those two must use the same sequence. Several setters are aliases that write the
 * same field under another name or parameter type.
 */
package com.bralavo.wbekyc.models;

import android.os.Parcel;
import android.os.Parcelable;

public class MemberModel implements Parcelable {
    /**
     * This field has no access modifier, unlike the others, so classes in this package can read
     * and write it directly without going through the setters.
     */
    int slno;
    private String relation;
    private String membernameEng;
    private String beneficiaryId;
    private String ratioinCardNo;
    private String cardId;
    private String aadhaarStatus;
    private String agentCode;
    private String uidRefNo;
    private String mobileNo;
    private int memberNameMatchWithAadhaarFlag;
    private int memberStatus;
    private String cardType;
    private String dealerCode;
    private String sessionId;
    private String uid;
    private String benDuareSarkarId;
    private String mobileStatus;

    /**
     * Reads in writeToParcel's order, not in declaration order. Here dealerCode, sessionId, uid
     * and mobileStatus come before cardType and benDuareSarkarId, although cardType and
     * benDuareSarkarId are declared earlier. Following the declarations instead would put every
     * later String into the wrong field.
     */
    protected MemberModel(Parcel in) {
        slno = in.readInt();
        relation = in.readString();
        membernameEng = in.readString();
        beneficiaryId = in.readString();
        ratioinCardNo = in.readString();
        cardId = in.readString();
        aadhaarStatus = in.readString();
        agentCode = in.readString();
        uidRefNo = in.readString();
        mobileNo = in.readString();
        memberNameMatchWithAadhaarFlag = in.readInt();
        memberStatus = in.readInt();
        dealerCode = in.readString();
        sessionId = in.readString();
        uid = in.readString();
        mobileStatus = in.readString();
        cardType = in.readString();
        benDuareSarkarId = in.readString();
    }

    /**
     * Leaves both int fields at 0 and every String null. Parcel.writeString accepts null and
     * readString gives it back, so a partly filled member still survives a parcel round trip.
     */
    public MemberModel() {
    }

    /**
     * Android looks up this public static final field by the name CREATOR when unparcelling.
     * createFromParcel hands the Parcel to the protected constructor, and newArray only allocates
     * an empty typed array of the requested size.
     */
    public static final Creator<MemberModel> CREATOR = new Creator<MemberModel>() {
        @Override
        public MemberModel createFromParcel(Parcel in) {
            return new MemberModel(in);
        }

        @Override
        public MemberModel[] newArray(int size) {
            return new MemberModel[size];
        }
    };

    public int getSlno() {
        return slno;
    }

    public void setSlno(int slno) {
        this.slno = slno;
    }

    /**
     * Parses the text into the int field. Integer.parseInt throws NumberFormatException for null,
     * empty, padded or non-numeric text and for values outside the int range. For example, "12"
     * stores 12, but " 12" or "12a" throws and leaves slno unchanged.
     */
    public void setSlno(String slno) {
        this.slno = Integer.parseInt(slno);
    }

    /**
     * Has the same effect as setSlno(int): both assign slno directly.
     */
    public void setSerialNo(int serialNo) {
        this.slno = serialNo;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getMembernameEng() {
        return membernameEng;
    }

    public void setMembernameEng(String membernameEng) {
        this.membernameEng = membernameEng;
    }

    public String getBeneficiaryId() {
        return beneficiaryId;
    }

    public void setBeneficiaryId(String beneficiaryId) {
        this.beneficiaryId = beneficiaryId;
    }

    public String getRatioinCardNo() {
        return ratioinCardNo;
    }

    public void setRatioinCardNo(String ratioinCardNo) {
        this.ratioinCardNo = ratioinCardNo;
    }

    /**
     * Alias of setRatioinCardNo. Both assign ratioinCardNo, so whichever setter runs last decides
     * the stored value.
     */
    public void setCardNo(String cardNo) {
        this.ratioinCardNo = cardNo;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getAadhaarStatus() {
        return aadhaarStatus;
    }

    public void setAadhaarStatus(String aadhaarStatus) {
        this.aadhaarStatus = aadhaarStatus;
    }

    public String getAgentCode() {
        return agentCode;
    }

    public void setAgentCode(String agentCode) {
        this.agentCode = agentCode;
    }

    public String getUidRefNo() {
        return uidRefNo;
    }

    public void setUidRefNo(String uidRefNo) {
        this.uidRefNo = uidRefNo;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    /**
     * Stored and parcelled as a raw int, like memberStatus. Nothing here limits its values, and a
     * member that was never set reads 0.
     */
    public int getMemberNameMatchWithAadhaarFlag() {
        return memberNameMatchWithAadhaarFlag;
    }

    public void setMemberNameMatchWithAadhaarFlag(int memberNameMatchWithAadhaarFlag) {
        this.memberNameMatchWithAadhaarFlag = memberNameMatchWithAadhaarFlag;
    }

    public int getMemberStatus() {
        return memberStatus;
    }

    public void setMemberStatus(int memberStatus) {
        this.memberStatus = memberStatus;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getMobileStatus() {
        return mobileStatus;
    }

    public void setMobileStatus(String mobileStatus) {
        this.mobileStatus = mobileStatus;
    }

    public String getBenDuareSarkarId() {
        return benDuareSarkarId;
    }

    public void setBenDuareSarkarId(String benDuareSarkarId) {
        this.benDuareSarkarId = benDuareSarkarId;
    }

    @Override
    public int describeContents() {
        // Returns zero because the parcel holds only ints and Strings, with no file descriptors.
        return 0;
    }

    /**
     * Writes must keep the same sequence and types as the Parcel constructor: an int first, then
     * nine Strings, two ints, and six Strings. A new field has to be added at the same position
     * in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(slno);
        dest.writeString(relation);
        dest.writeString(membernameEng);
        dest.writeString(beneficiaryId);
        dest.writeString(ratioinCardNo);
        dest.writeString(cardId);
        dest.writeString(aadhaarStatus);
        dest.writeString(agentCode);
        dest.writeString(uidRefNo);
        dest.writeString(mobileNo);
        dest.writeInt(memberNameMatchWithAadhaarFlag);
        dest.writeInt(memberStatus);
        dest.writeString(dealerCode);
        dest.writeString(sessionId);
        dest.writeString(uid);
        dest.writeString(mobileStatus);
        dest.writeString(cardType);
        dest.writeString(benDuareSarkarId);
    }

    @Override
    public String toString() {
        // Lists every field except benDuareSarkarId, so that id never appears in the returned
        // text.
        return "MemberModel{" +
                "slno=" + slno +
                ", relation='" + relation + '\'' +
                ", membernameEng='" + membernameEng + '\'' +
                ", beneficiaryId='" + beneficiaryId + '\'' +
                ", ratioinCardNo='" + ratioinCardNo + '\'' +
                ", cardId='" + cardId + '\'' +
                ", aadhaarStatus='" + aadhaarStatus + '\'' +
                ", agentCode='" + agentCode + '\'' +
                ", uidRefNo='" + uidRefNo + '\'' +
                ", mobileNo='" + mobileNo + '\'' +
                ", memberNameMatchWithAadhaarFlag=" + memberNameMatchWithAadhaarFlag +
                ", memberStatus=" + memberStatus +
                ", cardType='" + cardType + '\'' +
                ", dealerCode='" + dealerCode + '\'' +
                ", sessionId='" + sessionId + '\'' +
                ", uid='" + uid + '\'' +
                ", mobileStatus='" + mobileStatus + '\'' +
                '}';
    }
}
