/*
 * Models the JSON reply to a ration-card holder login, which Gson fills through the SerializedName
 * keys. The reply carries a status triple of result, response and resultCode, plus the agentId and
 * distCode codes. It also carries a list of AllowedTiming entries, an FPSDetailsModule object and
 * the products list of ProductsItem. Gson ignores declaration order, so fields declared after
 * their accessors map the same as those declared first.
 */
package com.bralavo.wbekyc.models.RationCardHolderLogin;

import com.bralavo.wbekyc.models.AllowedTiming;
import com.bralavo.wbekyc.models.FPSDetailsModule;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("ALL")
public class RationCardHolderLoginResponse {

    @SerializedName("result")
    private String result;

    @SerializedName("response")
    private String response;

    /**
     * resultCode is a primitive int, so a reply without that key reads as 0. That case cannot be
     * told apart from an explicit 0.
     */
    @SerializedName("resultCode")
    private int resultCode;

    @SerializedName("agentId")
    private String agentId;

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public String getDistCode() {
        return distCode;
    }

    public void setDistCode(String distCode) {
        this.distCode = distCode;
    }

    @SerializedName("distCode")
    private String distCode;

    public List<AllowedTiming> getAllowedTimings() {
        return allowedTimings;
    }

    public void setAllowedTimings(List<AllowedTiming> allowedTimings) {
        this.allowedTimings = allowedTimings;
    }

    @SerializedName("allowedTimings")
    private List<AllowedTiming> allowedTimings;

    public FPSDetailsModule getFpsDetails() {
        return fpsDetails;
    }

    public void setFpsDetails(FPSDetailsModule fpsDetails) {
        this.fpsDetails = fpsDetails;
    }

    @SerializedName("fpsDetails")
    private FPSDetailsModule fpsDetails;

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

    public void setProducts(List<ProductsItem> products){
        this.products = products;
    }

    public List<ProductsItem> getProducts(){
        return products;
    }

    /**
     * Gson builds each element as a ProductsItem. When the key is absent the list is null, not
     * empty.
     */
    @SerializedName("products")
    private List<ProductsItem> products;

    /**
     * Covers result, response, resultCode, products and fpsDetails only. products prints through
     * List.toString, which renders a bracketed, comma-separated list using each ProductsItem's
     * toString.
     */
    @Override
    public String toString() {
        return "RationCardHolderLoginResponse{" +
                "result = '" + result + '\'' +
                ",response = '" + response + '\'' +
                ",resultCode = '" + resultCode + '\'' +
                ",products = '" + products + '\'' +
                ",fpsDetails = '" + fpsDetails + '\'' +
                "}";
    }
}
