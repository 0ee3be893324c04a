/*
 * Mutable JSON body for signing in, filled one field at a time before Gson serializes it, and
 * every field starts as null.
 */
package kh.org.nbc.bakongauth.data.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kh.org.nbc.bakongauth.data.model.DeviceInfo

class SignInRequest {
    @SerializedName("deviceId") @Expose var deviceId: String? = null
    @SerializedName("username") @Expose var username: String? = null
    /**
     * The Kotlin name pinCodeHash maps to the all-lowercase JSON key pincodeHash.
     */
    @SerializedName("pincodeHash") @Expose var pinCodeHash: String? = null
    @SerializedName("notificationToken") @Expose var notificationToken: String? = null
    @SerializedName("deviceInfo") @Expose var deviceInfo: DeviceInfo? = null
    @SerializedName("otpRequestId") @Expose var otpRequestId: String? = null
    @SerializedName("provider") @Expose var provider: String? = null
}
