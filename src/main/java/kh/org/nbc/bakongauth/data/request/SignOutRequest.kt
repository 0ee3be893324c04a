/*
 * Mutable JSON body for signing out with the same keys as SignInRequest, and under Gson's default
 * settings any field left null is dropped.
 */
package kh.org.nbc.bakongauth.data.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kh.org.nbc.bakongauth.data.model.DeviceInfo

class SignOutRequest {
    @SerializedName("deviceId") @Expose var deviceId: String? = null
    @SerializedName("username") @Expose var username: String? = null
    /**
     * The JSON key is pincodeHash, not the camel-case property name.
     */
    @SerializedName("pincodeHash") @Expose var pinCodeHash: String? = null
    @SerializedName("notificationToken") @Expose var notificationToken: String? = null
    @SerializedName("deviceInfo") @Expose var deviceInfo: DeviceInfo? = null
    @SerializedName("otpRequestId") @Expose var otpRequestId: String? = null
    @SerializedName("provider") @Expose var provider: String? = null
}
