/*
 * Gson login body whose mutable, nullable fields are filled one by one after construction.
 */
package kh.org.nbc.bakongauth.data.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LoginRequest{
    @Expose
    @SerializedName("deviceId")
    var deviceId: String? = null

    /**
     * Serialized as pincodeHash; the JSON key's casing differs from the property name.
     */
    @Expose
    @SerializedName("pincodeHash")
    var pinCodeHash: String? = null

    @Expose
    @SerializedName("notificationToken")
    var notificationToken: String? = null

    @Expose
    @SerializedName("username")
    var username: String? = null
}
