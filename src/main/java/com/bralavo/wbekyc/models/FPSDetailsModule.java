/*
 * Holds a dealer's code and name together with two string settings, with no logic or validation;
 * Gson maps the first two through explicit keys.
 */
package com.bralavo.wbekyc.models;

import com.google.gson.annotations.SerializedName;

public class FPSDetailsModule {

    @SerializedName("dealerCode")
    private String dealerCode;

    @SerializedName("fpsDealerName")
    private String fpsDealerName;

    private String biometricType;
    private String manualAadhaarBypass;

    public String getDealerCode() {
        return dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public String getFpsDealerName() {
        return fpsDealerName;
    }

    public void setFpsDealerName(String fpsDealerName) {
        this.fpsDealerName = fpsDealerName;
    }

    public String getBiometricType() {
        return biometricType;
    }

    public void setBiometricType(String biometricType) {
        this.biometricType = biometricType;
    }

    public String getManualAadhaarBypass() {
        return manualAadhaarBypass;
    }

    public void setManualAadhaarBypass(String manualAadhaarBypass) {
        this.manualAadhaarBypass = manualAadhaarBypass;
    }
}
