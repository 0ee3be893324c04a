/*
 * Describes a login reply: the token with its lifetime, a nested user, and app version data that
 * mirrors the fields of ForceUpdateResponse under an ANDROID key.
 */
package kh.org.nbc.bakongauth.data.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LoginResponse {
    @Expose
    @SerializedName("accessToken")
    var accessToken: String? = null

    /**
     * Non-null with a default of 0, so an absent durationInMs reads as 0, while an absent expireAt
     * stays null.
     */
    @Expose
    @SerializedName("durationInMs")
    var durationInMs: Long = 0

    @Expose
    @SerializedName("expireAt")
    var expireAt: Long? = null

    @Expose
    @SerializedName("user")
    var user: User? = null

    @Expose
    @SerializedName("appVersion")
    var appVersion: AppVersion? = null

    class User {
        @Expose
        @SerializedName("fullname")
        var fullname: String? = null

        @Expose
        @SerializedName("isLinked")
        var isLinked = false

    }

    class AppVersion {

        /**
         * Only the ANDROID key is mapped, and any other platform keys in the JSON are ignored.
         */
        @Expose
        @SerializedName("ANDROID")

        var android: Android? = null

        class Android {
            @Expose
            @SerializedName("minimumVersion")
            var minimumVersion: String? = null

            @Expose
            @SerializedName("storeVersion")
            var storeVersion: String? = null

            @Expose
            @SerializedName("maintenanceMode")
            var maintenanceMode = false

        }
    }
}
