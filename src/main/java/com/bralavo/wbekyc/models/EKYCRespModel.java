package com.bralavo.wbekyc.models;

/**
 * Reply of the e-KYC OTP verification.
 */
public class EKYCRespModel {
    private EkycResponse data;

    public EkycResponse getData() {
        return data;
    }
}
