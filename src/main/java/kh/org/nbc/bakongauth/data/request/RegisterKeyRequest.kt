/*
 * Gson body sending QR content together with a public key for registration; both fields may be
 * null.
 */
package kh.org.nbc.bakongauth.data.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RegisterKeyRequest (
    @Expose
    @SerializedName("qrContent")
    var qrContent: String? = null,

    @Expose
    @SerializedName("publicKey")
    var publicKey: String? = null
)
