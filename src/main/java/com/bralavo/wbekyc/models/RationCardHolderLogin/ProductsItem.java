/*
 * Holds one commodity entry from the login reply's products list. Gson fills it field by field
 * through the SerializedName keys, and every field has a plain getter and setter. A field is
 * filled only when its key is present in the JSON: an absent int or double key leaves 0, and an
 * absent string key leaves null. selected is the only field without a key, so Gson matches it by
 * its own field name. Callers also change it through setSelected.
 */
package com.bralavo.wbekyc.models.RationCardHolderLogin;

import com.google.gson.annotations.SerializedName;

public class ProductsItem{

	@SerializedName("billPrintUom")
	private String billPrintUom;

	@SerializedName("columnName")
	private String columnName;

	@SerializedName("commodityCode")
	private int commodityCode;

	@SerializedName("commodityGroupId")
	private int commodityGroupId;

	@SerializedName("commodityName")
	private String commodityName;

	@SerializedName("commodityNameEn")
	private String commodityNameEn;

	@SerializedName("id")
	private int id;

	/**
	 * moq and qty are doubles, so a fractional amount such as 0.5 parses directly. price is kept
	 * as the raw JSON string, so any arithmetic on it needs a parse first.
	 */
	@SerializedName("moq")
	private double moq;

	@SerializedName("price")
	private String price;

	@SerializedName("qty")
	private double qty;

	/**
	 * With no SerializedName, Gson reads and writes this under the key "selected". It stays false
	 * unless the JSON carries that key or setSelected is called.
	 */
	private boolean selected;

	@SerializedName("shortName")
	private String shortName;

	@SerializedName("status")
	private int status;

	@SerializedName("uom")
	private String uom;

	public void setCommodityGroupId(int commodityGroupId){
		this.commodityGroupId = commodityGroupId;
	}

	public int getCommodityGroupId(){
		return commodityGroupId;
	}

	public void setMoq(double moq){
		this.moq = moq;
	}

	public double getMoq(){
		return moq;
	}

	public void setUom(String uom){
		this.uom = uom;
	}

	public String getUom(){
		return uom;
	}

	public void setBillPrintUom(String billPrintUom){
		this.billPrintUom = billPrintUom;
	}

	public String getBillPrintUom(){
		return billPrintUom;
	}

	public void setPrice(String price){
		this.price = price;
	}

	public String getPrice(){
		return price;
	}

	public void setQty(double qty){
		this.qty = qty;
	}

	public double getQty(){
		return qty;
	}

	public void setCommodityCode(int commodityCode){
		this.commodityCode = commodityCode;
	}

	public int getCommodityCode(){
		return commodityCode;
	}

	public void setCommodityNameEn(String commodityNameEn){
		this.commodityNameEn = commodityNameEn;
	}

	public String getCommodityNameEn(){
		return commodityNameEn;
	}

	public void setId(int id){
		this.id = id;
	}

	public int getId(){
		return id;
	}

	public void setShortName(String shortName){
		this.shortName = shortName;
	}

	public String getShortName(){
		return shortName;
	}

	public void setCommodityName(String commodityName){
		this.commodityName = commodityName;
	}

	public String getCommodityName(){
		return commodityName;
	}

	public void setStatus(int status){
		this.status = status;
	}

	public int getStatus(){
		return status;
	}

	public void setColumnName(String columnName){
		this.columnName = columnName;
	}

	public String getColumnName(){
		return columnName;
	}

	/**
	 * Builds a single-line text of thirteen fields and wraps each value in single quotes, numbers
	 * included. selected does not appear.
	 */
	@Override
 	public String toString(){
		return 
			"ProductsItem{" + 
			"commodityGroupId = '" + commodityGroupId + '\'' + 
			",moq = '" + moq + '\'' + 
			",uom = '" + uom + '\'' + 
			",billPrintUom = '" + billPrintUom + '\'' + 
			",price = '" + price + '\'' + 
			",qty = '" + qty + '\'' + 
			",commodityCode = '" + commodityCode + '\'' + 
			",commodityNameEn = '" + commodityNameEn + '\'' + 
			",id = '" + id + '\'' + 
			",shortName = '" + shortName + '\'' + 
			",commodityName = '" + commodityName + '\'' + 
			",status = '" + status + '\'' + 
			",columnName = '" + columnName + '\'' + 
			"}";
		}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	/**
	 * Named getSelected rather than isSelected. Gson works from the field, so the accessor name
	 * has no effect on the JSON key.
	 */
	public boolean getSelected() {
		return this.selected;
	}
}
