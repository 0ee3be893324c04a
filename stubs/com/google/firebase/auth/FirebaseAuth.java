/*
 * Plain stand-in for Firebase Auth, which is not served and whose server cannot be had here. It
 * keeps its users in memory for the app's lifetime on the device. A credential's token is the one
 * that the Google Sign-In or Facebook Login stand-in made: Base64 of JSON with the person's id,
 * email and name. Signing in with it yields the user that this provider id belongs to, made on
 * first use with an id derived from it, so the same person gets the same user. A credential whose
 * email belongs to a user of another provider fails with FirebaseAuthUserCollisionException until
 * linkWithCredential adds it to that user.
 */
package com.google.firebase.auth;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    /** Each user by the provider and provider id of every credential it has. */
    private final Map<String, FirebaseUser> users = new HashMap<>();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        try {
            JSONObject person = person(credential);
            String key = credential.provider + ":" + person.getString("id");
            FirebaseUser user = users.get(key);
            if (user == null) {
                String email = person.optString("email", null);
                for (FirebaseUser other : users.values()) {
                    if (email != null && email.equals(other.email)) {
                        throw new FirebaseAuthUserCollisionException(
                                "The email is already used by an account of another provider.");
                    }
                }
                user = new FirebaseUser(uid(key), person.optString("name", null), email);
                users.put(key, user);
            }
            currentUser = user;
            return Tasks.forResult(result(user));
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    synchronized Task<AuthResult> link(FirebaseUser user, AuthCredential credential) {
        try {
            String key = credential.provider + ":" + person(credential).getString("id");
            FirebaseUser owner = users.get(key);
            if (owner != null && owner != user) {
                throw new FirebaseAuthUserCollisionException("The credential belongs to another account.");
            }
            users.put(key, user);
            return Tasks.forResult(result(user));
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    private static JSONObject person(AuthCredential credential) throws JSONException {
        return new JSONObject(new String(Base64.decode(credential.token, Base64.NO_WRAP), StandardCharsets.UTF_8));
    }

    private static AuthResult result(FirebaseUser user) {
        return () -> user;
    }

    private static String uid(String key) throws NoSuchAlgorithmException {
        StringBuilder uid = new StringBuilder();
        // Firebase assigns its own uid; here it is the first 28 hex digits of SHA-256 of
        // "provider:id", so the same person gets the same uid on every run.
        for (byte b : MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8))) {
            uid.append(String.format("%02x", b));
        }
        return uid.substring(0, 28);
    }
}
