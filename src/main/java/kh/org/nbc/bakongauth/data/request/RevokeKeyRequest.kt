/*
 * Gson body naming, by its public key, the key to revoke; the key may be null.
 */
package kh.org.nbc.bakongauth.data.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RevokeKeyRequest (
    @Expose
    @SerializedName("publicKey")
    var publicKey: String? = null
)
