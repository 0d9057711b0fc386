/*
 * Header of a stock record that holds fourteen String values (month, time, several ids, line
 * count, order type, quantities, shop, status, user and version) together with the stockTrailerP
 * list of StockTrailerRecord lines. Every scalar, including the counts and quantities, is kept as
 * a String, so callers must parse these values before doing arithmetic. The class has no
 * annotations and no logic.
 */
package com.bralavo.wbekyc.models;

import java.util.List;

public class StockHeaderPs{
	private String allotmentMonth;
	private String dateTime;
	private String dcNo;
	private String devGrnId;
	private String extRefId;
	/**
	 * lineItems is set on its own, and nothing here keeps it equal to the size of stockTrailerP.
	 */
	private String lineItems;
	private String orderType;
	/**
	 * recQty and totQty are Strings, unlike the double recQty in DuareStockRecord, so they must be
	 * parsed before any sum or comparison.
	 */
	private String recQty;
	private String refOrderId;
	private String shopNo;
	private String status;
	/**
	 * Starts null, not empty; code that iterates it must check for null when setStockTrailerP was
	 * never called.
	 */
	private List<StockTrailerRecord> stockTrailerP;
	private String totQty;
	private String userName;
	private String version;

	public String getAllotmentMonth(){
		return allotmentMonth;
	}

	public void setAllotmentMonth(String allotmentMonth){
		this.allotmentMonth = allotmentMonth;
	}

	public String getDateTime(){
		return dateTime;
	}

	public void setDateTime(String dateTime){
		this.dateTime = dateTime;
	}

	public String getDcNo(){
		return dcNo;
	}

	public void setDcNo(String dcNo){
		this.dcNo = dcNo;
	}

	public String getDevGrnId(){
		return devGrnId;
	}

	public void setDevGrnId(String devGrnId){
		this.devGrnId = devGrnId;
	}

	public String getExtRefId(){
		return extRefId;
	}

	public void setExtRefId(String extRefId){
		this.extRefId = extRefId;
	}

	public String getLineItems(){
		return lineItems;
	}

	public void setLineItems(String lineItems){
		this.lineItems = lineItems;
	}

	public String getOrderType(){
		return orderType;
	}

	public void setOrderType(String orderType){
		this.orderType = orderType;
	}

	public String getRecQty(){
		return recQty;
	}

	public void setRecQty(String recQty){
		this.recQty = recQty;
	}

	public String getRefOrderId(){
		return refOrderId;
	}

	public void setRefOrderId(String refOrderId){
		this.refOrderId = refOrderId;
	}

	public String getShopNo(){
		return shopNo;
	}

	public void setShopNo(String shopNo){
		this.shopNo = shopNo;
	}

	public String getStatus(){
		return status;
	}

	public void setStatus(String status){
		this.status = status;
	}

	public List<StockTrailerRecord> getStockTrailerP(){
		return stockTrailerP;
	}

	/**
	 * Stores the caller's list reference as it is, so later changes to that list show through
	 * getStockTrailerP.
	 */
	public void setStockTrailerP(List<StockTrailerRecord> stockTrailerP){
		this.stockTrailerP = stockTrailerP;
	}

	public String getTotQty(){
		return totQty;
	}

	public void setTotQty(String totQty){
		this.totQty = totQty;
	}

	public String getUserName(){
		return userName;
	}

	public void setUserName(String userName){
		this.userName = userName;
	}

	public String getVersion(){
		return version;
	}

	public void setVersion(String version){
		this.version = version;
	}


}
