/*
 * Callers only fill this holder of five strings; nothing in the class reads them back, and any
 * field left unset stays null.
 */
package com.bralavo.wbekyc.models.RationCardHolderLogin;

/**
 * Body of the dealer login.
 */
public class RationCardHolderLoginResquest {
    private String userName;
    private String password;
    /**
     * The caller supplies this value. Util.getDeviceId returns the ANDROID_ID, or an empty string
     * when there is none.
     */
    private String deviceId;
    private String version;
    private String appType;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }
}
