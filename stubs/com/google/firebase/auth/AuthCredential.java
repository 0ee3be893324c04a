/*
 * Plain stand-in for Firebase Auth's credential (see FirebaseAuth): the provider and the token
 * that the provider's sign-in stand-in made.
 */
package com.google.firebase.auth;

public class AuthCredential {

    final String provider;
    final String token;

    AuthCredential(String provider, String token) {
        this.provider = provider;
        this.token = token;
    }

    public String getProvider() {
        return provider;
    }
}
