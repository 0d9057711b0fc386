/*
 * Carries the fields of an OTP verification request, which Gson serializes to JSON under the key
 * in each SerializedName annotation. It repeats most of the identifying fields of
 * RationAuthenticateUserRequest and adds otp, shopNo, aadharCardNo and txnDateTime. Callers set
 * the values and pass the object to the serializer, and nothing here validates or transforms them.
 */
package com.bralavo.wbekyc.models.RationAuthentication;

import com.google.gson.annotations.SerializedName;

public class RationVerifyOtpRequest{

	/**
	 * The key is all lower case, hhdid, unlike the hhdId key in RationAuthenticateUserRequest.
	 * Renaming either key changes the JSON the server receives.
	 */
	@SerializedName("hhdid")
	private String hhdid;

	@SerializedName("mobile")
	private String mobile;

	@SerializedName("sessionId")
	private String sessionId;

	@SerializedName("authType")
	private String authType;

	@SerializedName("nomineeCardId")
	private String nomineeCardId;

	/**
	 * Kept as a String, so leading zeros in the code survive serialization unchanged.
	 */
	@SerializedName("otp")
	private String otp;

	@SerializedName("version")
	private String version;

	@SerializedName("shopNo")
	private String shopNo;

	@SerializedName("memberId")
	private String memberId;

	@SerializedName("aadharCardNo")
	private String aadharCardNo;

	@SerializedName("cardNo")
	private String cardNo;

	@SerializedName("nomineeName")
	private String nomineeName;

	@SerializedName("uidVersion")
	private String uidVersion;

	/**
	 * Primitive int fields such as this one and nomineeFlag default to 0. They are always present
	 * in the JSON, even when never set.
	 */
	@SerializedName("nomineeSlNo")
	private int nomineeSlNo;

	@SerializedName("nomineeBenId")
	private String nomineeBenId;

	@SerializedName("nomineeFlag")
	private int nomineeFlag;

	/**
	 * The value is sent as the raw string the caller supplies. No date format is applied or
	 * checked here.
	 */
	@SerializedName("txnDateTime")
	private String txnDateTime;

	public void setHhdid(String hhdid){
		this.hhdid = hhdid;
	}

	public String getHhdid(){
		return hhdid;
	}

	public void setMobile(String mobile){
		this.mobile = mobile;
	}

	public String getMobile(){
		return mobile;
	}

	public void setOtp(String otp){
		this.otp = otp;
	}

	public String getOtp(){
		return otp;
	}

	public void setSessionId(String sessionId){
		this.sessionId = sessionId;
	}

	public String getSessionId(){
		return sessionId;
	}

	public void setAuthType(String authType){
		this.authType = authType;
	}

	public String getAuthType(){
		return authType;
	}

	public void setCardNo(String cardNo){
		this.cardNo = cardNo;
	}

	public String getCardNo(){
		return cardNo;
	}

	public void setShopNo(String shopNo){
		this.shopNo = shopNo;
	}

	public String getShopNo(){
		return shopNo;
	}

	public void setUidVersion(String uidVersion){
		this.uidVersion = uidVersion;
	}

	public String getUidVersion(){
		return uidVersion;
	}

	public void setVersion(String version){
		this.version = version;
	}

	public String getVersion(){
		return version;
	}

	public void setTxnDateTime(String txnDateTime){
		this.txnDateTime = txnDateTime;
	}

	public String getTxnDateTime(){
		return txnDateTime;
	}

	public void setMemberId(String memberId){
		this.memberId = memberId;
	}

	public String getMemberId(){
		return memberId;
	}

	public String getAadharCardNo() {
		return aadharCardNo;
	}

	public void setAadharCardNo(String aadharCardNo) {
		this.aadharCardNo = aadharCardNo;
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

	public int getNomineeSlNo() {
		return nomineeSlNo;
	}

	public void setNomineeSlNo(int nomineeSlNo) {
		this.nomineeSlNo = nomineeSlNo;
	}

	public String getNomineeBenId() {
		return nomineeBenId;
	}

	public void setNomineeBenId(String nomineeBenId) {
		this.nomineeBenId = nomineeBenId;
	}

	public int getNomineeFlag() {
		return nomineeFlag;
	}

	public void setNomineeFlag(int nomineeFlag) {
		this.nomineeFlag = nomineeFlag;
	}

	/**
	 * Lists eleven of the seventeen fields and leaves out aadharCardNo and the five nominee
	 * fields. A value added to the request does not appear in this output unless it is appended
	 * here as well.
	 */
	@Override
 	public String toString(){
		return 
			"RationVerifyOtpRequest{" +
			"hhdid = '" + hhdid + '\'' + 
			",mobile = '" + mobile + '\'' + 
			",otp = '" + otp + '\'' + 
			",sessionId = '" + sessionId + '\'' + 
			",authType = '" + authType + '\'' + 
			",cardNo = '" + cardNo + '\'' + 
			",shopNo = '" + shopNo + '\'' + 
			",uidVersion = '" + uidVersion + '\'' + 
			",version = '" + version + '\'' + 
			",txnDateTime = '" + txnDateTime + '\'' + 
			",memberId = '" + memberId + '\'' + 
			"}";
		}
}
