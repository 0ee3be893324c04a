/*
 * Plain stand-in for Firebase Auth's collision error (see FirebaseAuth): the credential's email
 * already belongs to a user of another provider.
 */
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthUserCollisionException extends FirebaseException {

    public FirebaseAuthUserCollisionException(String message) {
        super(message);
    }
}
