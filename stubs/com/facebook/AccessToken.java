/*
 * Plain stand-in for Facebook Login's access token (see login/widget/LoginButton): Base64 of JSON
 * with the person's id, email and name, which the Firebase Auth stand-in reads.
 */
package com.facebook;

public class AccessToken {

    private static AccessToken current;

    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        current = accessToken;
    }
}
