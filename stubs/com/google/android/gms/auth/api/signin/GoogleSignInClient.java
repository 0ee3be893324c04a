/*
 * Plain stand-in for the Google Sign-In client (see GoogleSignIn).
 */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {

    /** The account chooser, which only Google Play services has. */
    public Intent getSignInIntent() {
        return new Intent(GoogleSignIn.ACTION_SIGN_IN);
    }

    public Task<Void> signOut() {
        // Nothing is cleared here; the task is already complete.
        return Tasks.forResult(null);
    }
}
