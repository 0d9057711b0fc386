/*
 * Holds the server's reply to the transaction post as read by Gson. It has two text fields and a
 * numeric result code, with getters, setters and a toString.
 */
package com.bralavo.wbekyc.models.postTransactionOtp;

import com.google.gson.annotations.SerializedName;

public class PostTransactionOtpResponse{

	@SerializedName("result")
	private String result;

	@SerializedName("response")
	private String response;

	/**
	 * Because resultCode is a primitive int, it reads 0 when the key is missing from the JSON, so
	 * a real 0 cannot be told apart from an absent code.
	 */
	@SerializedName("resultCode")
	private int resultCode;

	public void setResult(String result){
		this.result = result;
	}

	public String getResult(){
		return result;
	}

	public void setResponse(String response){
		this.response = response;
	}

	public String getResponse(){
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
			"PostTransactionOtpResponse{" + 
			"result = '" + result + '\'' + 
			",response = '" + response + '\'' + 
			",resultCode = '" + resultCode + '\'' + 
			"}";
		}
}
