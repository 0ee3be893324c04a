/*
 * Gson body pairing a verification request id with its code; both fields are required and
 * non-null.
 */
package kh.org.nbc.bakongauth.data.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PhoneVerifyRequest (
    @Expose
    @SerializedName("requestId")
    var requestId: String,

    @Expose
    @SerializedName("code")
    var code: String
)
