package com.bralavo.wbekyc.models;

/**
 * One labelled value on the device values screen.
 */
public class SharedPrefModel {
    private String key;
    private String value;

    public SharedPrefModel(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
