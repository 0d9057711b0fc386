/*
 * Serializable record that keeps two parallel sets of a person's details. One set is in the
 * rc-prefixed fields and one in the aadhaar-prefixed fields, and each set holds a name, gender,
 * date of birth and guardian. It also carries a device transaction number and an int id. Every
 * field except id is a plain String, and the class neither compares the two sets nor checks any
 * format.
 */
package com.bralavo.wbekyc.models;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding, removing or
 * retyping a field changes that value, and data serialized before the change no longer
 * deserializes.
 */
public class EkycResponse implements Serializable {
    private String rcName;
    private String rcGender;
    private String rcDob;
    private String rcGurdian;
    private String aadhaarName;
    private String aadhaarGender;
    private String aadhaarDob;
    private String aadhaarGurdian;
    private String deviceTxnNo;
    private int id;

    public String getRcName() {
        return rcName;
    }

    public void setRcName(String rcName) {
        this.rcName = rcName;
    }

    public String getRcGender() {
        return rcGender;
    }

    public void setRcGender(String rcGender) {
        this.rcGender = rcGender;
    }

    public String getRcDob() {
        return rcDob;
    }

    public void setRcDob(String rcDob) {
        this.rcDob = rcDob;
    }

    public String getRcGurdian() {
        return rcGurdian;
    }

    public void setRcGurdian(String rcGurdian) {
        this.rcGurdian = rcGurdian;
    }

    public String getAadhaarName() {
        return aadhaarName;
    }

    public void setAadhaarName(String name) {
        this.aadhaarName = name;
    }

    public String getAadhaarGender() {
        return aadhaarGender;
    }

    public void setAadhaarGender(String gender) {
        this.aadhaarGender = gender;
    }

    public String getAadhaarDob() {
        return aadhaarDob;
    }

    public void setAadhaarDob(String dob) {
        this.aadhaarDob = dob;
    }

    public String getAadhaarGurdian() {
        return aadhaarGurdian;
    }

    public void setAadhaarGurdian(String gurdian) {
        this.aadhaarGurdian = gurdian;
    }

    public String getDeviceTxnNo() {
        return deviceTxnNo;
    }

    public void setDeviceTxnNo(String deviceTxnNo) {
        this.deviceTxnNo = deviceTxnNo;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
