/*
 * Plain stand-in for Google Sign-In, whose account chooser needs Google Play services. The sign-in
 * intent asks for that chooser; whoever plays it (a person's run or a test) answers with RESULT_OK
 * and the chosen account's "id", "email" and "name" as extras. getSignedInAccountFromIntent reads
 * them into an account whose id token is Base64 of that JSON, which the Firebase Auth stand-in
 * reads. Any other answer is a cancelled sign-in (ApiException, status 12501).
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public final class GoogleSignIn {

    static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    private static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignIn() {
    }

    /**
     * Both arguments are ignored here; Google's client builds its sign-in intent from the options.
     */
    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || data.getStringExtra("id") == null) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED)));
        }
        try {
            String person = new JSONObject().put("id", data.getStringExtra("id"))
                    .put("email", data.getStringExtra("email"))
                    .put("name", data.getStringExtra("name")).toString();
            String idToken = Base64.encodeToString(person.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
            return Tasks.forResult(new GoogleSignInAccount(data.getStringExtra("id"), idToken));
        } catch (JSONException e) {
            return Tasks.forException(e);
        }
    }
}
