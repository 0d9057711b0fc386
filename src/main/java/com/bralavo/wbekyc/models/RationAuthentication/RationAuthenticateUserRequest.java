/*
 * Carries the fields of a user authentication request, which Gson turns into JSON under the key
 * named in each SerializedName annotation. Callers fill it through the setters and then hand it to
 * the serializer. The class does no checking or conversion of its own, and Gson reads the fields
 * directly rather than through the accessors.
 */
package com.bralavo.wbekyc.models.RationAuthentication;

import com.google.gson.annotations.SerializedName;

public class RationAuthenticateUserRequest{

	/**
	 * There are no Expose annotations, so Gson's default setup serializes every field. A String
	 * left unset stays null, and Gson omits null fields by default.
	 */
	@SerializedName("uid")
	private String uid;

	@SerializedName("envFlag")
	private String envFlag;

	/**
	 * The key is hhdId with a capital I, while RationVerifyOtpRequest uses hhdid for its household
	 * field.
	 */
	@SerializedName("hhdId")
	private String hhdId;

	@SerializedName("mobile")
	private String mobile;

	@SerializedName("sessionId")
	private String sessionId;

	@SerializedName("authType")
	private String authType;

	@SerializedName("nomineeName")
	private String nomineeName;

	@SerializedName("version")
	private String version;

	@SerializedName("uidImg")
	private String uidImg;

	@SerializedName("memberId")
	private String memberId;

	@SerializedName("cardNo")
	private String cardNo;

	@SerializedName("nomineeCardId")
	private String nomineeCardId;

	@SerializedName("uidVersion")
	private String uidVersion;

	/**
	 * This is a primitive int, so an unset value is sent as 0 rather than left out. The same holds
	 * for nomineeSlNo.
	 */
	@SerializedName("nomineeFlag")
	private int nomineeFlag;

	@SerializedName("nomineeSlNo")
	private int nomineeSlNo;

	@SerializedName("nomineeBenId")
	private String nomineeBenId;

	public void setUid(String uid){
		this.uid = uid;
	}

	public String getUid(){
		return uid;
	}

	public void setEnvFlag(String envFlag){
		this.envFlag = envFlag;
	}

	public String getEnvFlag(){
		return envFlag;
	}

	public void setHhdId(String hhdId){
		this.hhdId = hhdId;
	}

	public String getHhdId(){
		return hhdId;
	}

	public void setMobile(String mobile){
		this.mobile = mobile;
	}

	public String getMobile(){
		return mobile;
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

	public void setUidImg(String uidImg){
		this.uidImg = uidImg;
	}

	public String getUidImg(){
		return uidImg;
	}

	public void setMemberId(String memberId){
		this.memberId = memberId;
	}

	public String getMemberId(){
		return memberId;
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
	 * Lists eleven of the sixteen fields and leaves out nomineeName, nomineeCardId, nomineeFlag,
	 * nomineeSlNo and nomineeBenId. Text built from this method therefore never shows the nominee
	 * values.
	 */
	@Override
	public String toString() {
		return
				"RationAuthenticateUserRequest{" +
						"uid = '" + uid + '\'' +
						",envFlag = '" + envFlag + '\'' +
						",hhdId = '" + hhdId + '\'' +
						",mobile = '" + mobile + '\'' +
						",sessionId = '" + sessionId + '\'' +
						",authType = '" + authType + '\'' +
						",cardNo = '" + cardNo + '\'' +
						",uidVersion = '" + uidVersion + '\'' +
						",version = '" + version + '\'' +
						",uidImg = '" + uidImg + '\'' +
						",memberId = '" + memberId + '\'' +
						"}";
	}
}
