/*
 * Holds the claims of a decoded login token, as Gson maps them from the token's JSON payload. The
 * keys sub, iss, aud, exp and jti are the registered JWT claim names. The remaining keys carry
 * app-specific values such as device ids, an office id, a shop name, an allotment month, two URLs
 * and several flags, all held as strings. This class neither decodes nor checks the token. A
 * caller must first extract the payload JSON and then map it here, and the values reflect only
 * that one decoding.
 */
package com.bralavo.wbekyc.models.RationCardHolderLogin;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("ALL")
public class RationLoginTokenDecoded {

    public void setSub(String sub) {
        this.sub = sub;
    }

    public String getSub() {
        return sub;
    }

    public void setHttpSchemasXmlsoapOrgWs200505IdentityClaimsNameidentifier(String httpSchemasXmlsoapOrgWs200505IdentityClaimsNameidentifier) {
        this.httpSchemasXmlsoapOrgWs200505IdentityClaimsNameidentifier = httpSchemasXmlsoapOrgWs200505IdentityClaimsNameidentifier;
    }

    public String getHttpSchemasXmlsoapOrgWs200505IdentityClaimsNameidentifier() {
        return httpSchemasXmlsoapOrgWs200505IdentityClaimsNameidentifier;
    }

    public void setRemoteIPAddress(String remoteIPAddress){
        this.remoteIPAddress = remoteIPAddress;
    }

    public String getRemoteIPAddress(){
        return remoteIPAddress;
    }

    public void setDeviceId(String deviceId){
        this.deviceId = deviceId;
    }

    public String getDeviceId(){
        return deviceId;
    }

    public void setIss(String iss){
        this.iss = iss;
    }

    public String getIss(){
        return iss;
    }

    public void setParentDeviceId(String parentDeviceId){
        this.parentDeviceId = parentDeviceId;
    }

    public String getParentDeviceId(){
        return parentDeviceId;
    }

    public void setOfficeId(String officeId){
        this.officeId = officeId;
    }

    public String getOfficeId(){
        return officeId;
    }

    public void setShopName(String shopName){
        this.shopName = shopName;
    }

    public String getShopName(){
        return shopName;
    }

    public void setENVURL(String eNVURL){
        this.eNVURL = eNVURL;
    }

    public String getENVURL(){
        return eNVURL;
    }

    public void setAAYFLAG(String aAYFLAG){
        this.aAYFLAG = aAYFLAG;
    }

    public String getAAYFLAG(){
        return aAYFLAG;
    }

    public void setAud(String aud){
        this.aud = aud;
    }

    public String getAud(){
        return aud;
    }

    public void setUniqueName(String uniqueName){
        this.uniqueName = uniqueName;
    }

    public String getUniqueName(){
        return uniqueName;
    }

    public void setPassword(String password){
        this.password = password;
    }

    public String getPassword(){
        return password;
    }

    public void setEKycUrl(String eKycUrl){
        this.eKycUrl = eKycUrl;
    }

    public String getEKycUrl(){
        return eKycUrl;
    }

    public void setAllotmentMonth(String allotmentMonth){
        this.allotmentMonth = allotmentMonth;
    }

    public String getAllotmentMonth(){
        return allotmentMonth;
    }

    public void setOnlineFlag(String onlineFlag){
        this.onlineFlag = onlineFlag;
    }

    public String getOnlineFlag(){
        return onlineFlag;
    }

    public void setChildDeviceId(String childDeviceId){
        this.childDeviceId = childDeviceId;
    }

    public String getChildDeviceId(){
        return childDeviceId;
    }

    public void setExp(int exp){
        this.exp = exp;
    }

    public int getExp(){
        return exp;
    }

    public void setJti(String jti){
        this.jti = jti;
    }

    public String getJti(){
        return jti;
    }

    public String getDuareRationFlag() {
        return duareRationFlag;
    }

    public void setDuareRationFlag(String duareRationFlag) {
        this.duareRationFlag = duareRationFlag;
    }

    /**
     * The JSON keys mix casing styles, such as sub, RemoteIPAddress, shop_name and ENV_URL. Gson
     * compares SerializedName keys case-sensitively, so each key must match the payload exactly.
     */
    @SerializedName("sub")
    private String sub;

    /**
     * This key is a full URI-style claim name rather than a short word. Gson accepts any string as
     * a key, so it maps as written, and the long Java field name is only a spelling of it.
     */
    @SerializedName("http://schemas.xmlsoap.org/ws/2005/05/identity/claims/nameidentifier")
    private String httpSchemasXmlsoapOrgWs200505IdentityClaimsNameidentifier;

    @SerializedName("RemoteIPAddress")
    private String remoteIPAddress;

    @SerializedName("DeviceId")
    private String deviceId;

    @SerializedName("iss")
    private String iss;

    @SerializedName("ParentDeviceId")
    private String parentDeviceId;

    @SerializedName("OfficeId")
    private String officeId;

    @SerializedName("shop_name")
    private String shopName;

    /**
     * eNVURL and eKycUrl are raw strings, so any parsing into a URL happens where they are used.
     */
    @SerializedName("ENV_URL")
    private String eNVURL;

    /**
     * AAY_FLAG, OnlineFlag and DuareRationFlag are strings, not booleans, so any test against them
     * compares text values.
     */
    @SerializedName("AAY_FLAG")
    private String aAYFLAG;

    @SerializedName("aud")
    private String aud;

    @SerializedName("unique_name")
    private String uniqueName;

    @SerializedName("password")
    private String password;

    @SerializedName("eKycUrl")
    private String eKycUrl;

    @SerializedName("AllotmentMonth")
    private String allotmentMonth;

    @SerializedName("OnlineFlag")
    private String onlineFlag;

    @SerializedName("ChildDeviceId")
    private String childDeviceId;

    @SerializedName("DuareRationFlag")
    private String duareRationFlag;

    /**
     * exp is the only numeric claim. Under the JWT convention it counts whole seconds since the
     * Unix epoch. A millisecond clock therefore needs dividing by 1000 before comparison: a clock
     * value of 12345000 ms compares as 12345.
     */
    @SerializedName("exp")
    private int exp;

    @SerializedName("jti")
    private String jti;

    /**
     * Most labels follow the field names, but a few use JSON-style spellings: shop_name, eNV_URL,
     * aAY_FLAG and unique_name. The text is therefore neither the exact JSON keys nor purely the
     * field names.
     */
    @Override
    public String toString() {
        return "RationLoginTokenDecoded{" +
                "sub = '" + sub + '\'' +
                ",http://schemas.xmlsoap.org/ws/2005/05/identity/claims/nameidentifier = '" + httpSchemasXmlsoapOrgWs200505IdentityClaimsNameidentifier + '\'' +
                ",remoteIPAddress = '" + remoteIPAddress + '\'' +
                ",deviceId = '" + deviceId + '\'' +
                ",iss = '" + iss + '\'' +
                ",parentDeviceId = '" + parentDeviceId + '\'' +
                ",officeId = '" + officeId + '\'' +
                ",shop_name = '" + shopName + '\'' +
                ",eNV_URL = '" + eNVURL + '\'' +
                ",aAY_FLAG = '" + aAYFLAG + '\'' +
                ",aud = '" + aud + '\'' +
                ",unique_name = '" + uniqueName + '\'' +
                ",password = '" + password + '\'' +
                ",eKycUrl = '" + eKycUrl + '\'' +
                ",allotmentMonth = '" + allotmentMonth + '\'' +
                ",onlineFlag = '" + onlineFlag + '\'' +
                ",childDeviceId = '" + childDeviceId + '\'' +
                ",exp = '" + exp + '\'' +
                ",jti = '" + jti + '\'' +
                "}";
    }
}
