/*
 * Plain stand-in for Facebook Login's error (see login/widget/LoginButton).
 */
package com.facebook;

public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}
