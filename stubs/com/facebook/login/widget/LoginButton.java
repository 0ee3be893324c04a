/*
 * Plain stand-in for Facebook Login's button, whose login needs Facebook's app. A click starts that
 * login for result; whoever plays it (a person's run or a test) answers with RESULT_OK and the
 * person's "id", "email" and "name" as extras. CallbackManager.onActivityResult then hands the
 * registered callback a LoginResult whose token is Base64 of that JSON, and makes it the current
 * token. Any other answer is a cancelled login.
 */
package com.facebook.login.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.Base64;
import android.widget.Button;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginButton extends Button {

    /** The request code of the login for result. */
    public static final int REQUEST_CODE = 0xface;
    static final String ACTION_LOGIN = "com.facebook.katana.LOGIN";

    private List<String> permissions = new ArrayList<>();

    public LoginButton(Context context) {
        super(context);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPermissions(List<String> permissions) {
        this.permissions = permissions;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        ((CallbackManager.Impl) callbackManager).register(REQUEST_CODE, (resultCode, data) -> {
            if (resultCode != Activity.RESULT_OK || data == null || data.getStringExtra("id") == null) {
                callback.onCancel();
                return;
            }
            try {
                String person = new JSONObject().put("id", data.getStringExtra("id"))
                        .put("email", data.getStringExtra("email"))
                        .put("name", data.getStringExtra("name")).toString();
                AccessToken token = new AccessToken(
                        Base64.encodeToString(person.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
                AccessToken.setCurrentAccessToken(token);
                callback.onSuccess(new LoginResult(token));
            } catch (JSONException e) {
                callback.onError(new FacebookException(e.getMessage()));
            }
        });
    }

    @Override
    public boolean performClick() {
        super.performClick();
        Context context = getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        Intent login = new Intent(ACTION_LOGIN).putStringArrayListExtra("permissions", new ArrayList<>(permissions));
        ((Activity) context).startActivityForResult(login, REQUEST_CODE);
        return true;
    }
}
