/*
 * Models the server's reply to a transaction post as Gson maps it: a result string, a response
 * string and an int resultCode. resultCode reads as 0 when its key is missing.
 */
package com.bralavo.wbekyc.models.postTransaction;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("ALL")
public class PostTransactionResponse{

	@SerializedName("result")
	private String result;

	@SerializedName("response")
	private String response;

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

	/**
	 * Prints all three fields and quotes resultCode like the strings.
	 */
	@Override
 	public String toString(){
		return 
			"PostTransactionResponse{" + 
			"result = '" + result + '\'' + 
			",response = '" + response + '\'' + 
			",resultCode = '" + resultCode + '\'' + 
			"}";
		}
}
