/*
 * Fields start null and are set one by one before the request is sent; each goes out under the
 * JSON key named beside it.
 */
package kh.org.nbc.bakongauth.data.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kh.org.nbc.bakongauth.data.model.DeviceInfo

/**
 * Registration body: the sign-in fields plus the user's full name.
 */
class RegisterRequest {
    @SerializedName("deviceId") @Expose var deviceId: String? = null
    @SerializedName("username") @Expose var username: String? = null
    @SerializedName("pincodeHash") @Expose var pincodeHash: String? = null
    @SerializedName("notificationToken") @Expose var notificationToken: String? = null
    /**
     * Nested object, written with DeviceInfo's own field names.
     */
    @SerializedName("deviceInfo") @Expose var deviceInfo: DeviceInfo? = null
    @SerializedName("otpRequestId") @Expose var otpRequestId: String? = null
    @SerializedName("provider") @Expose var provider: String? = null
    /**
     * This key is all lower case, fullname, unlike the camel-case keys above.
     */
    @SerializedName("fullname") @Expose var fullname: String? = null
}
