/*
 * Payload object holding week info, family members, entitlement rows, a session id and a String
 * under "excludedItemsFromServer". Each list stays null when its key is missing, so readers must
 * check before iterating.
 */
package com.bralavo.wbekyc.models.RationCardHolderFamilyInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Response {

	@SerializedName("weekInfo")
	private List<WeekInfoItem> weekInfo;

	@SerializedName("members")
	private List<MembersItem> members;

	@SerializedName("sessionID")
	private String sessionID;

	@SerializedName("memberEntitlementDetails")
	private List<MemberEntitlementDetailsItem> memberEntitlementDetails;
	/**
	 * Package-private with no access modifier, unlike the other fields, and left out of toString.
	 */
	@SerializedName("excludedItemsFromServer")
	String excludedItemsFromServer;

	public void setWeekInfo(List<WeekInfoItem> weekInfo){
		this.weekInfo = weekInfo;
	}

	public List<WeekInfoItem> getWeekInfo(){
		return weekInfo;
	}

	public void setMembers(List<MembersItem> members){
		this.members = members;
	}

	public List<MembersItem> getMembers(){
		return members;
	}

	public void setSessionID(String sessionID){
		this.sessionID = sessionID;
	}

	public String getSessionID(){
		return sessionID;
	}

	public void setMemberEntitlementDetails(List<MemberEntitlementDetailsItem> memberEntitlementDetails){
		this.memberEntitlementDetails = memberEntitlementDetails;
	}

	public List<MemberEntitlementDetailsItem> getMemberEntitlementDetails(){
		return memberEntitlementDetails;
	}

	public String getExcludedItemsFromServer() {
		return excludedItemsFromServer;
	}

	public void setExcludedItemsFromServer(String excludedItemsFromServer) {
		this.excludedItemsFromServer = excludedItemsFromServer;
	}

	/**
	 * Concatenating each list calls the toString of every item, so a logged Response shows each
	 * member only up to age, plus every entitlement and week row.
	 */
	@Override
	public String toString(){
		return 
			"Response{" + 
			"weekInfo = '" + weekInfo + '\'' + 
			",members = '" + members + '\'' + 
			",sessionID = '" + sessionID + '\'' + 
			",memberEntitlementDetails = '" + memberEntitlementDetails + '\'' + 
			"}";
		}
}
