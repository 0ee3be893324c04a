/*
 * Reads the session length in milliseconds after phone verification, and it stays 0 when the key
 * is absent.
 */
package kh.org.nbc.bakongauth.data.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PhoneVerifyResponse {

    @SerializedName("sessionDurationMs")
    @Expose
    var sessionDurationMs: Int = 0

}
