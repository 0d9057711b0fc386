/*
 * Holds one commodity line as plain fields that Gson maps to JSON keys, with a getter and setter
 * per field and a toString that prints them all. PostTransactionOtpRequest carries a list of these
 * under the arrayOfCommodity key.
 */
package com.bralavo.wbekyc.models.postTransactionOtp;

import com.google.gson.annotations.SerializedName;

public class ArrayOfCommodityItem{

	@SerializedName("allotmentMonth")
	private String allotmentMonth;

	/**
	 * The JSON key is capitalised but the field is not, so the annotation alone decides the key.
	 * This key and Schemecode must match the server's spelling exactly.
	 */
	@SerializedName("CommodityCode")
	private String commodityCode;

	/**
	 * Price and quantity are kept as text, so no number format or rounding is applied here; the
	 * string that is set is sent unchanged.
	 */
	@SerializedName("price")
	private String price;

	@SerializedName("qty")
	private String qty;

	@SerializedName("Schemecode")
	private String schemecode;

	@SerializedName("shopNo")
	private String shopNo;

	@SerializedName("status")
	private String status;

	public void setAllotmentMonth(String allotmentMonth){
		this.allotmentMonth = allotmentMonth;
	}

	public String getAllotmentMonth(){
		return allotmentMonth;
	}

	public void setSchemecode(String schemecode){
		this.schemecode = schemecode;
	}

	public String getSchemecode(){
		return schemecode;
	}

	public void setPrice(String price){
		this.price = price;
	}

	public String getPrice(){
		return price;
	}

	public void setQty(String qty){
		this.qty = qty;
	}

	public String getQty(){
		return qty;
	}

	public void setCommodityCode(String commodityCode){
		this.commodityCode = commodityCode;
	}

	public String getCommodityCode(){
		return commodityCode;
	}

	public void setShopNo(String shopNo){
		this.shopNo = shopNo;
	}

	public String getShopNo(){
		return shopNo;
	}

	public void setStatus(String status){
		this.status = status;
	}

	public String getStatus(){
		return status;
	}

	@Override
 	public String toString(){
		return 
			"ArrayOfCommodityItem{" + 
			"allotmentMonth = '" + allotmentMonth + '\'' + 
			",schemecode = '" + schemecode + '\'' + 
			",price = '" + price + '\'' + 
			",qty = '" + qty + '\'' + 
			",commodityCode = '" + commodityCode + '\'' + 
			",shopNo = '" + shopNo + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
