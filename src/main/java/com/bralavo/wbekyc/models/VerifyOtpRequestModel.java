/*
 * Holds the mobile number, OTP and session id for OTP verification; each setter stores its value
 * unchanged, and nothing here reads them back.
 */
package com.bralavo.wbekyc.models;

/**
 * Body of POST /api/VerifyOtp.
 */
public class VerifyOtpRequestModel {
    private String mobileNo;
    private String otp;
    private String sessionId;

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
