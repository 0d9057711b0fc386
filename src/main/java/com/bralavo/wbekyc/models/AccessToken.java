/*
 * Holds one access token string, which is filled and read through its setter and getter.
 */
package com.bralavo.wbekyc.models;

public class AccessToken {
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
