/*
 * Process-wide holder of the current AccessToken, reached through one lazily created instance.
 * saveToken replaces the token and deleteToken swaps in a fresh AccessToken.
 */
package com.bralavo.wbekyc.models;

public class TokenManager {
    public static final String TAG = "TokenManager";
    private static TokenManager INSTANCE = null;

    AccessToken token = new AccessToken();

    /**
     * Declared synchronized so that two threads making the first call cannot each create an
     * instance.
     */
    public static synchronized TokenManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new TokenManager();
        }
        return INSTANCE;
    }

    public void saveToken(AccessToken token) {
        this.token = token;
    }

    /**
     * Replaces the token with a new object instead of null, so getToken after deleteToken still
     * returns a non-null AccessToken.
     */
    public void deleteToken() {
        this.token = new AccessToken();
    }

    public AccessToken getToken() {
        return token;
    }
}
