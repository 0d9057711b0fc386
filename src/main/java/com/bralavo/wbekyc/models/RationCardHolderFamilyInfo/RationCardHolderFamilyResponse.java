/*
 * Gson envelope holding result, resultCode and a nested Response object under "response".
 */
package com.bralavo.wbekyc.models.RationCardHolderFamilyInfo;

import com.google.gson.annotations.SerializedName;

public class RationCardHolderFamilyResponse {

	@SerializedName("result")
	private String result;

	/**
	 * Here "response" must be a JSON object, but the same key is an array in
	 * DuplicateCardDataModel. Gson throws if a payload is parsed with the class built for the
	 * other shape.
	 */
	@SerializedName("response")
	private Response response;

	@SerializedName("resultCode")
	private int resultCode;

	public void setResult(String result){
		this.result = result;
	}

	public String getResult(){
		return result;
	}

	public void setResponse(Response response){
		this.response = response;
	}

	public Response getResponse(){
		return response;
	}

	public void setResultCode(int resultCode){
		this.resultCode = resultCode;
	}

	public int getResultCode(){
		return resultCode;
	}

	@Override
	public String toString(){
		return
				"RationCardHolderFamilyResponse{" +
						"result = '" + result + '\'' +
						",response = '" + response + '\'' +
						",resultCode = '" + resultCode + '\'' +
						"}";
	}
}
