/*
 * Holds one last-bill response decoded by Gson, which fills each annotated field from the JSON key
 * named in its @SerializedName. The accessors read or replace fields one at a time. Implementing
 * Parcelable lets an instance travel in an Android Parcel: writeToParcel flattens the fields in a
 * fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order. Boxed numbers go through a one-byte presence flag so that null survives the trip, and the
 * nested TransactionDetailsP list is written element by element. The six Object-typed fields are
 * never written to the parcel, so a copy rebuilt from one has them null.
 */
package com.bralavo.wbekyc.models.LastBill;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Instances come either from Gson or from CREATOR, because the only declared constructor is the
 * protected one that takes a Parcel.
 */
public class ResponseLastBill implements Parcelable {
    /**
     * Typed as Object so that any JSON shape is accepted. With Gson's default handling a number
     * arrives as Double, an object as a map and an array as a list, while null or a missing key
     * leaves the field null.
     */
    @SerializedName("District")
    @Expose
    private Object district;
    @SerializedName("Block")
    @Expose
    private Object block;
    @SerializedName("Description")
    @Expose
    private Object description;
    @SerializedName("TxnNo")
    @Expose
    private String txnNo;
    @SerializedName("ShopNo")
    @Expose
    private String shopNo;
    @SerializedName("ChildDeviceId")
    @Expose
    private String childDeviceId;
    @SerializedName("CardNo")
    @Expose
    private String cardNo;
    /**
     * Boxed so that a missing or null JSON value stays null rather than becoming 0. Code that
     * unboxes it into an int gets a NullPointerException in that case.
     */
    @SerializedName("MemberId")
    @Expose
    private Integer memberId;
    /**
     * Nullable for the same reason. In the parcel it is guarded by a flag byte, so null stays
     * distinct from 0.0.
     */
    @SerializedName("TotAmount")
    @Expose
    private Double totAmount;
    @SerializedName("SchemeCode")
    @Expose
    private Object schemeCode;
    /**
     * Kept as the raw JSON text, since this class does no date parsing, so any format check falls
     * to the code that reads it.
     */
    @SerializedName("Datetime")
    @Expose
    private String datetime;
    @SerializedName("Status")
    @Expose
    private Integer status;
    @SerializedName("SessionId")
    @Expose
    private String sessionId;
    @SerializedName("Txndatetime")
    @Expose
    private String txndatetime;
    @SerializedName("TxnType")
    @Expose
    private Integer txnType;
    @SerializedName("BillPrintFlag")
    @Expose
    private Integer billPrintFlag;
    @SerializedName("TxnMode")
    @Expose
    private String txnMode;
    @SerializedName("RefOrderId")
    @Expose
    private String refOrderId;
    @SerializedName("MembernameEng")
    @Expose
    private String membernameEng;
    @SerializedName("Membername")
    @Expose
    private String membername;
    @SerializedName("ArdNo")
    @Expose
    private String ardNo;
    @SerializedName("ArdName")
    @Expose
    private String ardName;
    @SerializedName("Uid")
    @Expose
    private String uid;
    @SerializedName("Mobile")
    @Expose
    private String mobile;
    @SerializedName("Otp")
    @Expose
    private String otp;
    @SerializedName("Txndatetime2")
    @Expose
    private String txndatetime2;
    @SerializedName("Remarks")
    @Expose
    private String remarks;
    @SerializedName("Version")
    @Expose
    private String version;
    @SerializedName("HomeFps")
    @Expose
    private String homeFps;
    /**
     * An Integer here, whereas StockSummaryModel keeps its trSeqNo as a String, so values passed
     * between the two need an explicit conversion.
     */
    @SerializedName("TrSeqNo")
    @Expose
    private Integer trSeqNo;
    /**
     * Like the other Object fields, it is filled only by Gson and is lost when the instance goes
     * through a Parcel.
     */
    @SerializedName("Id")
    @Expose
    private Object id;
    @SerializedName("MemberList")
    @Expose
    private String memberList;
    @SerializedName("WeekList")
    @Expose
    private String weekList;
    @SerializedName("CardType")
    @Expose
    private String cardType;
    @SerializedName("AadhaarResponseCode")
    @Expose
    private String aadhaarResponseCode;
    @SerializedName("RcType")
    @Expose
    private String rcType;
    @SerializedName("SaleState")
    @Expose
    private String saleState;
    @SerializedName("HomeState")
    @Expose
    private String homeState;
    @SerializedName("SaleDist")
    @Expose
    private String saleDist;
    @SerializedName("HomeDist")
    @Expose
    private String homeDist;
    @SerializedName("BioMetricType")
    @Expose
    private Object bioMetricType;
    @SerializedName("DistributionType")
    @Expose
    private String distributionType;
    /**
     * Null when the response has no coordinate. Both coordinates are parcelled as flagged doubles,
     * so a missing value does not come back as 0.0.
     */
    @SerializedName("Latitude")
    @Expose
    private Double latitude;
    @SerializedName("Longitude")
    @Expose
    private Double longitude;
    @SerializedName("PortabilityFlag")
    @Expose
    private Integer portabilityFlag;
    @SerializedName("BioFlag")
    @Expose
    private Integer bioFlag;
    @SerializedName("NomineeCardId")
    @Expose
    private String nomineeCardId;
    @SerializedName("NomineeName")
    @Expose
    private String nomineeName;
    @SerializedName("NomineeSlNo")
    @Expose
    private Integer nomineeSlNo;
    @SerializedName("NomineeFlag")
    @Expose
    private String nomineeFlag;
    @SerializedName("NomineeBenId")
    @Expose
    private String nomineeBenId;
    @SerializedName("RcNo")
    @Expose
    private String rcNo;
    @SerializedName("BenId")
    @Expose
    private String benId;
    @SerializedName("SaleFpsCode")
    @Expose
    private String saleFpsCode;
    @SerializedName("DeviceType")
    @Expose
    private String deviceType;
    /**
     * Stays null when the JSON lacks this key. A null list comes back from a parcel as null, and
     * an empty list comes back as an empty list.
     */
    @SerializedName("TransactionDetailsP")
    @Expose
    private List<TransactionDetailsP> transactionDetailsP = null;

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. The Parcel carries no field
     * names, so one read out of step shifts every later value. Each boxed number is preceded by a
     * flag byte: 0 means null with no value following, and any other value means the int or double
     * comes next. For example, memberId 42 is stored as byte 1 then int 42 and reads back as 42,
     * while a null memberId is stored as the single byte 0, so the next read goes straight to
     * totAmount's flag.
     */
    protected ResponseLastBill(Parcel in) {
        // No Object-typed field is read here, matching writeToParcel, so district, block,
        // description, schemeCode, id and bioMetricType keep their null default.
        txnNo = in.readString();
        shopNo = in.readString();
        childDeviceId = in.readString();
        cardNo = in.readString();
        if (in.readByte() == 0) {
            memberId = null;
        } else {
            memberId = in.readInt();
        }
        if (in.readByte() == 0) {
            totAmount = null;
        } else {
            totAmount = in.readDouble();
        }
        datetime = in.readString();
        if (in.readByte() == 0) {
            status = null;
        } else {
            status = in.readInt();
        }
        sessionId = in.readString();
        txndatetime = in.readString();
        if (in.readByte() == 0) {
            txnType = null;
        } else {
            txnType = in.readInt();
        }
        if (in.readByte() == 0) {
            billPrintFlag = null;
        } else {
            billPrintFlag = in.readInt();
        }
        txnMode = in.readString();
        refOrderId = in.readString();
        membernameEng = in.readString();
        membername = in.readString();
        ardNo = in.readString();
        ardName = in.readString();
        uid = in.readString();
        mobile = in.readString();
        otp = in.readString();
        txndatetime2 = in.readString();
        remarks = in.readString();
        version = in.readString();
        homeFps = in.readString();
        // trSeqNo's flag sits between homeFps and memberList, the same place it has in
        // writeToParcel. Moving either side alone misreads every later field.
        if (in.readByte() == 0) {
            trSeqNo = null;
        } else {
            trSeqNo = in.readInt();
        }
        memberList = in.readString();
        weekList = in.readString();
        cardType = in.readString();
        aadhaarResponseCode = in.readString();
        rcType = in.readString();
        saleState = in.readString();
        homeState = in.readString();
        saleDist = in.readString();
        homeDist = in.readString();
        distributionType = in.readString();
        // Latitude and longitude are read with readDouble. Reading either with readInt would
        // consume four bytes instead of eight and desynchronise everything after it.
        if (in.readByte() == 0) {
            latitude = null;
        } else {
            latitude = in.readDouble();
        }
        if (in.readByte() == 0) {
            longitude = null;
        } else {
            longitude = in.readDouble();
        }
        if (in.readByte() == 0) {
            portabilityFlag = null;
        } else {
            portabilityFlag = in.readInt();
        }
        if (in.readByte() == 0) {
            bioFlag = null;
        } else {
            bioFlag = in.readInt();
        }
        nomineeCardId = in.readString();
        nomineeName = in.readString();
        if (in.readByte() == 0) {
            nomineeSlNo = null;
        } else {
            nomineeSlNo = in.readInt();
        }
        nomineeFlag = in.readString();
        nomineeBenId = in.readString();
        rcNo = in.readString();
        benId = in.readString();
        saleFpsCode = in.readString();
        deviceType = in.readString();
        // Rebuilds each element through TransactionDetailsP.CREATOR. A count of -1, which
        // writeTypedList writes for a null list, makes this return null.
        transactionDetailsP = in.createTypedArrayList(TransactionDetailsP.CREATOR);
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparcelling, so renaming
     * or removing it stops instances from being read back out of a Parcel or Bundle.
     */
    public static final Creator<ResponseLastBill> CREATOR = new Creator<ResponseLastBill>() {
        @Override
        public ResponseLastBill createFromParcel(Parcel in) {
            return new ResponseLastBill(in);
        }

        @Override
        public ResponseLastBill[] newArray(int size) {
            return new ResponseLastBill[size];
        }
    };

    /**
     * Returns whatever Gson stored, so callers must check the runtime type before casting. After a
     * parcel round trip the value is null.
     */
    public Object getDistrict() {
        return district;
    }

    public void setDistrict(Object district) {
        this.district = district;
    }

    public Object getBlock() {
        return block;
    }

    public void setBlock(Object block) {
        this.block = block;
    }

    public Object getDescription() {
        return description;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    public String getTxnNo() {
        return txnNo;
    }

    public void setTxnNo(String txnNo) {
        this.txnNo = txnNo;
    }

    public String getShopNo() {
        return shopNo;
    }

    public void setShopNo(String shopNo) {
        this.shopNo = shopNo;
    }

    public String getChildDeviceId() {
        return childDeviceId;
    }

    public void setChildDeviceId(String childDeviceId) {
        this.childDeviceId = childDeviceId;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    /**
     * May return null, either when the JSON lacked the key or after a parcel that recorded the
     * flag byte 0.
     */
    public Integer getMemberId() {
        return memberId;
    }

    public void setMemberId(Integer memberId) {
        this.memberId = memberId;
    }

    public Double getTotAmount() {
        return totAmount;
    }

    public void setTotAmount(Double totAmount) {
        this.totAmount = totAmount;
    }

    public Object getSchemeCode() {
        return schemeCode;
    }

    public void setSchemeCode(Object schemeCode) {
        this.schemeCode = schemeCode;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getTxndatetime() {
        return txndatetime;
    }

    public void setTxndatetime(String txndatetime) {
        this.txndatetime = txndatetime;
    }

    public Integer getTxnType() {
        return txnType;
    }

    public void setTxnType(Integer txnType) {
        this.txnType = txnType;
    }

    public Integer getBillPrintFlag() {
        return billPrintFlag;
    }

    public void setBillPrintFlag(Integer billPrintFlag) {
        this.billPrintFlag = billPrintFlag;
    }

    public String getTxnMode() {
        return txnMode;
    }

    public void setTxnMode(String txnMode) {
        this.txnMode = txnMode;
    }

    public String getRefOrderId() {
        return refOrderId;
    }

    public void setRefOrderId(String refOrderId) {
        this.refOrderId = refOrderId;
    }

    public String getMembernameEng() {
        return membernameEng;
    }

    public void setMembernameEng(String membernameEng) {
        this.membernameEng = membernameEng;
    }

    public String getMembername() {
        return membername;
    }

    public void setMembername(String membername) {
        this.membername = membername;
    }

    public String getArdNo() {
        return ardNo;
    }

    public void setArdNo(String ardNo) {
        this.ardNo = ardNo;
    }

    public String getArdName() {
        return ardName;
    }

    public void setArdName(String ardName) {
        this.ardName = ardName;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getTxndatetime2() {
        return txndatetime2;
    }

    public void setTxndatetime2(String txndatetime2) {
        this.txndatetime2 = txndatetime2;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getHomeFps() {
        return homeFps;
    }

    public void setHomeFps(String homeFps) {
        this.homeFps = homeFps;
    }

    public Integer getTrSeqNo() {
        return trSeqNo;
    }

    public void setTrSeqNo(Integer trSeqNo) {
        this.trSeqNo = trSeqNo;
    }

    public Object getId() {
        return id;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public String getMemberList() {
        return memberList;
    }

    public void setMemberList(String memberList) {
        this.memberList = memberList;
    }

    public String getWeekList() {
        return weekList;
    }

    public void setWeekList(String weekList) {
        this.weekList = weekList;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getAadhaarResponseCode() {
        return aadhaarResponseCode;
    }

    public void setAadhaarResponseCode(String aadhaarResponseCode) {
        this.aadhaarResponseCode = aadhaarResponseCode;
    }

    public String getRcType() {
        return rcType;
    }

    public void setRcType(String rcType) {
        this.rcType = rcType;
    }

    public String getSaleState() {
        return saleState;
    }

    public void setSaleState(String saleState) {
        this.saleState = saleState;
    }

    public String getHomeState() {
        return homeState;
    }

    public void setHomeState(String homeState) {
        this.homeState = homeState;
    }

    public String getSaleDist() {
        return saleDist;
    }

    public void setSaleDist(String saleDist) {
        this.saleDist = saleDist;
    }

    public String getHomeDist() {
        return homeDist;
    }

    public void setHomeDist(String homeDist) {
        this.homeDist = homeDist;
    }

    /**
     * Gson's value or null, as with the other Object getters; this field is also dropped by
     * writeToParcel.
     */
    public Object getBioMetricType() {
        return bioMetricType;
    }

    public void setBioMetricType(Object bioMetricType) {
        this.bioMetricType = bioMetricType;
    }

    public String getDistributionType() {
        return distributionType;
    }

    public void setDistributionType(String distributionType) {
        this.distributionType = distributionType;
    }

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

    public Integer getPortabilityFlag() {
        return portabilityFlag;
    }

    public void setPortabilityFlag(Integer portabilityFlag) {
        this.portabilityFlag = portabilityFlag;
    }

    public Integer getBioFlag() {
        return bioFlag;
    }

    public void setBioFlag(Integer bioFlag) {
        this.bioFlag = bioFlag;
    }

    public String getNomineeCardId() {
        return nomineeCardId;
    }

    public void setNomineeCardId(String nomineeCardId) {
        this.nomineeCardId = nomineeCardId;
    }

    public String getNomineeName() {
        return nomineeName;
    }

    public void setNomineeName(String nomineeName) {
        this.nomineeName = nomineeName;
    }

    public Integer getNomineeSlNo() {
        return nomineeSlNo;
    }

    public void setNomineeSlNo(Integer nomineeSlNo) {
        this.nomineeSlNo = nomineeSlNo;
    }

    public String getNomineeFlag() {
        return nomineeFlag;
    }

    public void setNomineeFlag(String nomineeFlag) {
        this.nomineeFlag = nomineeFlag;
    }

    public String getNomineeBenId() {
        return nomineeBenId;
    }

    public void setNomineeBenId(String nomineeBenId) {
        this.nomineeBenId = nomineeBenId;
    }

    public String getRcNo() {
        return rcNo;
    }

    public void setRcNo(String rcNo) {
        this.rcNo = rcNo;
    }

    public String getBenId() {
        return benId;
    }

    public void setBenId(String benId) {
        this.benId = benId;
    }

    public String getSaleFpsCode() {
        return saleFpsCode;
    }

    public void setSaleFpsCode(String saleFpsCode) {
        this.saleFpsCode = saleFpsCode;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * May return null rather than an empty list, both after Gson when the key is absent and after
     * a parcel round trip of a null list.
     */
    public List<TransactionDetailsP> getTransactionDetailsP() {
        return transactionDetailsP;
    }

    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * show through getTransactionDetailsP.
     */
    public void setTransactionDetailsP(List<TransactionDetailsP> transactionDetailsP) {
        this.transactionDetailsP = transactionDetailsP;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings go straight to writeString, which records null by itself, so unlike the boxed
        // numbers below they need no flag byte.
        dest.writeString(txnNo);
        dest.writeString(shopNo);
        dest.writeString(childDeviceId);
        dest.writeString(cardNo);
        // Presence flag: a lone byte 0 for null, otherwise byte 1 followed by the unboxed int.
        // Writing the int without the flag would make the constructor take its first byte as the
        // flag.
        if (memberId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(memberId);
        }
        // Same pattern for a Double: totAmount 125.5 is written as byte 1 followed by the double
        // 125.5, and null is written as just byte 0.
        if (totAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(totAmount);
        }
        dest.writeString(datetime);
        if (status == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(status);
        }
        dest.writeString(sessionId);
        dest.writeString(txndatetime);
        if (txnType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(txnType);
        }
        if (billPrintFlag == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(billPrintFlag);
        }
        dest.writeString(txnMode);
        dest.writeString(refOrderId);
        dest.writeString(membernameEng);
        dest.writeString(membername);
        dest.writeString(ardNo);
        dest.writeString(ardName);
        dest.writeString(uid);
        dest.writeString(mobile);
        dest.writeString(otp);
        dest.writeString(txndatetime2);
        dest.writeString(remarks);
        dest.writeString(version);
        dest.writeString(homeFps);
        if (trSeqNo == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(trSeqNo);
        }
        dest.writeString(memberList);
        dest.writeString(weekList);
        dest.writeString(cardType);
        dest.writeString(aadhaarResponseCode);
        dest.writeString(rcType);
        dest.writeString(saleState);
        dest.writeString(homeState);
        dest.writeString(saleDist);
        dest.writeString(homeDist);
        // distributionType is the last string before the four flagged numbers. A field inserted
        // here must also be read at this exact point in the constructor.
        dest.writeString(distributionType);
        if (latitude == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(latitude);
        }
        if (longitude == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(longitude);
        }
        if (portabilityFlag == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(portabilityFlag);
        }
        if (bioFlag == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(bioFlag);
        }
        dest.writeString(nomineeCardId);
        dest.writeString(nomineeName);
        if (nomineeSlNo == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(nomineeSlNo);
        }
        dest.writeString(nomineeFlag);
        dest.writeString(nomineeBenId);
        dest.writeString(rcNo);
        dest.writeString(benId);
        dest.writeString(saleFpsCode);
        dest.writeString(deviceType);
        // Writes the element count followed by each element through its own writeToParcel, or -1
        // alone when the list is null.
        dest.writeTypedList(transactionDetailsP);
    }
}
