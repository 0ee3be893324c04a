/*
 * Gson request body for a forgotten PIN that carries the username and the new PIN hash together
 * with an OTP provider and an OTP request id.
 */
package kh.org.nbc.bakongauth.data.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All four fields default to null; the hash goes out under the JSON key newPincodeHash, not the
 * property name.
 */
data class ForgotPinCodeRequest (
    @Expose
    @SerializedName("username")
    var username: String? = null,

    @Expose
    @SerializedName("newPincodeHash")
    var newPinCodeHash: String? = null,

    @Expose
    @SerializedName("provider")
    var provider: String? = null,

    @Expose
    @SerializedName("otpRequestId")
    var otpRequestId: String? = null
)
